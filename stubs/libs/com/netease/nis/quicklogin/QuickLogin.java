// Stands in for NetEase's quick-login SDK (com.netease.nis.quicklogin), which no registry here
// serves: a plain stand-in for the carrier one-tap sign-in service;
// there is no carrier network here, so pre-fetching the number and one-pass both report failure
// through their listeners (on the main thread).
package com.netease.nis.quicklogin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

public class QuickLogin {
    /** Failure code of one-pass: no carrier (cellular) network to take the number from. */
    public static final int CODE_NO_CARRIER_NETWORK = -1;
    private static final String NO_CARRIER_NETWORK = "no carrier network on this device";
    private static final QuickLogin INSTANCE = new QuickLogin();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static QuickLogin getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String businessId) {
    }

    public void clearScripCache(Context context) {
    }

    /**
     * Both timeouts are ignored here because each request reports failure at once. The SDK applies
     * them to its number requests.
     */
    public void setPrefetchNumberTimeout(int millis) {
    }

    public void setFetchNumberTimeout(int millis) {
    }

    public void setUnifyUiConfig(UnifyUiConfig config) {
    }

    public void prefetchMobileNumber(QuickLoginPreMobileListener listener) {
        mainHandler.post(() -> listener.onGetMobileNumberError("",
                "[" + CODE_NO_CARRIER_NETWORK + "] " + NO_CARRIER_NETWORK));
    }

    public void onePass(QuickLoginTokenListener listener) {
        mainHandler.post(() -> listener.onGetTokenError("", CODE_NO_CARRIER_NETWORK, NO_CARRIER_NETWORK));
    }

    /** Closes the sign-in page; this stand-in never opens one. */
    public void quitActivity() {
    }
}
