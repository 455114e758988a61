// Stands in for NetEase's quick-login SDK (com.netease.nis.quicklogin), which no registry here
// serves: a plain stand-in for the carrier one-tap sign-in service;
// builds the privacy consent text. The SDK's real names of this class and method can't be known
// (the code calls them under obfuscated names), so the stand-in declares those.
package com.netease.nis.quicklogin.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.URLSpan;

import com.netease.nis.quicklogin.helper.UnifyUiConfig;

public class u92c {
    /**
     * start + 《the operator's service terms》 + the config's two protocols + end; operatorType
     * 0, 1, 2 = China Mobile, Unicom, Telecom. With {@code linked}, the two protocols link to their
     * URLs; protocol names take the config's protocol colour.
     */
    public static CharSequence ۿ(int operatorType, UnifyUiConfig config, String start, String end, boolean linked) {
        SpannableStringBuilder text = new SpannableStringBuilder(start);
        if (config != null) {
            String[] titles = config.protocolPageNavTitles;
            if (titles != null && operatorType >= 0 && operatorType < titles.length) {
                append(text, "《" + titles[operatorType] + "》", null, config.privacyProtocolColor, false);
                text.append(nonNull(config.userProtocolConnect));
            }
            append(text, config.protocolText, config.protocolLink, config.privacyProtocolColor, linked);
            text.append(nonNull(config.protocolConnect));
            append(text, config.protocol2Text, config.protocol2Link, config.privacyProtocolColor, linked);
        }
        return text.append(end);
    }

    private static void append(SpannableStringBuilder text, String name, String link, int color, boolean linked) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        int from = text.length();
        text.append(name);
        if (color != 0) {
            text.setSpan(new ForegroundColorSpan(color), from, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (linked && !TextUtils.isEmpty(link)) {
            text.setSpan(new URLSpan(link), from, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
