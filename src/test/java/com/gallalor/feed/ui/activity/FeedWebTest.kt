/*
 * Exercises the web home and secondary web pages, reached through the splash with the config's
 * tool_switch set to 0, and the JavaScript bridge they expose. home() edits the config, starts the
 * splash, waits for the new config and advances the main looper ten seconds until the splash falls
 * through to FeedMainWebActivity. The helpers find a page's WebView by walking the view tree and
 * get the object registered under the name android. They also parse the last script the native
 * side evaluated to read its message. Tests call the bridge directly or through
 * handleMessageFromPage, then check intents, dialogs, storage, files and reloads.
 */
package com.gallalor.feed.ui.activity

import android.app.Activity
import android.content.Intent
import android.content.MutableContextWrapper
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.gallalor.common.ApiConfig
import com.gallalor.common.R
import com.gallalor.common.app.App
import com.gallalor.common.bean.AppConfigBean
import com.gallalor.common.model.AppConfigModel
import com.gallalor.feed.ui.web.ExbJsInteraction
import com.gallalor.feed.ui.web.ExbWebView
import com.gallalor.mvvm.ui.BaseReplaceFragmentActivity
import com.gallalor.splash.activity.HomeSplashActivity
import com.gallalor.testing.AppRun
import com.gallalor.testing.TestServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetwork
import java.util.concurrent.TimeUnit
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.net.URL
import unnamed.KeyValueStore
import unnamed.ResourceUtils
import unnamed.UserManager

@RunWith(RobolectricTestRunner::class)
class FeedWebTest {

    /**
     * The stub server's base address, read from the system property named by ApiConfig.PROPERTY;
     * served files sit under base plus files/.
     */
    private val base = System.getProperty(ApiConfig.PROPERTY)

    @Before
    fun setUp() {
        // Starts every test from an invalid config bean, so the splash fetches the edited config.
        AppConfigModel.mAppConfigBean = AppConfigBean().apply { isValid = false }
    }

    @After
    fun tearDown() = TestServer.restore()

    /** The web home as a later run reaches it with the config's tool_switch 0. */
    private fun home(): FeedMainWebActivity {
        KeyValueStore.putBoolean("KEY_SHOW_GUIDE", false)
        // With tool_switch 0 the launch leads to the web home instead of the tool home that
        // MineTabTest reaches with the unedited value 1.
        TestServer.edit("config.json") { it.replace("\"tool_switch\": 1", "\"tool_switch\": 0") }
        AppRun.reach<HomeSplashActivity>()
        // With the config the splash preloads the page and waits for it to finish; no page loads
        // here, so its fallback opens the home after 10 s.
        TestServer.awaitMain { AppConfigModel.mAppConfigBean.isNewConfig }
        // Advances the main looper's clock by 10 s, so the fallback fires without any real
        // waiting.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS)
        return AppRun.next() as FeedMainWebActivity
    }

    /**
     * first() throws if the activity holds no WebView.
     */
    private fun web(activity: Activity): WebView = all(activity.window.decorView).filterIsInstance<WebView>().first()

    /**
     * Lazy and depth-first: the view itself, then each child's subtree in order, so first() stops
     * at the first WebView met.
     */
    private fun all(view: View): Sequence<View> = sequenceOf(view) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { all(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * The object the page sees as window.android; the cast fails if anything else is registered
     * under that name.
     */
    private fun android(activity: Activity) = shadowOf(web(activity)).getJavascriptInterface("android") as ExbJsInteraction

    /** What the native side last sent to the page through the bridge. */
    private fun toPage(web: WebView) = JSONObject(shadowOf(web).lastEvaluatedJavascript
        .substringAfter("_handleMessageFromNative(").substringBeforeLast(");"))

    /** The page's load as the WebView reports it. */
    private fun loaded(web: WebView) = shadowOf(web).run {
        // Fires the WebViewClient's start and finish callbacks and the chrome client's 100%
        // progress, the two ways a page can report that it has loaded.
        performSuccessfulPageLoadClientCallbacks()
        webChromeClient.onProgressChanged(web, 100)
    }

    @Test
    fun homeLoadsConfigPageAndBackAsksThePageThenLeaves() {
        val home = home()
        val web = web(home) as ExbWebView
        assertEquals("${base}files/index.html", shadowOf(web).lastLoadedUrl)
        // The reload prompt must not show while the page has loaded fine.
        assertTrue("重新加载" !in AppRun.screen(home))

        loaded(web)
        // Back is first handed to the page as a navigoBack message and the task stays put; only
        // the page's reply moves the task to the back.
        home.onBackPressed()
        val ask = toPage(web)
        assertEquals("navigoBack", ask.getString("handlerName"))
        assertTrue(!shadowOf(home).isTaskMovedToBack)
        // A reply is matched to its request by a responseId equal to the request's callbackId.
        web.handleMessageFromPage(JSONObject().put("responseId", ask.getString("callbackId")).put("responseData", "{}").toString())
        assertTrue(shadowOf(home).isTaskMovedToBack)
    }

    /** A bridge call from the page; returns the answer the page got. */
    private fun callNative(web: ExbWebView, handler: String, data: String): JSONObject {
        // The id depends only on the handler name and the data length; for example,
        // saveMediaFileToAlbum with {"url":""}, which is 10 characters, gives
        // cb_saveMediaFileToAlbum10.
        val id = "cb_$handler${data.length}"
        web.handleMessageFromPage(JSONObject().put("handlerName", handler).put("data", data).put("callbackId", id).toString())
        // Waits until the last evaluated script mentions the id, then reads the reply from that
        // same script. responseData is itself a JSON string, so it is parsed a second time.
        TestServer.awaitMain { shadowOf(web).lastEvaluatedJavascript?.contains(id) == true }
        return JSONObject(toPage(web).getString("responseData"))
    }

    @Test
    fun pageOpensPreloadedSecondaryPage() {
        val home = home()
        val url = "${base}files/delete.html"
        // Preloads the url first, then opens a page with the same url, so the new page should take
        // the preloaded view.
        android(home).preloadPager(url)
        android(home).gotoNewPager(url)
        val page = AppRun.next() as FeedWebActivity
        val web = web(page)
        assertEquals(url, shadowOf(web).lastLoadedUrl)
        // The preloaded view now serves the page that took it.
        assertSame(page, (web.context as MutableContextWrapper).baseContext)
        assertTrue(shadowOf(web).getJavascriptInterface("android") is ExbJsInteraction)
    }

    @Test
    fun destroyAccountStoresLinkAndOpensDeletion() {
        val home = home()
        val link = "${base}files/delete.html"
        android(home).destroyAccount(link)
        // The link is stored under the key 注销 before the deletion page opens with it.
        assertEquals(link, KeyValueStore.getString("注销", ""))
        val deletion = AppRun.next() as BaseReplaceFragmentActivity
        assertEquals(link, shadowOf(web(deletion)).lastLoadedUrl)
    }

    @Test
    fun gettersAnswerFromAppState() {
        val home = home()
        // Makes Robolectric's TelephonyManager report a ready SIM with this operator name, which
        // getSimCard must return.
        shadowOf(home.getSystemService(TelephonyManager::class.java)).apply {
            setSimState(TelephonyManager.SIM_STATE_READY)
            setSimOperatorName("中国移动")
        }
        val js = android(home)
        val answers = listOf(js.getUid(), js.getAppId(), js.getVersion(), js.getVersionName(), js.getAppName(),
            js.getChannel(), js.getCurHost(), js.getAppRecordNumber(), js.getPrivacyUrl(), js.getProtocolUrl(),
            js.getSimCard(), js.isShowCheck())
        // The expected values are in the same order as the calls; getCurHost answers an empty
        // string here.
        assertEquals(listOf(UserManager.getInstance().userId, "YOUR_APP_ID", "1", "1.0.0", "绘画小记", "official", "",
            "粤ICP备00000000号-1", "${base}files/privacy.html", "${base}files/agreement.html", "中国移动", false), answers)
        // The icon comes as a base64 PNG data URL; only its prefix is checked.
        assertTrue(js.getAppIcon().startsWith("data:image/png;base64,i"))
        // The height must equal the dimension behind ResourceUtils.statusBarResId, and the next
        // line also requires it to be above zero.
        assertEquals(home.resources.getDimensionPixelSize(ResourceUtils.statusBarResId(home)), js.getStatusBarHeight())
        assertTrue(js.getStatusBarHeight() > 0 && js.getUid()!!.isNotEmpty())
    }

    @Test
    fun recallAuthDialogOpensAppSettings() {
        val home = home()
        android(home).recallAuth()
        AppRun.dialog().findViewById<View>(R.id.stv_confirm).performClick()
        val settings = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.action)
        assertEquals("package:${home.packageName}", settings.dataString)
    }

    @Test
    fun closeGoBackAndBackPagerActOnThePage() {
        val home = home()
        // Opens three pages one after another from the home, each with its own p query so the urls
        // differ.
        val pages = (1..3).map {
            android(home).gotoNewPager("${base}files/index.html?p=$it")
            AppRun.next()
        }
        android(pages[0]).close()
        android(pages[1]).goBack("{}")
        // close and goBack each finish the page they are called on.
        assertTrue(pages[0].isFinishing && pages[1].isFinishing)

        val web = web(pages[2])
        // As in the in-app browser, two history entries mean the first backPager goes back in the
        // WebView and the second finishes the page.
        shadowOf(web).pushEntryToHistory(shadowOf(web).lastLoadedUrl)
        shadowOf(web).pushEntryToHistory("${base}files/agreement.html")
        android(pages[2]).backPager()
        assertEquals(1, shadowOf(web).goBackInvocations)
        assertTrue(!pages[2].isFinishing)
        android(pages[2]).backPager()
        assertTrue(pages[2].isFinishing)
    }

    @Test
    fun saveMediaFileToAlbumDownloadsAndSaves() {
        val web = web(home()) as ExbWebView
        val resolver = shadowOf(App.instance.contentResolver)
        // With the counter at 0, the first insert gets row 1 and the second gets row 2, the URIs
        // whose output streams are captured.
        resolver.setNextDatabaseIdForInserts(0)
        val saved = ByteArrayOutputStream()
        resolver.registerOutputStream(Uri.parse("${MediaStore.Video.Media.EXTERNAL_CONTENT_URI}/1"), saved)

        // The file served under files/video.mp4 must reach the captured video stream byte for
        // byte.
        val answer = callNative(web, "saveMediaFileToAlbum", "{\"url\":\"${base}files/video.mp4\"}")
        assertEquals(true, answer.getBoolean("success"))
        val served = URL("${base}files/video.mp4").readBytes()
        assertTrue(served.isNotEmpty() && served.contentEquals(saved.toByteArray()))

        // A fileName containing ../ and an empty url are each refused with their own msg.
        assertEquals("invalid file name", callNative(web, "saveMediaFileToAlbum",
            "{\"url\":\"${base}files/video.mp4\",\"fileName\":\"../../x.mp4\"}").getString("msg"))
        assertEquals("file url is empty", callNative(web, "saveMediaFileToAlbum", "{\"url\":\"\"}").getString("msg"))

        // A file the page names as mp3 goes among the phone's music (the second row inserted).
        val song = ByteArrayOutputStream()
        // Row 2 under the audio collection: the mp3 name sends the same bytes to music rather than
        // video.
        resolver.registerOutputStream(Uri.parse("${MediaStore.Audio.Media.EXTERNAL_CONTENT_URI}/2"), song)
        assertEquals(true, callNative(web, "saveMediaFileToAlbum",
            "{\"url\":\"${base}files/video.mp4\",\"fileName\":\"song.mp3\"}").getBoolean("success"))
        assertTrue(served.contentEquals(song.toByteArray()))
    }

    @Test
    fun fileChooserAnswersThePageOnCancelAndWithThePickedFile() {
        val home = home()
        val web = web(home)
        // createIntent returns null, so the ACTION_GET_CONTENT intent checked below is one the app
        // builds itself.
        val params = object : WebChromeClient.FileChooserParams() {
            override fun getMode() = MODE_OPEN
            override fun getAcceptTypes() = arrayOf("image/*")
            override fun isCaptureEnabled() = false
            override fun getTitle(): CharSequence? = null
            override fun getFilenameHint(): String? = null
            override fun createIntent(): Intent? = null
        }
        val picked = Uri.parse("content://media/external/images/media/7")
        val answers = mutableListOf<List<Uri>?>()
        // Two rounds, a cancel with no data and then OK with a picked Uri; each must start a
        // chooser and pass the result to the page's callback.
        for ((code, data) in listOf(Activity.RESULT_CANCELED to null, Activity.RESULT_OK to Intent().setData(picked))) {
            assertTrue(shadowOf(web).webChromeClient.onShowFileChooser(web, { answers.add(it?.toList()) }, params))
            val asked = shadowOf(home).nextStartedActivityForResult.intent
            assertEquals(Intent.ACTION_GET_CONTENT, asked.action)
            shadowOf(home).receiveResult(asked, code, data)
        }
        // A cancel yields null and OK yields the one picked Uri, in that order.
        assertEquals(listOf(null, listOf(picked)), answers)
    }

    @Test
    fun pageReloadsWhenTheNetworkComesBack() {
        val web = web(home()) as ExbWebView
        val network = ShadowNetwork.newInstance(1)
        val reloads = shadowOf(web).reloadInvocations
        // Losing the network switches the cache mode to cache first, and onAvailable then reloads
        // once and returns to LOAD_DEFAULT. Idling the main looper after each callback runs
        // whatever the callback posted there.
        web.networkCallback.onLost(network)
        ShadowLooper.idleMainLooper()
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, web.settings.cacheMode)
        web.networkCallback.onAvailable(network)
        ShadowLooper.idleMainLooper()
        assertEquals(reloads + 1 to WebSettings.LOAD_DEFAULT, shadowOf(web).reloadInvocations to web.settings.cacheMode)
    }
}
