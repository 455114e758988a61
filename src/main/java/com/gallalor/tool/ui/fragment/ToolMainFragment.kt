/*
 * Builds the main screen's bottom navigation from TabConfig.tabs and pairs each menu item with a
 * page in the view pager. initView creates the pages, drops tabs that have none, and adds menu
 * items whose order equals the page index. onNavigationItemSelected reads that order back to
 * switch pages.
 */
package com.gallalor.tool.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.gallalor.library.tool.databinding.ToolFragmentDuanjuMainBinding
import com.gallalor.mvvm.base.BaseDbFragment
import com.gallalor.tool.ext.disableTabLongClick
import com.gallalor.tool.ext.setupFragmentPager
import com.google.android.material.navigation.NavigationBarView
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import unnamed.ResourceUtils
import unnamed.TabBean
import unnamed.TabConfig

class ToolMainFragment : BaseDbFragment<BaseViewModel, ToolFragmentDuanjuMainBinding>(),
    NavigationBarView.OnItemSelectedListener {
    private var tabItems: List<TabBean> = emptyList()
    private var selectedIndex = 0

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun initView(savedInstanceState: Bundle?) {
        ResourceUtils.transparentStatusBar(mActivity)
        // A null tint list shows the icons in their own colors instead of the navigation bar's
        // tint.
        mDatabind.bottomNav.itemIconTintList = null

        tabItems = TabConfig.tabs
        if (tabItems.isNotEmpty()) {
            val viewPager = mDatabind.viewPager
            // Tabs with no fragment are dropped, from the menu too, so each menu item's order is
            // its page's index.
            val pages = tabItems.map { it.createFragment() }
            tabItems = tabItems.filterIndexed { index, _ -> pages[index] != null }
            val fragments = pages.filterNotNull()
            viewPager.setupFragmentPager(this, fragments)

            val bottomView = mDatabind.bottomNav
            bottomView.itemIconTintList = null
            tabItems.forEachIndexed { index, tab ->
                bottomView.menu.add(Menu.NONE, tab.id, index, tab.title).also { item ->
                    TabConfig.getTabDrawable(bottomView.context, tab)?.let { drawable ->
                        item.icon = drawable
                    }
                }
            }

            bottomView.setOnItemSelectedListener(this)

            // 禁用底部Tab栏长按事件
            val tabIds = tabItems.map { it.id }
            bottomView.disableTabLongClick(tabIds)
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // selectedIndex is updated before the range check, so it keeps the order even when no page
        // matches.
        this.selectedIndex = item.order
        val pagerAdapter = mDatabind.viewPager.adapter
        // With no adapter, itemCount is 0 and every selection is rejected. Returning false tells
        // NavigationBarView not to mark the item as selected.
        val itemCount: Int = pagerAdapter?.itemCount ?: 0
        if(this.selectedIndex in 0..<itemCount){
            mDatabind.viewPager.setCurrentItem(this.selectedIndex, false)
            return true
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
