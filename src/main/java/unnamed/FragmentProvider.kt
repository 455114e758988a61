/*
 * Contract for objects that supply a Fragment when createFragment is called.
 */
package unnamed

import androidx.fragment.app.Fragment

interface FragmentProvider {
    fun createFragment(): Fragment
}
