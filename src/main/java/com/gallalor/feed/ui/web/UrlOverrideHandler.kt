package com.gallalor.feed.ui.web

import android.content.Intent
import android.net.Uri
import android.webkit.WebView

object UrlOverrideHandler {

    /**
     * Web addresses load in the view; any other scheme (tel:, weixin:, alipays:, an app's deep
     * link) goes to the app that handles it, or is dropped when none does.
     */
    fun shouldOverride(view: WebView, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        // A url without a scheme is also left to the view.
        val scheme = Uri.parse(url).scheme?.lowercase() ?: return false
        if (scheme == "http" || scheme == "https" || scheme == "file" || scheme == "about" || scheme == "javascript") {
            return false
        }
        try {
            // NEW_TASK because the view's context may be a wrapper rather than an Activity.
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // True even when no app took the url, so the view never tries to load that scheme.
        return true
    }
}
