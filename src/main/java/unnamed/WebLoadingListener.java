/*
 * Carries a WebView's loading events as empty default methods: the URL request, page start,
 * progress, resource loads and finish, plus request and HTTP errors.
 */
package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

/**
 * Page events of a JLWebView; an implementer overrides the ones it needs.
 */
public interface WebLoadingListener {

    default void onUrlLoading(WebView view, String url) {
    }

    default void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    default void onPageFinished(WebView view, String url) {
    }

    /**
     * newProgress is the page's load progress, from 0 to 100.
     */
    default void onProgressChanged(WebView view, int newProgress) {
    }

    default void onLoadResource(WebView view, String url) {
    }

    default void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
    }

    /**
     * Called when the server answers with an HTTP error status, apart from the connection errors
     * reported above.
     */
    default void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
    }
}
