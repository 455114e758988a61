/*
 * Loads pages in hidden WebViews ahead of time, keyed by URL, and hands them to screens later.
 * preloadWebView creates a view, loads the URL cache-first with offscreen prerastering, and stores
 * it. takeWebView removes the stored view, turns prerastering off and rebinds it to the caller's
 * context. When nothing is stored, it builds a new PreloadWebView that starts loading. Taking a
 * view removes its entry, so a later preload of the same URL builds a new one.
 */
package com.gallalor.feed.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.util.AttributeSet
import android.webkit.WebSettings
import android.webkit.WebView
import com.gallalor.common.webview.JsInteraction

object ExbWebViewPreloadHolder {

    private val preloadedViews = HashMap<String, ExbWebView>()

    fun preloadWebView(
        url: String,
        context: Context,
        finishCallback: () -> Unit = {},
    ) {
        // When the URL is already stored, this returns without invoking the new finishCallback.
        if (preloadedViews[url] != null) {
            return
        }
        val view = WebViewFactory.create(context)
        view.addJavascriptInterface(PreloadJsInteraction(), "android")
        // Kept in a var so the callback fires at most once and is then dropped, together with the
        // listener.
        var callback: (() -> Unit)? = finishCallback
        view.webLoadingListener = object : WebViewClientListener {
            override fun onPageFinished(webView: WebView?, url: String?) {
                // onPageFinished can arrive before progress reaches 100, for example during a
                // redirect. Only a finish at full progress counts.
                if ((webView?.progress ?: 0) >= 100) {
                    callback?.invoke()
                    callback = null
                    view.webLoadingListener = null
                }
            }
        }
        view.settings.offscreenPreRaster = true
        view.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        view.loadUrl(url)
        preloadedViews[url] = view
    }

    fun takeWebView(url: String, context: Context): ExbWebView {
        val view = preloadedViews.remove(url)
        if (view != null) {
            // Prerastering is only wanted while the view is offscreen, so it is turned off once a
            // screen takes it.
            view.settings.offscreenPreRaster = false
            // The page now belongs to the screen that takes it (WebViewFactory's wrapper).
            (view.context as? MutableContextWrapper)?.baseContext = context
            return view
        }
        return PreloadWebView(context).also { it.loadUrl(url) }
    }

    /**
     * PreloadWebView supported a transparent remove/add JavascriptInterface.
     */
    class PreloadWebView : ExbWebView {
        constructor(context: Context) : this(context, null)
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
        constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
        )

        private val interfaces = HashMap<String, Any?>()

        @SuppressLint("JavascriptInterface")
        override fun addJavascriptInterface(`object`: Any, name: String) {
            val js = interfaces[name]
            if (js != null && js is PreloadJsInteraction && `object` is JsInteraction) {
                js.pager = `object`.pager
                js.pageNavigator = `object`.pageNavigator
                js.adCallback = `object`.adCallback
            }
            super.addJavascriptInterface(`object`, name)
            interfaces[name] = `object`
        }

        override fun removeJavascriptInterface(name: String) {
            super.removeJavascriptInterface(name)
            // The entry stays with a null value, so a later add under this name skips the field
            // copy.
            interfaces[name] = null
        }
    }

    class PreloadJsInteraction: ExbJsInteraction(){

    }
}
