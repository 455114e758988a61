/*
 * A BridgeWebView that applies its settings once when built and forwards chrome and page-loading
 * events to optional listeners. It also binds itself to a host lifecycle. When it is attached to a
 * window, it looks up a LifecycleOwner from its context and adds one shared observer. On resume
 * and pause, that observer resumes or pauses the WebView and registers or unregisters a network
 * callback. The callback switches the cache mode and reloads when connectivity returns. When the
 * host is destroyed, the view clears its listeners, detaches from its parent and is destroyed. A
 * finish flag tracks whether the current page has reached full progress.
 */
package com.gallalor.feed.ui.web

import android.annotation.SuppressLint
import android.content.Context
import android.content.MutableContextWrapper
import android.graphics.Bitmap
import android.net.ConnectivityManager
import android.net.Network
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.github.lzyzsd.jsbridge.BridgeWebView
import com.github.lzyzsd.jsbridge.BridgeWebViewClient
import unnamed.Logger
import unnamed.NetworkMonitor

open class ExbWebView : BridgeWebView {

    /**
     * These getters read lazy fields declared further down. They work only once property
     * initialization has reached those declarations, which is already true by the time the init
     * block calls initSettings.
     */
    val networkMonitor: NetworkMonitor get() = networkMonitorLazy.value
    val networkCallback: ConnectivityManager.NetworkCallback get() = networkCallbackLazy.value
    val observer: DefaultLifecycleObserver get() = observerLazy.value

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Its setter is private and only releaseWebView assigns it, so onAttachedToWindow falls back
     * to findLifecycleOwner.
     */
    var hostLifecycleOwner: LifecycleOwner? = null
        private set
    /**
     * Both listeners are optional, and releaseWebView sets them to null. Each callback site checks
     * for null, so events that arrive after that call reach nobody.
     */
    var webLoadingListener: WebViewClientListener? = null
    var webFileChooser: FileChooserListener? = null

    private val chromeClient = object : WebChromeClient() {
        override fun onProgressChanged(webView: WebView, newProgress: Int) {
            // Marks the page finished at full progress. Together with setFinish(false) in
            // onPageStarted, the flag follows each navigation: a redirect clears it again until
            // the new page reaches 100.
            if (newProgress == 100) {
                setFinish(true)
            }
            webLoadingListener?.onProgressChanged(webView, newProgress)
        }

        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>>,
            fileChooserParams: FileChooserParams
        ): Boolean {
            // With no chooser listener this returns false, so filePathCallback is never invoked
            // and the WebView does its default handling.
            return webFileChooser?.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                    ?: false
        }
    }

    private fun pauseWebView() {
        log("onHostPause")
        onPause()
    }

    private fun resumeWebView() {
        log("onHostResume")
        onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initSettings() {
        // config WebView
        settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            databaseEnabled = true
            domStorageEnabled = true
            allowFileAccessFromFileURLs = true
            loadsImagesAutomatically = true
            allowContentAccess = true
            allowUniversalAccessFromFileURLs = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS

            setSupportZoom(false)
            builtInZoomControls = false
            useWideViewPort = true
            setSupportMultipleWindows(true)
            setGeolocationEnabled(true)

            @Suppress("DEPRECATION")
            pluginState = WebSettings.PluginState.ON_DEMAND

            // The first cache mode follows connectivity at construction time. When offline,
            // LOAD_CACHE_ELSE_NETWORK serves cached content even when it has expired.
            cacheMode = if (networkMonitor.isConnected()) {
                WebSettings.LOAD_DEFAULT
            } else {
                WebSettings.LOAD_CACHE_ELSE_NETWORK
            }

            mediaPlaybackRequiresUserGesture = false
            defaultTextEncodingName = "utf-8"
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }
    }

    private val networkMonitorLazy = lazy {
        NetworkMonitor(context)
    }

    private val networkCallbackLazy = lazy {
        object : ConnectivityManager.NetworkCallback() {
            /**
             * Captured when networkCallback is first read, which is the first host onResume, not
             * when the view is built.
             */
            private var wasConnected = networkMonitor.isConnected()

            override fun onAvailable(network: Network) {
                // Connectivity callbacks run off the UI thread. Posting keeps the settings changes
                // and reload() on the view's thread, and in the order they arrived.
                post {
                    settings.cacheMode = WebSettings.LOAD_DEFAULT
                    // Reloads only on a change from offline to online. For example, onLost
                    // followed by onAvailable reloads once, while a second onAvailable with no
                    // loss in between only resets the cache mode.
                    if (!wasConnected) {
                        reload()
                    }
                    wasConnected = true
                }
            }

            override fun onLost(network: Network) {
                post {
                    wasConnected = false
                    settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                }
            }
        }
    }

    private val observerLazy = lazy {
        object : DefaultLifecycleObserver {
            /**
             * The network callback is registered only between resume and pause, so cache switching
             * and auto-reload stop while the host is in the background.
             */
            override fun onResume(owner: LifecycleOwner) {
                resumeWebView()
                networkMonitor.register(networkCallback)
            }

            override fun onPause(owner: LifecycleOwner) {
                pauseWebView()
                networkMonitor.unregister(networkCallback)
            }

            override fun onDestroy(owner: LifecycleOwner) {
                handleHostDestroy()
            }
        }
    }

    /**
     * This block must stay below the lazy declarations. Kotlin runs initializers in declaration
     * order, so if it came first, networkMonitorLazy would still be null when initSettings reads
     * networkMonitor.
     */
    init {
        super.setWebChromeClient(chromeClient)
        initSettings()
    }

    private fun addLifecycleObserver(owner: LifecycleOwner) {
        log("addLifecycleObserver")
        // A single lazy observer instance is used each time. A LifecycleRegistry ignores an
        // observer it already holds, so reattaching the view to a window does not register it
        // twice.
        owner.lifecycle.addObserver(observer)
    }

    /**
     * Helper log method
     */
    private fun log(message: String) {
        Logger.logInfo(TAG, message)
    }

    /**
     * Only a direct LifecycleOwner, or a MutableContextWrapper whose base is one, is recognised.
     * Any other wrapper gives null, and the view then gets no lifecycle-driven pause, network
     * callback or destroy.
     */
    private fun findLifecycleOwner(context: Context): LifecycleOwner? {
        if (context is LifecycleOwner) {
            return context
        }

        // The host may be wrapped in a MutableContextWrapper.
        if (context is MutableContextWrapper && context.baseContext is LifecycleOwner) {
            return context.baseContext as LifecycleOwner
        }

        return null
    }

    private fun handleHostDestroy() {
        log("onHostDestroy")
        releaseWebView()
    }

    /**
     * Listeners and the chrome client are cleared first, so teardown does not call back into the
     * host. Removing the view from its parent comes before destroy(), which WebView requires.
     */
    private fun releaseWebView() {
        hostLifecycleOwner = null
        webLoadingListener = null
        webFileChooser = null
        setWebChromeClient(null)
        (parent as? ViewGroup)?.removeView(this)
        destroy()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        log("onAttachedToWindow : $context")
        // For a preloaded view, this runs after takeWebView has swapped its wrapper's base
        // context. The lookup therefore finds the screen that took the view, not the context it
        // was created with.
        val lifecycleOwner = hostLifecycleOwner ?: findLifecycleOwner(context)
        lifecycleOwner?.let {
            addLifecycleObserver(it)

        }

    }

    private var finish = false
    fun setFinish(finished: Boolean) {
        finish = finished
    }

    fun isFinish(): Boolean {
        return finish
    }


    /**
     * Each override calls super first so the bridge client handles events before the listeners are
     * told.
     */
    override fun generateBridgeWebViewClient(): BridgeWebViewClient {
        return object : BridgeWebViewClient(this) {
            override fun onPageFinished(webView: WebView, url: String?) {
                super.onPageFinished(webView, url)
                webLoadingListener?.onPageFinished(webView, url)
                Log.d("ExbWebView", "onPageFinished url = $url")
            }

            override fun onPageStarted(webView: WebView, url: String?, favicon: Bitmap?) {
                super.onPageStarted(webView, url, favicon)
                webLoadingListener?.onPageStarted(webView, url, favicon)
                Log.d("ExbWebView", "onPageStarted url = $url")
                setFinish(false)
            }

            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError,
            ) {
                super.onReceivedError(view, request, error)
                webLoadingListener?.onReceivedError(view, request, error)
                Log.d(
                    "ExbWebView",
                    "onReceivedError ${request.url}  ${error.errorCode}  ${error.description}"
                )
            }


            override fun onReceivedHttpError(
                view: WebView,
                request: WebResourceRequest,
                errorResponse: WebResourceResponse,
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                webLoadingListener?.onReceivedHttpError(view, request, errorResponse)
                Log.d("ExbWebView", "onReceivedHttpError ${request.url}  ${errorResponse.data}")
            }

            override fun shouldOverrideUrlLoading(
                view: WebView, url: String?,
            ): Boolean {
                // When the bridge client consumes the URL, UrlOverrideHandler is not consulted.
                if (super.shouldOverrideUrlLoading(view, url)) {
                    return true
                }
                return UrlOverrideHandler.shouldOverride(view, url)
            }
        }
    }

    companion object {
        private const val TAG = "ExbWebView"
    }
}
