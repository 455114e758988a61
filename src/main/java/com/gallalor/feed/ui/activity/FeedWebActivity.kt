/*
 * Shows a web page in an ExbWebView taken from ExbWebViewPreloadHolder for the URL passed in the
 * "Url" extra, and connects that page to the activity. initView attaches the view, sets it up,
 * loads the URL only if it differs from the current one, and keeps the view invisible until the
 * page has loaded. Back presses, close and back requests, and navigation messages all come from
 * the page through handlers and the "android" JavaScript interface. Navigation messages either
 * open the account-destroy screen or start another instance of this activity.
 */
package com.gallalor.feed.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import com.alibaba.android.arouter.facade.annotation.Route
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
class FeedWebActivity : BaseDbActivity<FeedWebViewModel, ActivityFeedWbLayoutBinding>() {

    /**
     * Every use goes through safe calls, so a null view makes initWebView return early and skips
     * loading.
     */
    private var webView: ExbWebView? = null

    /**
     * The fade-out here pairs with the fade-in set in initView, so the screen fades in and out
     * without a slide.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, R.anim.verify_activity_fade_out)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ResourceUtils.transparentStatusBar(this)
        overridePendingTransition(R.anim.verify_activity_fade_in, 0)
        val url = intent?.extras?.getString("Url") ?: ""
        webView = ExbWebViewPreloadHolder.takeWebView(url, this)

        // A preloaded web view may still be attached to another parent
        if (webView?.parent != null) {
            (webView?.parent as ViewGroup).removeView(webView)
        }
        mDatabind.container.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        initWebView()

        // A view already at this URL is not reloaded; a different or empty current URL triggers
        // loadUrl.
        if (webView?.url != url) {
            webView?.loadUrl(url)
        }
        // The view stays hidden until isFinish reports true; otherwise onPageFinished reveals it
        // later.
        if (webView?.isFinish() != true) {
            webView?.invisible()
        }

        Logger.logDebug("EXB_TEST", "feed load url $url")
    }

    /**
     * super is not called, so the activity leaves only when the page's "navigoBack" handler calls
     * back and there is no history left.
     */
    override fun onBackPressed() {
        webView?.callHandler("navigoBack", "{}") { data -> onNavigoBack(data) }
    }

    /**
     * The payload is ignored: with history, the view steps back one page; without history, the
     * activity closes.
     */
    private fun onNavigoBack(data: String?) {
        if (!goBackIfPossible()) {
            finish()
        }
    }

    private fun goBackIfPossible(): Boolean {
        if (webView?.canGoBack() == true) {
            webView?.goBack()
            return true
        }
        return false
    }

    /**
     * Only the exact string "jumpToDestroyAccount" is special; any other message is treated as a
     * URL and opens a new FeedWebActivity on top of this one.
     */
    private fun handleJsMessage(url: String, activity: Activity) {
        if (url == "jumpToDestroyAccount") {
            AccountDestroyRouter.open(activity)
        } else {
            start(activity, url)
        }
    }

    /**
     * The bridges are installed before initView calls loadUrl, so they exist when the page starts
     * running.
     */
    private fun initWebView() {
        val exbWebView = webView ?: return
        exbWebView.webFileChooser = DefaultWebFileChooser(this)
        val exbJsInteraction: JsInteraction = ExbJsInteraction()
        exbJsInteraction.pageNavigator = { message -> dispatchJsMessage(message) }
        // Each callback launches in lifecycleScope, which runs finish on the main thread and drops
        // the call once the activity is destroyed.
        exbJsInteraction.pager = (object : JsCallback {
            override fun onClose() {
                lifecycleScope.launch {
                    finish()
                }
            }

            override fun onClose(vararg args: String) {
                lifecycleScope.launch {
                    finish()
                }
            }

            override fun onBackPager() {
                lifecycleScope.launch {
                    if (!goBackIfPossible()) {
                        finish()
                    }
                }
            }
        })
        exbWebView.addJavascriptInterface(exbJsInteraction, "android")
        ExbWebJsHandler.registerAllHandler(exbWebView, this)
        // Tell the page when the soft keyboard is shown or hidden
        KeyboardHelper.setKeyboardListener(this) { show ->
            exbWebView.loadUrl("javascript:keyUpResize($show)")
        }
        // Only onPageFinished adds behaviour; the other overrides just defer to the listener
        // defaults.
        exbWebView.webLoadingListener = (object : WebViewClientListener {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Reveal the hidden web view shortly after the page has fully loaded
                if (exbWebView.progress >= 100 && exbWebView.visibility != View.VISIBLE) {
                    // The reveal waits 500 ms and is skipped if the activity is finishing or
                    // destroyed by then, so a closing screen is never shown.
                    exbWebView.postDelayed({
                        if (!isDestroyedOrFinishing()) {
                            exbWebView.visible()
                        }
                    }, 500L)
                }
            }
        })
    }

    /**
     * runOnUiThread moves the message to the main thread, because starting activities and routing
     * must not run on the thread the bridge calls from.
     */
    private fun dispatchJsMessage(message: String) {
        runOnUiThread { handleJsMessage(message, this) }
    }

    companion object {
        fun start(context: Context, url: String) {
            val intent = Intent(context, FeedWebActivity::class.java)
            val bundle = Bundle()
            bundle.putString("Url", url)
            intent.putExtras(bundle)
            // Starting an activity from a non-Activity context such as the application requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
