/*
 * Shows a full-screen web page whose address comes from the app config, inside an ExbWebView that
 * is created lazily. initView attaches that view to the layout before initWebView sets it up. A
 * JsInteraction bridge lets the page close the screen, step back, or pass on a URL, and
 * postUrlToUiThread and handleJsUrl send that URL either to the account-deletion flow or to a
 * separate WebViewActivity. A loading listener switches between the web layout and an empty
 * layout, using a flag it keeps between callbacks. Back presses and the page's back request both
 * go through goBackInWebView.
 */
package com.gallalor.splash.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallalor.common.model.AppConfigModel
import com.gallalor.common.webview.JsInteraction
import com.gallalor.common.webview.WebViewActivity
import com.gallalor.feed.ui.web.DefaultWebFileChooser
import com.gallalor.feed.ui.web.ExbWebJsHandler
import com.gallalor.feed.ui.web.ExbWebView
import com.gallalor.feed.ui.web.WebViewClientListener
import com.gallalor.mvvm.base.BaseDbActivity
import com.gallalor.splash.databinding.ActivityToolWbLayoutBinding
import com.gallalor.splash.viewmodel.MainViewModel

import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.AccountDestroyRouter
import unnamed.Logger
import unnamed.JsCallback
import unnamed.ResourceUtils

@Route(path = "/library_mvvm/ToolMainActivity")
class ToolMainWebActivity : BaseDbActivity<MainViewModel, ActivityToolWbLayoutBinding>() {

    /**
     * The view is built with this activity as its context on the first read of webView, which is
     * the parent check in initView.
     */
    private val webViewHolder = lazy { ExbWebView(this) }
    private val webView: ExbWebView
        get() = webViewHolder.value

    private fun initWebView() {
        webView.webFileChooser = DefaultWebFileChooser(this)
        val jsInteraction = JsInteraction()
        // postUrlToUiThread moves the handling onto the UI thread, so the page may call this
        // navigator from any thread.
        jsInteraction.pageNavigator = { url ->
            postUrlToUiThread(this, url)
        }
        jsInteraction.pager =
            object : JsCallback {
                override fun onClose() {
                    // lifecycleScope runs on the main dispatcher, so finish happens on the UI
                    // thread whatever thread the callback came from.
                    lifecycleScope.launch { finish() }
                }

                // The arguments are ignored, so this overload closes the screen exactly like the
                // one without arguments.
                override fun onClose(vararg args: String) {
                    lifecycleScope.launch { finish() }
                }

                /**
                 * H5 调用返回时优先执行 WebView 内回退，否则关闭本 Activity。
                 */
                override fun onBackPager() {
                    lifecycleScope.launch {
                        if (!goBackInWebView()) {
                            finish()
                        }
                    }
                }
            }

        // Page scripts reach jsInteraction through the global object named "android".
        webView.addJavascriptInterface(jsInteraction, "android")
        ExbWebJsHandler.registerAllHandler(webView, this)
        // initSystemUi makes the same call, so the status bar is made transparent twice during
        // initView.
        ResourceUtils.transparentStatusBar(this)

        webView.webLoadingListener =
            object : WebViewClientListener {
                // The flag is shared by onReceivedError, onPageStarted and onPageFinished for the
                // current load.
                private var mainFrameFailed = false

                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?,
                ) {
                    // Only a failed main document swaps to the empty layout; a failed image or
                    // script in the page leaves it showing.
                    if (request?.isForMainFrame == true) {
                        mainFrameFailed = true
                        mDatabind.webLayout.invisible()
                        mDatabind.emptyLayout.visible()
                    }
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    // Each new load starts without the last one's failure.
                    mainFrameFailed = false
                }

                override fun onProgressChanged(
                    view: WebView?,
                    newProgress: Int,
                ) {
                }

                // The body is empty, so an HTTP error status such as 404 still counts as a
                // finished page and shows the web layout.
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    response: WebResourceResponse?,
                ) {
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    // A main-frame error sets the flag until the next load starts, so
                    // onPageFinished for the failed load cannot hide the empty layout again;
                    // subresource errors never set it.
                    if (!mainFrameFailed) {
                        mDatabind.webLayout.visible()
                        mDatabind.emptyLayout.invisible()
                    }
                }
            }
    }

    private fun initSystemUi() {
        ResourceUtils.transparentStatusBar(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        initSystemUi()
        // A view that already has a parent must be removed from it first, because addView throws
        // IllegalStateException for such a child.
        if (webView.parent != null) {
            val group = webView.parent as ViewGroup
            group.removeView(webView)
        }
        mDatabind.webLayout.addView(webView)
        initWebView()
        // The empty layout shows until onPageFinished runs for a load without a main-frame error.
        // When the configured URL is null or empty, nothing is loaded and the empty layout stays
        // visible.
        mDatabind.webLayout.invisible()
        mDatabind.emptyLayout.visible()
        if (AppConfigModel
                .mAppConfigBean.app_h5_url
                .isNullOrEmpty()
        ) {
        } else {
            webView.loadUrl(AppConfigModel.mAppConfigBean.app_h5_url ?: "")
        }
        // The URL is logged even when nothing was loaded, in which case the log shows null or an
        // empty value.
        Logger.logDebug("EXB_TEST", "tool load url ${AppConfigModel.mAppConfigBean.app_h5_url}")
    }

    override fun onBackPressed() {
        // Back first steps through the web history, and the activity finishes only when there is
        // no page left to go back to.
        if (!goBackInWebView()) {
            finish()
        }
    }

    /** 若工具页内嵌 [ExbWebView] 可回退，则回退一步并返回 true；否则 false。 */
    private fun goBackInWebView(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
            return true
        }
        return false
    }

    /**
     * 在 UI 线程处理 JS 下发的 URL：jumpToDestroyAccount 跳转注销账号，
     * 其余地址交给 [WebViewActivity]。
     */
    private fun postUrlToUiThread(
        activity: ToolMainWebActivity,
        url: String,
    ) {
        // runOnUiThread runs the block at once when already on the UI thread, and otherwise posts
        // it to that thread.
        activity.runOnUiThread {
            handleJsUrl(url, activity)
        }
    }

    private fun handleJsUrl(
        url: String,
        activity: ToolMainWebActivity,
    ) {
        // Only this exact string opens account deletion; any other value, even one that is not a
        // URL, is opened in WebViewActivity.
        if (url == "jumpToDestroyAccount") {
            AccountDestroyRouter.open(activity)
        } else {
            val intent = Intent(activity, WebViewActivity::class.java)
            // The new screen gets the URL, empty Title and Task values, and isShowClose set to
            // false.
            val bundle = Bundle()
            bundle.putString("Url", url)
            bundle.putString("Title", "")
            bundle.putString("Task", "")
            bundle.putBoolean("isShowClose", false)
            intent.putExtras(bundle)
            activity.startActivity(intent)
            // 关闭转场动画
            activity.overridePendingTransition(0, 0)
        }
    }
}
