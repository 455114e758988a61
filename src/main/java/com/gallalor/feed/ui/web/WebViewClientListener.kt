/*
 * Optional hooks for page-load, progress and error events from a WebView. Every method has an
 * empty default body, so an implementer overrides only the events it needs.
 */
package com.gallalor.feed.ui.web

import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView

interface WebViewClientListener {

    fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {

    }

    fun onPageFinished(view: WebView?, url: String?) {

    }

    fun onProgressChanged(view: WebView?, newProgress: Int) {

    }

    fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {

    }

    fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {

    }
}
