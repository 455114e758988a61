/*
 * Shows the app's main H5 page in a WebView taken from a preload holder, moving it into this
 * screen's container and loading the configured URL only when the view is not already on it.
 * initView runs first and calls initWebView, which wires a loading listener, a JavaScript bridge,
 * native handlers and keyboard resize notices into that same view. JS messages either open the
 * account-destroy screen or start a FeedWebActivity, while close and back requests from the page
 * finish the activity or step back in history. The back button first asks the page through
 * "navigoBack", then tries WebView history, then moves the task to the back or finishes.
 */
package com.gallalor.feed.ui.activity

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.facade.annotation.Route
import com.gallalor.common.model.AppConfigModel
import com.gallalor.common.utils.ClickUtil
import com.gallalor.common.webview.JsInteraction
import com.gallalor.feed.R
import com.gallalor.feed.databinding.ActivityFeedWbLayoutBinding
import com.gallalor.feed.ui.web.DefaultWebFileChooser
import com.gallalor.feed.ui.web.ExbJsInteraction
import com.gallalor.feed.ui.web.ExbWebJsHandler
import com.gallalor.feed.ui.web.ExbWebView
import com.gallalor.feed.ui.web.ExbWebViewPreloadHolder
import com.gallalor.feed.ui.web.WebViewClientListener
import com.gallalor.feed.viewmodel.FeedWebViewModel
import com.gallalor.mvvm.base.BaseDbActivity

import kotlinx.coroutines.launch

import me.hgj.jetpackmvvm.ext.view.invisible
import me.hgj.jetpackmvvm.ext.view.visible

import unnamed.AccountDestroyRouter
import unnamed.JsCallback
import unnamed.KeyboardHelper
import unnamed.Logger
import unnamed.ResourceUtils

@Route(path = "/library_mvvm/MainActivity")
class FeedMainWebActivity : BaseDbActivity<FeedWebViewModel, ActivityFeedWbLayoutBinding>() {

    /**
     * Null until initView assigns the preloaded view, so every use goes through a safe call or a
     * local copy.
     */
    private var webView: ExbWebView? = null

    override fun initView(savedInstanceState: Bundle?) {
        setupSystemBars()

        // Falls back to an empty string when the config has no URL; the same value is handed to
        // the holder and compared before loading.
        val loadUrl = AppConfigModel.mAppConfigBean.app_h5_url ?: ""
        val preload = ExbWebViewPreloadHolder.takeWebView(loadUrl, this)
        webView = preload

        // A View can have only one parent, so addView below would throw IllegalStateException if
        // the preloaded view were still attached elsewhere.
        if (preload.parent != null) {
            (webView?.parent as ViewGroup).removeView(webView)
        }
        mDatabind.webContainer.addView(webView, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))

        mDatabind.errorLayout.reloadBtn.setOnClickListener { view ->
            if (ClickUtil.checkClickEnabled("reload_btn", 300)) {
                webView?.reload()
            }
        }

        initWebView()

        // Skips loading when the preloaded view already shows this URL, so its loaded content is
        // kept.
        if (webView?.url != loadUrl) {
            webView?.loadUrl(loadUrl)
        }

        // Hidden until the page finishes; onPageFinished makes it visible again.
        if (webView?.isFinish() != true) {
            webView?.invisible()
        }

        Logger.logDebug("EXB_TEST", "feed load url ${AppConfigModel.mAppConfigBean.app_h5_url}")
    }

    private fun setupSystemBars() {
        ResourceUtils.transparentStatusBar(this)
    }

    /**
     * Returns true only when a history step was taken, so callers can finish or exit only when
     * there is nothing to go back to.
     */
    private fun goBackIfPossible(): Boolean {
        return if (webView?.canGoBack() == true) {
            webView?.goBack()
            true
        } else {
            false
        }
    }

    private fun initWebView() {
        val wv = webView ?: return
        wv.webFileChooser = DefaultWebFileChooser(this)

        wv.webLoadingListener = object : WebViewClientListener {
            override fun onProgressChanged(view: WebView?, progress: Int) {
                super.onProgressChanged(view, progress)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                if (error?.errorCode == WebViewClient.ERROR_HOST_LOOKUP || error?.errorCode == WebViewClient.ERROR_CONNECT || error?.errorCode == WebViewClient.ERROR_TIMEOUT) {
                    lifecycleScope.launch {
                        if (isDestroyedOrFinishing()) return@launch
                    }
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // Runs on lifecycleScope and checks the activity state first, so the binding is
                // not touched after the screen is gone.
                lifecycleScope.launch {
                    if (isDestroyedOrFinishing()) return@launch
                    mDatabind.errorLayout.errorTopLayout.invisible()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Reveals the view only once progress has reached 100 and it is still hidden; the
                // 500 ms delay is followed by a fresh isDestroyedOrFinishing check, since the
                // activity may close during the wait.
                if (wv.progress >= 100 && wv.visibility != View.VISIBLE) {
                    wv.postDelayed({
                        if (isDestroyedOrFinishing()) return@postDelayed
                        wv.visible()
                    }, 500)
                }
            }
        }

        val jsInteraction: JsInteraction = ExbJsInteraction().apply {
            // WebView calls JavaScript interface methods on a background thread, so navigation is
            // moved to the UI thread before starting activities.
            pageNavigator = { url ->
                runOnUiThread { onJsMessage(url) }
            }
            pager = object : JsCallback {
                override fun onClose() {
                    lifecycleScope.launch { finish() }
                }

                override fun onClose(vararg args: String) {
                    lifecycleScope.launch { finish() }
                }

                // A back request from the page steps back in WebView history, and finishes the
                // activity only when there is no history left.
                override fun onBackPager() {
                    lifecycleScope.launch {
                        if (!goBackIfPossible()) finish()
                    }
                }
            }
        }
        // Exposes the bridge to page scripts as the global object "android".
        wv.addJavascriptInterface(jsInteraction, "android")

        ExbWebJsHandler.registerAllHandler(wv, this)

        // Passes the keyboard state to the page's keyUpResize function by loading a javascript:
        // URL.
        KeyboardHelper.setKeyboardListener(this) { show ->
            wv.loadUrl("javascript:keyUpResize($show)")
        }
    }

    private fun onJsMessage(url: String) {
        // "jumpToDestroyAccount" opens its own screen; every other url opens a
        // FeedWebActivity.
        if (url == "jumpToDestroyAccount") {
            AccountDestroyRouter.open(this)
        } else {
            FeedWebActivity.start(this, url)
            overridePendingTransition(R.anim.verify_activity_fade_in, R.anim.verify_activity_fade_out)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        val wv = webView
        // When isFinish reports true the page is asked first; its reply data is ignored and the
        // history check or exit then runs in the callback.
        if (wv?.isFinish() == true) {
            wv.callHandler("navigoBack", "{}") { data ->
                if (!goBackIfPossible()) {
                    exitOrMoveToBack()
                }
            }
        } else {
            exitOrMoveToBack()
        }
    }

    private fun exitOrMoveToBack() {
        // As the root of its task, the activity moves the task to the back instead of closing;
        // moveTaskToBack returns false when it could not, and then the activity finishes.
        if (isTaskRoot) {
            val moved = this@FeedMainWebActivity.moveTaskToBack(true)
            if (!moved) {
                finish()
            }
        } else {
            finish()
        }
    }
}
