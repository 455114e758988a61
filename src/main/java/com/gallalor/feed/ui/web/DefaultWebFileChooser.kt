/*
 * Connects a WebView's file-input request to the system picker for images and hands the chosen URI
 * back to the page. onShowFileChooser keeps the page's callback and starts a GET_CONTENT intent
 * through a launcher registered when the object is built. handleResult then answers that callback
 * once and drops it. Because registration happens in the field initializer, the object has to be
 * created before the activity is started.
 */
package com.gallalor.feed.ui.web

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity

class DefaultWebFileChooser(private val activity: AppCompatActivity): FileChooserListener {
    private val fileChooserLauncher: ActivityResultLauncher<Intent> =
        activity.registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {
            //这里是处理用户选择文件或者拍照的回调
            handleResult(it)
        })
    /**
     * Holds the page's pending callback; it is set on each request and is null once answered.
     */
    private var fileCallback: ValueCallback<Array<Uri>>? = null

    private fun handleResult(result: ActivityResult) {
        Log.i("DefaultWebFileChooser", "result code is:${result.resultCode}")
        Log.i("DefaultWebFileChooser", "value is ${result.data?.getStringExtra("key")}")
        var results: Array<Uri>? = null
        // Only the single data URI of a successful result is read; otherwise the page gets null,
        // which tells it the choice was cancelled.
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // If the returned intent has no data string, results stays null, the same as a cancel.
            results = result.data?.dataString?.let { arrayOf(Uri.parse(it)) }
        }
        fileCallback?.onReceiveValue(results)
        fileCallback = null
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        // Replaces any callback still pending from an earlier request.
        fileCallback = filePathCallback
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        // Only images are offered, since fileChooserParams is not read.
        intent.setType("image/*") //选择图片
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        Log.d("ExbWebView", "onShowFileChooser ")
        try {
            fileChooserLauncher.launch(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Nothing was opened, so the callback is not kept and WebView answers the page itself.
            fileCallback = null
            return false
        }
        // Returning true tells WebView that handleResult will answer the callback later.
        return true
    }
}
