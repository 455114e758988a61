/*
 * Bridges a WebView page to the host app: page script calls the @JavascriptInterface methods,
 * which either forward to one of the three host-assigned callbacks or read app, device and config
 * values and return them as strings, ints or booleans. Each callback is nullable, so a call made
 * before the host sets it only logs. WebView invokes these methods off the UI thread, so
 * recallAuth moves its dialog onto the main thread through a coroutine scope.
 */
package com.gallalor.common.webview

import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.Log
import android.webkit.JavascriptInterface
import com.gallalor.common.app.ActivityTracker
import com.gallalor.common.app.App
import com.gallalor.common.dialog.RecallAuthDialog
import com.gallalor.common.model.AppConfigModel
import com.gallalor.common.utils.AppInfoUtil
import com.gallalor.common.utils.ImageUtils
import com.gallalor.common.utils.UrlUtil
import com.gallalor.http.HttpConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AdCallback
import unnamed.DpConverter
import unnamed.JsCallback
import unnamed.KeyValueStore
import unnamed.PageNavigator
import unnamed.ResourceUtils
import unnamed.SimCardUtils
import unnamed.UserManager

open class JsInteraction {


    /**
     * Cached after the first lookup so later getAppIcon calls skip AppInfoUtil and only redo the
     * bitmap encoding.
     */
    private var appIcon: Drawable? = null

    /**
     * view callback
     */
    var pager: JsCallback? = null

    /**
     * need action
     */
    var pageNavigator: PageNavigator? = null

    /**
     *  ad main call back
     */
    var adCallback: AdCallback? = null


    @JavascriptInterface
    fun gotoNewPager(data: String?) {
        Log.v("JsInteraction", "gotoNewPager = $data")
        // A null argument is sent to the navigator as an empty string, never as null.
        pageNavigator?.invoke(data ?: "")
    }

    /**
     * Created on the first recallAuth and shared by every later launch; protected so subclasses
     * can launch on the same scope.
     */
    protected val mainScope by lazy {
        MainScope()
    }

    /**
     * recall login
     */
    @JavascriptInterface
    fun recallAuth() {
        Log.v("JsInteraction", "recallAuth")

        mainScope.launch {
            // The switch to Dispatchers.Main keeps the dialog on the UI thread; if no top activity
            // is tracked, nothing is shown.
            withContext(Dispatchers.Main) {
                ActivityTracker.getInstance().topActivity?.let {
                    RecallAuthDialog.show(it)
                }
            }
        }
    }

    @JavascriptInterface
    fun close() {
        Log.v("JsInteraction", "close")
        pager?.onClose()

    }

    @JavascriptInterface
    fun backPager() {
        Log.v("JsInteraction", "close")
        pager?.onBackPager()
    }

    @JavascriptInterface
    fun goBack() {
        Log.v("JsInteraction", "goBack")
        // Both goBack forms end in pager.onClose; this one passes no argument.
        pager?.onClose()
    }

    @JavascriptInterface
    fun goBack(args: String) {
        Log.v("JsInteraction", "goBack = $args")
        // The page's string is handed to onClose unparsed.
        pager?.onClose(args)
    }

    @JavascriptInterface
    fun getUid(): String? {
        val uid = UserManager.getInstance().userId
        Log.v("JsInteraction", "uid = $uid")
        return uid

    }

    @JavascriptInterface
    fun getSimCard(): String {
        val card = "" + SimCardUtils.getSimInfo(
            App.instance
        )
        // An empty SIM info result is reported to the page as "0".
        return if (TextUtils.isEmpty(card)) "0" else card
    }

    @JavascriptInterface
    fun getPrivacyUrl(): String {
        // A non-empty config value wins; when it is null or empty the default page plus channel
        // parameters is used, and the final ?: "" keeps the return non-null.
        var url = AppConfigModel.mAppConfigBean.conceal_url
        if (TextUtils.isEmpty(url)) {
            url = UrlUtil.addChannelParams("http://cdn.example/static/qidongxieyi/index.html#/?type=3")
        }
        Log.v("JsInteraction", "privacyUrl = $url")
        return url ?: ""
    }

    @JavascriptInterface
    fun getProtocolUrl(): String {
        var url = AppConfigModel.mAppConfigBean.protocol_url
        if (TextUtils.isEmpty(url)) {
            url = UrlUtil.addChannelParams("http://cdn.example/static/qidongxieyi/index.html#/?type=1")
        }
        Log.v("JsInteraction", "protocolUrl = $url")
        return url ?: ""
    }

    @JavascriptInterface
    fun destroyAccount(data: String?) {
        // The same link is stored under two keys before navigating with the fixed action
        // "jumpToDestroyAccount"; a null link is stored as "".
        KeyValueStore.putString("KEY_DESTROY_ACCOUNT_LINK", data ?: "")
        KeyValueStore.putString("注销", data ?: "")
        pageNavigator?.invoke("jumpToDestroyAccount")
    }

    /**
     * 返回应用ID
     */
    @JavascriptInterface
    fun getAppId(): String {
        // The value handed to the page as the app ID is HttpConfig.authToken.
        val appId = HttpConfig.authToken
        Log.v("JsInteraction", "appId = $appId")
        return appId
    }

    /**
     * 宿主版本号
     */
    @JavascriptInterface
    fun getVersion(): String {
        var version = ""
        try {
            // The integer versionCode becomes a decimal string, e.g. 42 gives "42"; if the package
            // lookup throws, "" is returned.
            version = "" + App.instance.packageManager
                .getPackageInfo(App.instance.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.v("JsInteraction", "version = $version")
        return version
    }

    /**
     * 宿主版本名称（versionName）
     */
    @JavascriptInterface
    fun getVersionName(): String {
        var versionName = ""
        try {
            // Same lookup as getVersion, but reads versionName; on failure the result stays "".
            versionName = "" + App.instance.packageManager
                .getPackageInfo(App.instance.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        Log.v("JsInteraction", "versionName = $versionName")
        return versionName
    }

    /**
     * 应用Logo的图标
     */
    @JavascriptInterface
    open fun getAppIcon(): String {
        var result = ""
        try {
            if (appIcon == null) {
                appIcon = AppInfoUtil.getAppIcon(App.instance)
            }
            // A null bitmap returns "" early, skipping the log line below.
            val bitmap = ImageUtils.drawableToBitmap(appIcon)
            if (bitmap == null) {
                return result
            }
            // Line breaks from the base64 encoder are removed so the whole image forms one data
            // URL the page can use directly, e.g. as an img src.
            result = "data:image/png;base64," + ImageUtils.bitmapToBase64(bitmap).replace("\n", "")
        } catch (ignored: Throwable) {
        }
        Log.v("JsInteraction", "getAppIcon = $result")
        return result
    }

    /**
     * 获取模式环境
     */
    @JavascriptInterface
    fun getCurHost(): String? {
        // "test" in debug builds, an empty string otherwise.
        return if (App.instance.isDebug()) {
            Log.v("JsInteraction", "host = test")
            "test"
        } else {
            Log.v("JsInteraction", "host = ")
            ""
        }
    }

    /**
     * 当前应用包渠道
     */
    @JavascriptInterface
    fun getChannel(): String {
        val channel = App.instance.getUmengChannel()
        Log.v("JsInteraction", "channel = $channel")
        return channel
    }

    /**
     * 应用名称
     */
    @JavascriptInterface
    open fun getAppName(): String {
        var result = ""
        try {
            result = AppInfoUtil.getAppName(App.instance)
        } catch (ignored: Throwable) {
        }
        Log.v("JsInteraction", "getAppName = $result")
        return result
    }

    /**
     * 状态栏高度
     */
    @JavascriptInterface
    fun getStatusBarHeight(): Int {
        // The status bar dimension is looked up by resource ID and returned in pixels, not dp.
        val height =
            DpConverter.dimenPixels(App.instance, ResourceUtils.statusBarResId(App.instance))
        Log.v("JsInteraction", "statusbarHeight = $height")
        return height
    }

    /**
     * 应用备案号
     */
    @JavascriptInterface
    fun getAppRecordNumber(): String? {
        val number = AppConfigModel.mAppConfigBean.app_record_number
        Log.v("JsInteraction", "getAppRecordNumber = $number")
        // Returned as stored in the config; may be null.
        return number

    }

    @JavascriptInterface
    fun isShowCheck(): Boolean {
        // True only when isSpecialChannel returns true; the safe call turns a null result into
        // false.
        val isShowCheck = App.instance?.isSpecialChannel() == true
        Log.v("JsInteraction", "isShowCheck = $isShowCheck")
        return isShowCheck

    }

    @JavascriptInterface
    fun playAd(data: String) {
        Log.v("JsInteraction", "playAd = $data")
        // The page's string goes to adCallback unparsed; with no callback set, nothing plays.
        adCallback?.playAd(data)
    }
}
