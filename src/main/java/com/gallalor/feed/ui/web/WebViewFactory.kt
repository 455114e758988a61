package com.gallalor.feed.ui.web

import android.content.Context
import android.content.MutableContextWrapper

object WebViewFactory {

    /**
     * A web view for preloading: its context is a wrapper, so the page can later be shown in the
     * screen that takes it.
     */
    fun create(context: Context): ExbWebView {
        // Before attaching, the screen that takes it swaps its own context in with setBaseContext.
        return ExbWebViewPreloadHolder.PreloadWebView(MutableContextWrapper(context))
    }
}
