/*
 * Full-screen web page host. initView reads the launch extras, then builds a JLWebView that loads
 * the given URL inside fl_web_view_layout. A JavaScript bridge exposed as "android" lets the page
 * ask to close or to navigate. Navigation requests either open app screens or start a fresh
 * instance of this activity. The back button and the back key step through web history until the
 * current page is the starting URL. Downloads are handed to an external browser, and lifecycle
 * events are forwarded to the web view.
 */
package com.gallalor.tool.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.webkit.DownloadListener
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.common.setting.uitls.SettingUtil
import com.gallalor.common.webview.JLWebView
import com.gallalor.common.webview.JsInteraction
import com.gallalor.library.tool.R
import com.gallalor.mvvm.base.BaseNoDbActivity
import com.gallalor.mvvm.ui.BaseReplaceFragmentActivity
import com.gallalor.tool.ui.fragment.ToolLogOutFragment
import com.gyf.immersionbar.ImmersionBar

import java.net.URLDecoder

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

import unnamed.JsCallback
import unnamed.Logger
import unnamed.WebLoadingListener

/**
 *
 * @Description: 一键抽象开启 web browser.
 *
 */
class ToolWebViewActivity : BaseNoDbActivity<BaseViewModel>(), WebLoadingListener,
    DownloadListener {

    /**
     * 是否显示头部返回按钮，以及标题
     */
    private var isShow = false

    /**
     * Toolbar with the back button and title. initWebView shows it or hides it according to
     * isShow.
     */
    private var headerLayout: RelativeLayout? = null

    /**
     * Container the web view is added to at the end of initWebView and removed from in onDestroy.
     */
    private var webViewLayout: RelativeLayout? = null

    /**
     * webview
     */
    private var webView: JLWebView? = null

    private var activity: Context? = null

    /**
     * Set from the "HasGot" extra, default false.
     */
    private var hasGot = false
    private var titleView: TextView? = null

    /**
     * 标题
     */
    private var title: String? = ""

    /**
     * 是否显示关闭按钮
     */
    private var isShowClose = false

    /**
     * 页面停留时间
     */
    private var viewTime = 0

    /**
     * Set from the "position" extra, default 0.
     */
    private var position = 0

    /**
     * 进度
     */
    private var progressBar: ProgressBar? = null

    /**
     * url
     */
    private var url: String = ""

    /**
     * task
     */
    private var task: String? = ""

    /**
     * Log 标签
     */
    private val logTag = "DT-WebViewActivity"

    /**
     * 根据 webview 状态  返回上页。
     */
    private fun goBackInWebView(): Boolean {
        val result = webView!!.hitTestResult
        Log.e("lanxi", "hitTestResult:$result")
        // Returns true only when a history step was taken. onClose finishes the activity when this
        // returns false.
        if (webView != null && webView!!.canGoBack()) {
            webView!!.goBack()
            return true
        }
        return false
    }

    /**
     * Header style: status bar in mainToolColor with light icons (statusBarDarkFont false), and a
     * white navigation bar with dark icons.
     */
    private fun setHeaderStyle() {
        ImmersionBar.with(this)
            .statusBarColor(R.color.mainToolColor) //修改为指定页面的颜色
            .fitsSystemWindows(true)
            .navigationBarDarkIcon(true)
            .navigationBarColor("#ffffff")
            .navigationBarColorTransform("#ffffff")
            .statusBarDarkFont(false, 0.2F)
            .init()
    }

    /**
     * Must run after parseIntentExtras, because it reads isShow, title and url.
     */
    private fun initWebView() {
        webViewLayout = findViewById(R.id.fl_web_view_layout)
        headerLayout = findViewById(R.id.header_lay)
        // A visible header gets the coloured style. A hidden header gets a white status bar
        // through applyLightStatusBar.
        if (isShow) {
            setHeaderStyle()
            headerLayout?.visibility = View.VISIBLE
        } else {
            applyLightStatusBar()
            headerLayout?.visibility = View.GONE
        }
        progressBar = findViewById(R.id.id_progress)
        titleView = findViewById(R.id.title)
        // The web view is built in code, not inflated, so it gets its layout params here and is
        // placed into webViewLayout below.
        webView = JLWebView(this, this)
        if (!TextUtils.isEmpty(title)) {
            titleView?.text = title
        }
        //撑满
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        webView!!.layoutParams = layoutParams
        webView!!.loadUrl(url)
        val jsInteraction = JsInteraction()
        with(jsInteraction) {
            pager = (object : JsCallback {
                override fun onClose() {
                    //处理返回逻辑
                    lifecycleScope.launch(Dispatchers.Main) {
                        val result: Boolean = goBackInWebView()
                        if (!result) {
                            finish()
                        }
                    }
                }

                override fun onCancel() {}
            })

            //处理页面跳转指令
            pageNavigator = {
                this@ToolWebViewActivity.runOnUiThread {
                    when (it) {
                        "recallAuth" -> {
                            SettingUtil.toUserAgreement(this@ToolWebViewActivity)
                        }

                        "jumpToDestroyAccount" -> {
                            BaseReplaceFragmentActivity.launch(
                                ToolLogOutFragment(), this@ToolWebViewActivity
                            )
                        }

                        else -> {
                            if (!TextUtils.isEmpty(it)) {
                                val intentBase = Intent(
                                    this@ToolWebViewActivity, ToolWebViewActivity::class.java
                                )
                                val bundle = Bundle()
                                bundle.putString("Url", it)
                                bundle.putBoolean("isShowClose", false)
                                intentBase.putExtras(bundle)
                                startActivity(intentBase)
                                // Zero animations make the new page appear in place.
                                overridePendingTransition(0, 0)
                            }
                        }
                    }
                }
            }
        }
        webView?.apply {
            // Page scripts reach jsInteraction through the global name "android".
            addJavascriptInterface(jsInteraction, "android")
            setWebLoadingListener(this@ToolWebViewActivity)
            setDownloadListener(this@ToolWebViewActivity)
        }
        Logger.logError(logTag, "loadUrl = $url")
        // Clears the container first, so only this web view is inside it.
        webViewLayout?.removeAllViews()
        webViewLayout?.addView(webView)
    }


    /**
     * 打开系统中的浏览器
     *
     * @param url 网址
     */
    private fun openExternalBrowser(url: String) {
        // Opens the URL in whatever app handles ACTION_VIEW for browsable links.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = Uri.parse(url)
        startActivity(intent)
    }

    /**
     * 动态控制返回键
     */
    private fun callBackTouch() {
        //如果有网页操作的历史在进行返回
        if (null != webView) {
            if (webView?.canGoBack() == true) {
                Log.e(logTag, "primary-url:$url")
                val curLoadUrl = URLDecoder.decode(webView!!.url)
                Log.e(logTag, "curLoadUrl:$curLoadUrl")
                if (null == webView || TextUtils.isEmpty(curLoadUrl) || TextUtils.isEmpty(url) || url == curLoadUrl) {
                    finish()
                } else {
                    webView?.goBack()
                }
                return
            }
        }
        finish()
    }

    /**
     * Download links are not fetched in the app; each non-empty URL is passed to
     * openExternalBrowser.
     */
    override fun onDownloadStart(
        url: String,
        userAgent: String,
        contentDisposition: String,
        mimetype: String,
        contentLength: Long
    ) {
        Logger.logError("X5WebView", "onDownloadStart url = $url")
        if (!TextUtils.isEmpty(url)) {
            openExternalBrowser(url)
        }
    }

    /**
     * If "Url" is missing, the !! throws and the catch only prints it. In that case title, task,
     * viewTime and hasGot are already set, while url stays "" and isShow, isShowClose and position
     * keep their initial values.
     */
    private fun parseIntentExtras() {
        try {
            intent?.let {
                title = it.getStringExtra("Title")
                task = it.getStringExtra("Task")
                viewTime = it.getIntExtra("ViewTime", 0)
                hasGot = it.getBooleanExtra("HasGot", false)
                url = it.getStringExtra("Url")!!
                // Turns HTML-escaped separators back into plain ones, e.g. "a=1&amp;b=2" becomes
                // "a=1&b=2".
                url = url.replace("&amp;", "&")
                isShow = it.getBooleanExtra("isShow", true)
                isShowClose = it.getBooleanExtra("isShowClose", true)
                position = it.getIntExtra("position", 0)
                // URLs containing this marker always hide the header, whatever the "isShow" extra
                // says.
                if (!TextUtils.isEmpty(url) && url.contains("youhui.launcher.")) {
                    isShow = false
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Parsing must come before initWebView, which depends on the parsed fields.
     */
    override fun initView(savedInstanceState: Bundle?) {
        activity = this
        parseIntentExtras()
        initWebView()
        val backIv = this.findViewById<ImageView>(R.id.btn_back)
        val closeIv = this.findViewById<ImageView>(R.id.closeIv)
        // The back button is always shown. The close button depends on the "isShowClose" extra,
        // which defaults to true.
        backIv.visibility = View.VISIBLE
        closeIv.visibility = if (isShowClose) View.VISIBLE else View.GONE
        backIv.setOnClickListener {
            callBackTouch()
        }
        closeIv.setOnClickListener {
            finish()
        }
    }

    override fun layoutId(): Int {
        return R.layout.tool_fragment_duanju_web
    }

    /**
     * Passes the picked file's URI to the web view's file chooser. null is passed when the pick
     * was cancelled or returned no data, so the web view gets a result either way.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (webView != null) {
            var uri: Array<Uri?>? = null
            if (resultCode == Activity.RESULT_OK && intent != null) {
                val dataString = intent.dataString
                if (dataString != null) {
                    uri = arrayOf(Uri.parse(dataString))
                }
            }
            webView!!.onFileChosen(uri)
        }
    }


    /**
     * The system back key follows the same history rule as the header back button.
     */
    override fun onBackPressed() {
        callBackTouch()
    }

    /**
     * The web view is destroyed, taken out of its container and set to null. Later callbacks then
     * see null and skip their calls.
     */
    override fun onDestroy() {
        if (webView != null) {
            webView?.destroy()
            webViewLayout!!.removeView(webView)
            webView = null
        }
        super.onDestroy()
    }

    /**
     * Pauses the web view together with the activity.
     */
    override fun onPause() {
        super.onPause()
        if (webView != null) {
            webView?.onPause()
        }
    }

    /**
     * Resumes the web view together with the activity.
     */
    override fun onResume() {
        super.onResume()
        if (webView != null) {
            webView?.onResume()
        }
    }


    /**
     * A value below 100 moves the bar, e.g. 40 sets it to 40; at 100 the bar is hidden.
     * onPageStarted shows it again for the next load.
     */
    override fun onProgressChanged(webView: WebView, newProgress: Int) {
        if (progressBar == null) {
            return
        }
        if (newProgress < 100) {
            progressBar?.progress = newProgress
        } else {
            progressBar?.visibility = View.GONE
        }
    }

    override fun onLoadResource(view: WebView, title: String) {
        if (titleView != null) {
            TextUtils.isEmpty(this.title)
        }
    }

    /**
     * Makes the progress bar visible each time a page starts loading.
     */
    override fun onPageStarted(webView: WebView, title: String, favicon: Bitmap?) {
        if (progressBar == null) {
            return
        }
        progressBar!!.visibility = View.VISIBLE
    }

    override fun onPageFinished(webView: WebView, url: String) {
    }

    /**
     * Style used when the header is hidden: white status bar with dark icons, and a white
     * navigation bar.
     */
    fun applyLightStatusBar() {
        ImmersionBar.with(this).statusBarColor("#ffffff") //修改为指定页面的颜色
            .navigationBarDarkIcon(true).navigationBarColor("#ffffff").navigationBarColorTransform("#ffffff")
            .statusBarDarkFont(true, 0.2F).init()
    }


    /**
     * HTTP errors get no handling in this activity.
     */
    override fun onReceivedHttpError(
        view: WebView, request: WebResourceRequest, errorResponse: WebResourceResponse
    ) {

    }

    /**
     * Load errors are likewise not reported or retried here.
     */
    override fun onReceivedError(
        view: WebView, request: WebResourceRequest, error: WebResourceError
    ) {
    }

    companion object
}
