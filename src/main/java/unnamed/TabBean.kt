package unnamed

import androidx.fragment.app.Fragment

/**
 * One bottom tab of the tool home: its menu item id and order, title, page and icons
 * (-1 = no icon).
 */
class TabBean(val id: Int, val order: Int) {
    var title: String = ""
    var fragment: Fragment? = null
    var normalIcon: Int = -1
    var pressIcon: Int = -1

    /** A new page of the [fragment]'s class for each tool home (a fragment instance is added once). */
    fun createFragment(): Fragment? = fragment?.javaClass?.getDeclaredConstructor()?.newInstance()
}
