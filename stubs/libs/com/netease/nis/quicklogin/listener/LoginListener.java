// Stands in for NetEase's quick-login SDK (com.netease.nis.quicklogin), which no registry here
// serves: a plain stand-in for the carrier one-tap sign-in service;
// called when login is tapped on the sign-in page without the privacy box ticked.
package com.netease.nis.quicklogin.listener;

import android.widget.Button;
import android.widget.TextView;

public interface LoginListener {
    /** true: the listener took over (e.g. showed its own dialog). */
    boolean onDisagreePrivacy(TextView privacyTextView, Button loginButton);
}
