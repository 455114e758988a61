// Stands in for NetEase's quick-login SDK (com.netease.nis.quicklogin), which no registry here
// serves: a plain stand-in for the carrier one-tap sign-in service;
// the click on a custom view added to the sign-in page.
package com.netease.nis.quicklogin.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public class LoginUiHelper {
    public interface CustomViewListener {
        void onClick(Context context, Activity activity, View view);
    }
}
