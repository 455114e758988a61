/*
 * Exposes preloadPager to page JavaScript. Only http or https URLs pass, and they are handed to
 * ExbWebViewPreloadHolder with the application context, inside a mainScope coroutine.
 */
package com.gallalor.feed.ui.web

import android.net.Uri
import android.util.Log
import android.webkit.JavascriptInterface
import com.gallalor.common.app.App
import com.gallalor.common.webview.JsInteraction
import kotlinx.coroutines.launch

open class ExbJsInteraction : JsInteraction() {

    @JavascriptInterface
    fun preloadPager(url: String) {
        Log.v("JsInteraction", "preloadPager = " + url)
        if (!isWebUrl(url)) {
            return
        }
        mainScope.launch {
            ExbWebViewPreloadHolder.preloadWebView(url, App.instance)
        }
    }

    private fun isWebUrl(url: String): Boolean {
        // A string without a scheme, such as a relative path like "a/b", yields null and returns
        // false.
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        return scheme == "http" || scheme == "https"
    }
}
