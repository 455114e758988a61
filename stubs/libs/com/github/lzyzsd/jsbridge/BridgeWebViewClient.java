// Stands in for lzyzsd's JsBridge (com.github.lzyzsd.jsbridge), which no registry here serves:
// the web-view client that hands the page's bridge messages (yy:// URLs) to the BridgeWebView
// and gives every loaded page the script side of the bridge.
package com.github.lzyzsd.jsbridge;

import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    /** A yy:// URL carries one message from the page; it is taken here and never loaded. */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.SCHEME)) {
            webView.handleMessageFromPage(Uri.decode(url.substring(BridgeWebView.SCHEME.length())));
            return true;
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.evaluateJavascript(BridgeWebView.PAGE_SCRIPT, null);
    }
}
