/*
 * Drives the tool home's fourth bottom tab under Robolectric against the TestServer stub and
 * checks what each of its rows does. Each test first gets the home through mineTab, which stores
 * the guide flag as off, switches the bottom navigation and waits on the main looper until the
 * server-fed rows are on screen. The tap helper then climbs from a row's text up to the
 * RecyclerView's item view and clicks it. Before every test, setUp replaces the config bean with
 * an invalid one. After every test, tearDown restores any server file the test edited. Toasts are
 * read through ShadowToast, and dialogs and started activities through AppRun.
 */
package com.common.setting.ui.fragment

import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.provider.Settings
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallalor.common.app.ActivityTracker
import com.gallalor.common.bean.AppConfigBean
import com.gallalor.common.model.AppConfigModel
import com.gallalor.common.webview.JLWebView
import com.gallalor.common.webview.WebViewActivity
import com.gallalor.library.tool.R
import com.gallalor.tool.R as T
import com.gallalor.splash.activity.HomeSplashActivity
import com.gallalor.splash.activity.ToolMainActivity
import com.gallalor.testing.AppRun
import com.gallalor.testing.TestServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore
import unnamed.UserManager
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MineTabTest {

    /**
     * A getter, so each use asks Robolectric for the application of the test that is running now.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Replaces the bean held on AppConfigModel with one whose isValid is false, so no test
        // begins from a config the field already held.
        AppConfigModel.mAppConfigBean = AppConfigBean().apply { isValid = false }
    }

    @After
    fun tearDown() = TestServer.restore()

    /** The tool home from the launcher with the 我的 tab selected, once the server's rows show. */
    private fun mineTab(): ToolMainActivity {
        // Stores false under KEY_SHOW_GUIDE before launching; the account-deletion test later
        // checks that the app sets it back to true.
        KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false)
        val home = AppRun.reach<ToolMainActivity>()
        // Setting selectedItemId switches the bottom navigation to tool_navigation_four just as
        // tapping that item would.
        home.findViewById<BottomNavigationView>(R.id.bottom_nav).selectedItemId = R.id.tool_navigation_four
        // The account-deletion row is the last of the rows the tests expect, so its text on screen
        // is taken as the sign that the server's rows have arrived.
        TestServer.awaitMain { "注销账号" in AppRun.screen(home) }
        return home
    }

    /** Taps the list row showing [title]; returns the row. */
    private fun tap(root: View, title: String): View {
        var row = AppRun.find(root, title)
        // The text view sits inside the row layout, so the loop climbs until it reaches the view
        // whose parent is the RecyclerView, which is the item view that gets clicked. A title with
        // no RecyclerView above it fails on the cast once the climb passes the root.
        while (row.parent !is RecyclerView) row = row.parent as View
        row.performClick()
        return row
    }

    /**
     * The ?. passes null to AppRun.texts when no toast has been shown yet.
     */
    private fun toast() = AppRun.texts(ShadowToast.getLatestToast()?.view)

    @Test
    fun mineTabShowsUserAndServerRows() {
        val home = mineTab()
        val shown = AppRun.screen(home)
        val rows = listOf("设置", "关于我们", "版本检测", "清除缓存", "撤回隐私协议授权", "注销账号")
        // Expects the guest name and the current user id alongside every row; containsAll ignores
        // order and any other text on screen.
        assertTrue(shown.containsAll(listOf("游客", "ID：${UserManager.getInstance().userId}") + rows))
        val avatar = home.findViewById<ImageView>(R.id.iv_avatar)
        // The avatar only counts as loaded once a bitmap has replaced whatever drawable the view
        // held, so the test waits for that.
        TestServer.awaitMain { avatar.drawable is BitmapDrawable }
    }

    @Test
    fun settingsAndAboutOpenTheirPagesThatOutliveARecreation() {
        val home = mineTab()
        tap(home.window.decorView, "设置")
        val settings = AppRun.screen(AppRun.nextRecreated())
        assertTrue(settings.containsAll(listOf("清除缓存", "撤回隐私协议授权", "注销账号")))
        // The settings page lists the account rows but not the user agreement, which only the
        // about page shows.
        assertFalse("用户协议" in settings)

        tap(home.window.decorView, "关于我们")
        val about = AppRun.nextRecreated()
        assertTrue(AppRun.screen(about).containsAll(listOf("绘画小记", "v1.0.0", "粤ICP备00000000号-1", "用户协议", "隐私政策")))
        assertTrue(about.findViewById<ImageView>(R.id.back_icon).drawable != null)
    }

    @Test
    fun versionCheckSaysLatestOrOffersTheNewOne() {
        val home = mineTab()
        // Lowering versionCode from 2 to 1 makes the served version no newer than the app's
        // version 1, so the check ends in a toast.
        TestServer.edit("version.json") { it.replace("\"versionCode\": 2", "\"versionCode\": 1") }
        tap(home.window.decorView, "版本检测")
        TestServer.awaitMain { toast() == listOf("当前已是最新版本") }

        // Restoring the file brings versionCode 2 back, so the second check finds an update and
        // shows a dialog instead of a toast.
        TestServer.restore()
        tap(home.window.decorView, "版本检测")
        assertTrue(AppRun.texts(AppRun.dialog().window!!.decorView).containsAll(listOf("发现新版本 1.1.0", "修复已知问题，提升稳定性。")))
    }

    @Test
    fun clearCacheEmptiesCachesAndShowsTheNewSize() {
        val home = mineTab()
        // 3 shl 20 is 3 × 1,048,576 = 3,145,728 bytes, a 3 MB file in the cache dir that gives the
        // clear something to remove.
        val junk = File(app.cacheDir, "junk").apply { writeBytes(ByteArray(3 shl 20)) }
        val row = tap(home.window.decorView, "清除缓存")
        assertFalse(junk.exists())
        assertEquals(listOf("清除成功"), toast())
        // After clearing, the row's size label must read 0MB, so the size is recomputed rather
        // than left at the earlier value.
        assertEquals("0MB", row.findViewById<TextView>(R.id.tv_more).text.toString())
    }

    @Test
    fun withdrawConsentOpensTheAppDetailsScreen() {
        val home = mineTab()
        tap(home.window.decorView, "撤回隐私协议授权")
        val dialog = AppRun.dialog().window!!.decorView
        assertTrue("如您撤回隐私协议, 绘画小记将无法继续为您提供服务, 请您谨慎考虑！" in AppRun.texts(dialog))
        AppRun.find(dialog, "撤回授权").performClick()
        // nextStartedActivity hands back the oldest intent Robolectric recorded since the last
        // call; here that is the one the confirm button started.
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.action)
        assertEquals("package:${app.packageName}", intent.dataString)
    }

    @Test
    fun otherRowOpensItsUrlInTheAppWebPage() {
        // The row is added before mineTab runs because the rows come from the server when the tab
        // opens.
        TestServer.edit("mine.json") {
            it.replace("\"dataList\": [", "\"dataList\": [{\"icon\": \"\", \"title\": \"帮助\", \"url\": \"{base}files/index.html\"},")
        }
        val home = mineTab()
        tap(home.window.decorView, "帮助")
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        // The {base} placeholder in the row's url ends up as the api.base.url property, and the
        // Url and Title extras carry the link and the row title.
        assertEquals(System.getProperty("api.base.url") + "files/index.html", intent.getStringExtra("Url"))
        assertEquals("帮助", intent.getStringExtra("Title"))
    }

    @Test
    fun accountDeletionDeletesOnTheServerAndClosesTheApp() {
        val home = mineTab()
        val uid = UserManager.getInstance().userId
        tap(home.window.decorView, "注销账号")
        val page = AppRun.next()
        val web = page.findViewById<JLWebView>(T.id.web_view)
        val button = page.findViewById<View>(T.id.btn_log_out)
        assertEquals(System.getProperty("api.base.url") + "files/delete.html", web.url)
        // Before the page has loaded, the confirm button stays hidden.
        assertTrue("注销提醒" in AppRun.screen(page) && !button.isShown)
        // The page finishes loading (Robolectric's WebView loads nothing by itself).
        shadowOf(web).webViewClient.onPageFinished(web, web.url)
        // Once onPageFinished has run, the button shows but stays disabled until the agree box is
        // ticked.
        TestServer.awaitMain { button.isShown }
        assertFalse(button.isEnabled)
        page.findViewById<View>(T.id.cb_agree).performClick()
        assertTrue(button.isEnabled)

        button.performClick()
        val tips = AppRun.dialog()
        assertTrue(AppRun.texts(tips.window!!.decorView).any { "15天内" in it })
        AppRun.find(tips.window!!.decorView, "确认注销").performClick()
        // The identity check waits until a different dialog, the success one, has replaced the
        // tips dialog after the server answers.
        TestServer.awaitMain { AppRun.dialog() !== tips }
        val done = AppRun.dialog().window!!.decorView
        assertTrue("注销成功" in AppRun.texts(done))
        // Its confirm ends the process at last: the JVM must live on.
        System.setSecurityManager(object : SecurityManager() {
            // An empty checkPermission lets every other check pass, while checkExit throws so that
            // System.exit cannot stop the test JVM.
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            AppRun.find(done, "确定").performClick()
        } finally {
            // The finally removes the manager even if the click throws, so later code runs with
            // exit allowed again.
            System.setSecurityManager(null)
        }
        // Deletion resets local state: the guide flag goes back to true, the user id is emptied,
        // and every tracked activity is finishing.
        assertTrue(KeyValueStore.getBoolean("KEY_SHOW_GUIDE", false))
        assertEquals("", UserManager.getInstance().userId)
        assertTrue(home.isFinishing && page.isFinishing && ActivityTracker.getInstance().topActivity == null)

        // The server deleted that user: a start under its uid is told so.
        UserManager.getInstance().userId = uid
        // Puts back the old uid and the same pre-start state mineTab uses, so a fresh splash start
        // asks the server as the deleted user.
        KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false)
        AppConfigModel.mAppConfigBean = AppConfigBean().apply { isValid = false }
        AppRun.reach<HomeSplashActivity>()
        TestServer.awaitMain { toast() == listOf("您已成功注销账号，感谢您的使用！") }
    }
}
