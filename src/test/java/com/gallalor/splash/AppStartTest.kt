/*
 * Checks how a launch is routed: the first-run agreement, the later-run splash that follows the
 * server's config and review state, the error page and close-down paths for config failure codes,
 * and leaving from the tool home. Each test steers the outcome by rewriting the stub server's JSON
 * files through TestServer.edit before launching. It then follows started activities with AppRun
 * and waits on the main looper with awaitMain. Edits stay in the JVM's data copy, so tearDown
 * restores them, and setUp clears the config kept in the process.
 */
package com.gallalor.splash

import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.widget.TextView
import com.gallalor.common.app.App
import com.gallalor.common.bean.AppConfigBean
import com.gallalor.common.model.AndroidAppViewModel
import com.gallalor.common.model.AppConfigModel
import com.gallalor.common.utils.AppConfigCacheManager
import com.gallalor.feed.ui.activity.FeedMainWebActivity
import com.gallalor.splash.activity.AgreementActivity
import com.gallalor.splash.activity.HomeSplashActivity
import com.gallalor.splash.activity.ToolErrorActivity
import com.gallalor.splash.activity.ToolMainActivity
import com.gallalor.splash.fragment.FeedSplashFragment
import com.gallalor.splash.fragment.ToolSplashFragment
import com.gallalor.testing.AppRun
import com.gallalor.testing.TestServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import unnamed.KeyValueStore
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Before
    fun setUp() {
        // The loaded config lives as long as the process; each test is a fresh start.
        AppConfigModel.mAppConfigBean = AppConfigBean().apply { isValid = false }
    }

    @After
    fun tearDown() = TestServer.restore()

    /**
     * Marks the app as already run; every later-run test calls this before launching.
     */
    private fun laterRun() = KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false)

    /**
     * Swaps the literal "fail": null in config.json for a failure object with this code and
     * message. The literal must be present exactly; if it is not, replace changes nothing and the
     * config is served unchanged. msg is inserted without JSON escaping, so it must contain no
     * quotes.
     */
    private fun failConfig(code: Int, msg: String) =
        TestServer.edit("config.json") { it.replace("\"fail\": null", "\"fail\": {\"code\": $code, \"msg\": \"$msg\"}") }

    private fun toast() = AppRun.texts(ShadowToast.getLatestToast()?.view)

    @Test
    fun firstRunShowsAgreementWithLinksAndAgreeOpensHome() {
        // Without laterRun, the launch stops at the agreement screen.
        AppRun.reach<AgreementActivity>()
        val dialog = AppRun.dialog()
        val text = dialog.findViewById<TextView>(R.id.agreement_text)
        (text.text as Spanned).getSpans(0, text.length(), ClickableSpan::class.java).forEach { it.onClick(text) }
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Pops recorded intents until none is left (generateSequence stops at the first null) and
        // keeps their Title extras. Two distinct titles must come out, one per link.
        val titles = generateSequence { started.nextStartedActivity }.map { it.getStringExtra("Title") }.toSet()
        assertEquals(setOf("用户协议", "隐私政策"), titles)

        dialog.findViewById<TextView>(R.id.btn_agree).performClick()
        // Agreeing leads through the splash to the tool home, and the app reports its OAID step as
        // done.
        assertTrue(AppRun.next() is HomeSplashActivity)
        assertTrue(AppRun.next() is ToolMainActivity)
        assertTrue(App.instance.isOaidDone())
    }

    @Test
    fun agreeWithBoxUntickedShakesAndAsksToTick() {
        // Sets App's private umengChannel field to "special" before launch; with that channel, the
        // test expects the agree box to start unticked.
        App::class.java.getDeclaredField("umengChannel").apply { isAccessible = true }.set(App.instance, "special")
        val agreement = AppRun.reach<AgreementActivity>()
        AppRun.dialog().findViewById<TextView>(R.id.btn_agree).performClick()
        assertEquals(listOf("请先勾选同意用户协议和隐私政策"), toast())
        assertTrue(AppRun.dialog().isShowing)
        // getBoolean reads true both when the flag was never stored and when it is still true, so
        // the refused agree must not have stored false. The agreement screen must also still be
        // running.
        assertTrue(KeyValueStore.getBoolean("KEY_SHOW_GUIDE", true) && !agreement.isFinishing)
    }

    @Test
    fun rejectTwiceClosesTheApp() {
        val agreement = AppRun.reach<AgreementActivity>()
        val first = AppRun.dialog()
        first.findViewById<TextView>(R.id.btn_cancel).performClick()
        // Cancel replaces the dialog; waiting on identity avoids reading the first dialog again.
        TestServer.awaitMain { AppRun.dialog() !== first }
        val second = AppRun.dialog()
        // The second dialog shows the re-agreement text, and cancelling that one finishes the
        // activity.
        assertEquals(agreement.getString(R.string.user_re_agreement), second.findViewById<TextView>(R.id.agreement_text).text.toString())
        second.findViewById<TextView>(R.id.btn_cancel).performClick()
        assertTrue(agreement.isFinishing)
    }

    @Test
    fun laterRunRoutesByToolSwitch() {
        laterRun()
        // With the tool switch at its file value of 1, the splash hosts a fragment and then opens
        // the tool home.
        assertTrue(AppRun.reach<HomeSplashActivity>().supportFragmentManager.fragments.isNotEmpty())
        assertTrue(AppRun.next() is ToolMainActivity)

        // Clears the loaded config again so the second launch reads the edited file.
        AppConfigModel.mAppConfigBean = AppConfigBean().apply { isValid = false }
        TestServer.edit("config.json") { it.replace("\"tool_switch\": 1", "\"tool_switch\": 0") }
        AppRun.reach<HomeSplashActivity>()
        // The web home waits for its page to preload; none loads here, so the 10 s fallback opens it.
        TestServer.awaitMain { AppConfigModel.mAppConfigBean.isNewConfig }
        // Idles 10 s of looper time at once, so the fallback's delayed post runs without real
        // waiting.
        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(AppRun.next() is FeedMainWebActivity)
    }

    @Test
    fun splashFollowsTheReviewState() {
        laterRun()
        // review.json passes; the process keeps the state, so the test ends with it as it began.
        TestServer.awaitMain { AndroidAppViewModel.isPassTrialLiveData.value != null }
        // Each pair is the review result to serve and the splash fragment class expected for it,
        // false first.
        for ((passed, splash) in listOf(false to ToolSplashFragment::class, true to FeedSplashFragment::class)) {
            // Flips "data" from the opposite value. The file starts at true, so the first pass
            // writes false and the second writes true back, ending where it began.
            TestServer.edit("review.json") { it.replace("\"data\": ${!passed}", "\"data\": $passed") }
            // Clears the value before checkAppState, so the wait below ends only on a value set
            // after this call.
            AndroidAppViewModel.isPassTrialLiveData.value = null
            AndroidAppViewModel.checkAppState()
            TestServer.awaitMain { AndroidAppViewModel.isPassTrialLiveData.value == passed }
            // A fresh launch must show the splash fragment class that matches the review result.
            assertTrue(AppRun.reach<HomeSplashActivity>().supportFragmentManager.fragments.any(splash::isInstance))
        }
    }

    @Test
    fun collapseSwitchOpensErrorPageWhoseRefreshFails() {
        laterRun()
        TestServer.edit("config.json") {
            // Turns the collapse switch on and gives it a message; both literals must match
            // config.json exactly.
            it.replace("\"collapse_switch\": 0", "\"collapse_switch\": 1")
                .replace("\"collapse_switch_msg\": \"\"", "\"collapse_switch_msg\": \"服务维护中\"")
        }
        AppRun.reach<HomeSplashActivity>()
        // The splash must start the error page next, and the page shows the configured message.
        val error = AppRun.next() as ToolErrorActivity
        assertTrue("服务维护中" in AppRun.screen(error))
        AppRun.find(error.window.decorView, "刷新").performClick()
        // The file still has the switch on, and Refresh must end in the failure toast.
        TestServer.awaitMain { toast() == listOf("刷新失败，稍后重试") }
    }

    @Test
    fun config11060OpensErrorPageWithServerMessage() {
        laterRun()
        // Code 11060 leads to the error page showing the server's own message.
        failConfig(11060, "账号异常")
        AppRun.reach<HomeSplashActivity>()
        assertTrue("账号异常" in AppRun.screen(AppRun.next() as ToolErrorActivity))
    }

    @Test
    fun config11005And11006SayWhyAndCloseEverything() {
        laterRun()
        // Both failures carry the same server message. 11005 must show a fixed text of its own,
        // while 11006 shows the server's.
        for ((code, said) in listOf(11005 to "您已成功注销账号，感谢您的使用！", 11006 to "设备受限")) {
            failConfig(code, "设备受限")
            val splash = AppRun.reach<HomeSplashActivity>()
            TestServer.awaitMain { toast() == listOf(said) }
            // Two seconds of looper time pass after the toast before the splash is expected to
            // finish.
            ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
            assertTrue(splash.isFinishing)
            // Restores the file inside the loop: the second failConfig needs the literal "fail":
            // null back, or its replace would match nothing.
            TestServer.restore()
        }
    }

    @Test
    fun config11003LogsOutAndReloads() {
        laterRun()
        // A stored token that the 11003 answer must clear.
        UserManager.getInstance().token = "old-token"
        failConfig(11003, "登录失效")
        AppRun.reach<HomeSplashActivity>()
        TestServer.awaitMain { UserManager.getInstance().token.isNullOrEmpty() }
        // Restores config.json before the reload, so the next config request succeeds and the tool
        // home opens.
        TestServer.restore()
        assertTrue(AppRun.next() is ToolMainActivity)
    }

    @Test
    fun otherFailuresRetryThenUseTheCachedConfig() {
        laterRun()
        // Stores a cached config with a recognisable app_h5_url, then waits until it can be read
        // back.
        AppConfigCacheManager.saveAppConfigCache(AppConfigBean().apply { app_h5_url = "cached" })
        TestServer.awaitMain { AppConfigCacheManager.getCachedAppConfig() != null }
        // Status 500 is none of the codes handled above. The splash must still reach the tool
        // home, and the cached URL in the live config shows the cache was used.
        failConfig(500, "busy")
        AppRun.reach<HomeSplashActivity>()
        assertTrue(AppRun.next() is ToolMainActivity)
        assertEquals("cached", AppConfigModel.mAppConfigBean.app_h5_url)
    }

    @Test
    fun backOnToolHomeAsksToConfirmLeaving() {
        laterRun()
        val home = AppRun.reach<ToolMainActivity>()
        // Delivers the back key's up event straight to the activity; a confirm dialog must appear.
        home.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        val dialog = AppRun.dialog()
        assertTrue("确定退出当前APP吗？" in AppRun.texts(dialog.window!!.decorView))
        // Confirming finishes the tool home.
        dialog.findViewById<TextView>(R.id.tv_confirm).performClick()
        assertTrue(home.isFinishing)
    }
}
