// Stands in for NetEase's quick-login SDK (com.netease.nis.quicklogin), which no registry here
// serves: a plain stand-in for the carrier one-tap sign-in service;
// the sign-in page (never opened here).
package com.netease.nis.quicklogin.ui;

import android.app.Activity;

public class YDQuickLoginActivity extends Activity {
}
