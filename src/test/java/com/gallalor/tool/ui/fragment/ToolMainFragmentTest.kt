/*
 * Checks the tool home's bottom navigation against its ViewPager2 pages: the titles, which page
 * each tab selects and which icon each tab shows. It also checks how a configured tab without a
 * page is treated. Pages are found by the tag FragmentStateAdapter gives them, "f" followed by the
 * item id, and icons by the drawable resource each was loaded from. setUp resets the process
 * config and the guide flag, and tearDown restores the server files.
 */
package com.gallalor.tool.ui.fragment

import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.common.setting.ui.fragment.ToolMineFragment
import com.gallalor.common.bean.AppConfigBean
import com.gallalor.common.model.AppConfigModel
import com.gallalor.joke.ui.fragment.DrawingFragment
import com.gallalor.joke.ui.fragment.DrawingRecordsFragment
import com.gallalor.library.tool.R
import com.gallalor.splash.activity.ToolMainActivity
import com.gallalor.testing.AppRun
import com.gallalor.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.KeyValueStore
import unnamed.TabBean
import unnamed.TabConfig

@RunWith(RobolectricTestRunner::class)
class ToolMainFragmentTest {
    @Before
    fun setUp() {
        AppConfigModel.mAppConfigBean = AppConfigBean().apply { isValid = false }
        KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false)
    }

    @After
    fun tearDown() = TestServer.restore()

    @Test
    fun tabsSwitchPagesAndShowTheSelectedIcon() {
        val home = AppRun.reach<ToolMainActivity>()
        val main = home.supportFragmentManager.fragments.single() as ToolMainFragment
        val pager = main.requireView().findViewById<ViewPager2>(R.id.view_pager)
        // Per tab: the expected title, the page class, and the selected and normal icon resources.
        val tabs = listOf(
            Triple("绘画有语", DrawingFragment::class.java, R.mipmap.tabbar_icon_home_pre to R.mipmap.tabbar_icon_home_nor),
            Triple("绘画小记", DrawingRecordsFragment::class.java, R.mipmap.tabbar_icon_music_per to R.mipmap.tabbar_icon_music_nor),
            Triple("我的", ToolMineFragment::class.java, R.mipmap.tabbar_icon_mine_pre to R.mipmap.tabbar_icon_mine_nor),
        )
        val items = listOf(R.id.tool_navigation_main, R.id.tool_navigation_second, R.id.tool_navigation_four)
            .map { main.requireView().findViewById<android.view.View>(it) }
        // The first shown text of each navigation item must be its tab title, in order.
        assertEquals(tabs.map { it.first }, items.map { AppRun.texts(it).first() })
        // Opens on the first tab; then each tab as the user taps it.
        for (index in listOf(0, 2, 1, 0)) {
            // The order 0, 2, 1, 0 covers a jump over the middle tab and a return to the start.
            items[index].performClick()
            TestServer.awaitMain { pager.currentItem == index }
            // Null when the pager has not created that page, which the class check then reports.
            val page: Fragment? = main.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(index))
            assertEquals(tabs[index].second, page?.javaClass)
            for ((i, item) in items.withIndex()) {
                val icon = item.findViewById<ImageView>(com.google.android.material.R.id.navigation_bar_item_icon_view)
                val (selected, normal) = tabs[i].third
                // drawable.current is the drawable the icon now shows for its state; only the
                // tapped tab may show its selected icon.
                assertEquals(if (i == index) selected else normal, shadowOf(icon.drawable.current).createdFromResId)
            }
        }
    }

    @Test
    fun aTabWithoutAPageIsLeftOutAndTheLastTabOpensItsOwnPage() {
        // Inserts a second tab, with a fresh view id, into the shared TabConfig list; the test
        // expects it to be dropped from the bar.
        TabConfig.tabs.add(1, TabBean(android.view.View.generateViewId(), 2).apply { title = "空" })
        try {
            val main = AppRun.reach<ToolMainActivity>().supportFragmentManager.fragments.single() as ToolMainFragment
            val pager = main.requireView().findViewById<ViewPager2>(R.id.view_pager)
            // Only the three usual titles show; the inserted "空" is missing.
            assertEquals(listOf("绘画有语", "绘画小记", "我的"), AppRun.texts(main.requireView().findViewById(R.id.bottom_nav)))
            main.requireView().findViewById<android.view.View>(R.id.tool_navigation_four).performClick()
            // The last item must still move the pager to index 2, the mine page, and not to an
            // index shifted by the inserted tab.
            TestServer.awaitMain { pager.currentItem == 2 }
            assertEquals(ToolMineFragment::class.java, main.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(2))?.javaClass)
        } finally {
            // TabConfig.tabs outlives the test, so the inserted tab is removed even when an
            // assertion fails.
            TabConfig.tabs.removeAt(1)
        }
    }
}
