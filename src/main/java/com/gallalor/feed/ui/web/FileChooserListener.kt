/*
 * Lets a WebView host answer file-input requests; returning true means it will call
 * filePathCallback itself.
 */
package com.gallalor.feed.ui.web

import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

interface FileChooserListener {
    fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams): Boolean
}
