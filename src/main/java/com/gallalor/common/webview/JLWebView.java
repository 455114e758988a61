/*
 * Sets up the view once per construction and relays its client callbacks to one optional listener.
 * Each callback reads the listener when it fires, so the listener can be swapped at any time, and
 * every relay runs after the default handling. File uploads take a round trip: onShowFileChooser
 * keeps the page's callback and starts a chooser from the hosting activity, and that activity must
 * hand the result back through onFileChosen. At most one request is pending.
 */
package com.gallalor.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import unnamed.WebLoadingListener;

/**
 * The app's in-app browser view: JavaScript and DOM storage on, page events handed to a
 * {@link WebLoadingListener}, and the page's file chooser answered through the hosting activity
 * (its onActivityResult passes the result to {@link #onFileChosen}).
 */
public class JLWebView extends WebView {

    /**
     * Request code the hosting activity must match before calling onFileChosen.
     */
    public static final int REQUEST_FILE_CHOOSER = 0x4A4C;

    private WebLoadingListener webLoadingListener;
    /**
     * The page waits on this callback until it receives a value; it is null when no request is
     * pending.
     */
    private ValueCallback<Uri[]> filePathCallback;

    public JLWebView(Context context) {
        // The cast picks the attribute-set constructor, so init runs on all three paths; a bare
        // null would match two constructors.
        this(context, (AttributeSet) null);
    }

    public JLWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JLWebView(Context context, WebLoadingListener listener) {
        this(context, (AttributeSet) null);
        // Set after init. The clients read this field on each callback, so the value set here is
        // the one they use.
        webLoadingListener = listener;
    }

    public WebLoadingListener getWebLoadingListener() {
        return webLoadingListener;
    }

    public void setWebLoadingListener(WebLoadingListener listener) {
        webLoadingListener = listener;
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (webLoadingListener != null) {
                    webLoadingListener.onUrlLoading(view, url);
                }
                // Returning false lets the WebView load the URL; the listener is told but cannot
                // stop the load.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (webLoadingListener != null) {
                    webLoadingListener.onPageStarted(view, url, favicon);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (webLoadingListener != null) {
                    webLoadingListener.onPageFinished(view, url);
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
                if (webLoadingListener != null) {
                    webLoadingListener.onLoadResource(view, url);
                }
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Fires for failing subresources too, so one page can produce several errors.
                super.onReceivedError(view, request, error);
                if (webLoadingListener != null) {
                    webLoadingListener.onReceivedError(view, request, error);
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                if (webLoadingListener != null) {
                    webLoadingListener.onReceivedHttpError(view, request, errorResponse);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (webLoadingListener != null) {
                    webLoadingListener.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // startActivityForResult needs an activity, so a view built on a wrapped context
                // lands here. Returning false leaves the callback unanswered by this view.
                if (!(getContext() instanceof Activity)) {
                    return false;
                }
                if (filePathCallback != null) {
                    // Answering a still-pending earlier request with null cancels it, so that
                    // request does not stay open.
                    filePathCallback.onReceiveValue(null);
                }
                filePathCallback = callback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("*/*");
                ((Activity) getContext()).startActivityForResult(Intent.createChooser(intent, null), REQUEST_FILE_CHOOSER);
                // Returning true means this view now owns the callback and must answer it.
                return true;
            }
        });
    }

    /**
     * Hands the chosen files (null when the user chose none) to the page that asked.
     */
    public void onFileChosen(Uri[] results) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(results);
            // Cleared after delivery, so a second result for the same request is ignored.
            filePathCallback = null;
        }
    }
}
