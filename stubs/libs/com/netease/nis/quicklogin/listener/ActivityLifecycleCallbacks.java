// Stands in for NetEase's quick-login SDK (com.netease.nis.quicklogin), which no registry here
// serves: a plain stand-in for the carrier one-tap sign-in service;
// the sign-in page's lifecycle.
package com.netease.nis.quicklogin.listener;

import android.app.Activity;

public interface ActivityLifecycleCallbacks {
    void onCreate(Activity activity);

    void onStart(Activity activity);

    void onResume(Activity activity);

    void onPause(Activity activity);

    void onStop(Activity activity);

    void onDestroy(Activity activity);
}
