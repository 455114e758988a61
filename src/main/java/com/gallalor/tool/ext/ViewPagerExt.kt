/*
 * Extension helpers for a tab screen. One sets up a ViewPager2 over a fixed list of fragments. The
 * other makes bottom-navigation tabs ignore long presses.
 */
package com.gallalor.tool.ext

import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView

fun ViewPager2.setupFragmentPager(
    fragment: Fragment,
    fragments: List<Fragment>
): ViewPager2 {
    apply {
        // Turns off state saving, so the pager does not try to restore its pages by itself.
        isSaveEnabled = false
        // Swiping is disabled; the page changes only in code, for example when a bottom tab is
        // selected.
        isUserInputEnabled = false
        // Keeps every page alive. For example, with 4 fragments all 4 stay attached.
        offscreenPageLimit = fragments.size
        adapter = object : FragmentStateAdapter(fragment) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                // An out-of-range position gets an empty Fragment rather than throwing.
                return if (position < fragments.size) fragments[position] else Fragment()
            }
        }

    }
    return this
}

fun BottomNavigationView.disableTabLongClick(ids: List<Int>) {
    // The first child is treated as the menu's item container. The i-th item view is searched for
    // ids[i], so the ids must be given in tab order.
    val menuItemLayout = getChildAt(0) as ViewGroup
    for (i in ids.indices) {
        val menuItem = menuItemLayout.getChildAt(i)
        val menuItemView = menuItem.findViewById<View>(ids[i])
        menuItemView.setOnLongClickListener { consumeLongClick(it) }
    }
}

/**
 * Returning true consumes the long press, so no tooltip or other default long-click action runs.
 */
private fun consumeLongClick(view: View): Boolean {
    return true
}
