// Stands in for NetEase's quick-login SDK (com.netease.nis.quicklogin), which no registry here
// serves: a plain stand-in for the carrier one-tap sign-in service; the sign-in page's look. Its
// builder takes every option the code sets; as the page never opens here, it keeps only the
// protocol names, links and colour that the consent text (utils.u92c) is built from.
package com.netease.nis.quicklogin.helper;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.netease.nis.quicklogin.listener.ActivityLifecycleCallbacks;
import com.netease.nis.quicklogin.listener.LoginListener;
import com.netease.nis.quicklogin.utils.LoginUiHelper;

/**
 * The Builder writes straight into one UnifyUiConfig, which build returns and u92c then reads
 * through these public fields; a field whose setter is never called stays null or 0, and u92c
 * treats that as absent, adding no text or no colour span.
 */
public class UnifyUiConfig {
    public String protocolText;
    public String protocolLink;
    public String protocol2Text;
    public String protocol2Link;
    public String protocolConnect;
    public String userProtocolConnect;
    /**
     * Left at 0 unless setPrivacyProtocolColor runs, and u92c adds no colour span for 0, so the
     * protocol names then keep the colour of the surrounding text.
     */
    public int privacyProtocolColor;
    /** The operator protocol page titles: China Mobile, Unicom, Telecom. */
    public String[] protocolPageNavTitles;

    public static class Builder {
        private final UnifyUiConfig config = new UnifyUiConfig();

        public Builder setStatusBarColor(int value) { return this; }
        public Builder setStatusBarDarkColor(boolean value) { return this; }
        public Builder setHideNavigation(boolean value) { return this; }
        public Builder setNavigationHeight(int value) { return this; }
        public Builder setNavTitleSize(int value) { return this; }
        public Builder setNavigationTitle(String value) { return this; }
        public Builder setNavigationIconDrawable(Drawable value) { return this; }
        public Builder setNavigationIconGravity(int value) { return this; }
        public Builder setNavigationTitleColor(int value) { return this; }
        public Builder setNavTitleBold(boolean value) { return this; }
        public Builder setNavigationIconMargin(int value) { return this; }
        public Builder setHideLogo(boolean value) { return this; }
        public Builder setLogoIconDrawable(Drawable value) { return this; }
        public Builder setLogoWidth(int value) { return this; }
        public Builder setLogoHeight(int value) { return this; }
        public Builder setLogoXOffset(int value) { return this; }
        public Builder setLogoTopYOffset(int value) { return this; }
        public Builder setMaskNumberColor(int value) { return this; }
        public Builder setMaskNumberSize(int value) { return this; }
        public Builder setMaskNumberTypeface(Typeface value) { return this; }
        public Builder setMaskNumberTopYOffset(int value) { return this; }
        public Builder setSloganSize(int value) { return this; }
        public Builder setSloganColor(int value) { return this; }
        public Builder setSloganTopYOffset(int value) { return this; }
        public Builder setLoginBtnText(String value) { return this; }
        public Builder setLoginBtnTextColor(int value) { return this; }
        public Builder setLoginBtnBackgroundDrawable(Drawable value) { return this; }
        public Builder setLoginBtnWidth(int value) { return this; }
        public Builder setLoginBtnHeight(int value) { return this; }
        public Builder setLoginBtnTextSize(int value) { return this; }
        public Builder setLoginBtnTopYOffset(int value) { return this; }
        public Builder setPrivacyTextStart(String value) { return this; }
        public Builder setProtocolText(String value) { config.protocolText = value; return this; }
        public Builder setProtocolLink(String value) { config.protocolLink = value; return this; }
        public Builder setProtocol2Text(String value) { config.protocol2Text = value; return this; }
        public Builder setProtocol2Link(String value) { config.protocol2Link = value; return this; }
        public Builder setPrivacyTextEnd(String value) { return this; }
        public Builder setProtocolConnect(String value) { config.protocolConnect = value; return this; }
        public Builder setUserProtocolConnect(String value) { config.userProtocolConnect = value; return this; }
        public Builder setPrivacyTextColor(int value) { return this; }
        public Builder setPrivacyProtocolColor(int value) { config.privacyProtocolColor = value; return this; }
        public Builder setPrivacySize(int value) { return this; }
        public Builder setPrivacyBottomYOffset(int value) { return this; }
        public Builder setPrivacyMarginLeft(int value) { return this; }
        public Builder setPrivacyMarginRight(int value) { return this; }
        public Builder setPrivacyTextMarginLeft(int value) { return this; }
        public Builder setPrivacyTextGravityCenter(boolean value) { return this; }
        public Builder setPrivacyTextLayoutGravity(int value) { return this; }
        public Builder setHidePrivacySmh(boolean value) { return this; }
        public Builder setHidePrivacyCheckBox(boolean value) { return this; }
        public Builder setPrivacyState(boolean value) { return this; }
        public Builder setPrivacyCheckBoxWidth(int value) { return this; }
        public Builder setPrivacyCheckBoxHeight(int value) { return this; }
        public Builder setCheckBoxGravity(int value) { return this; }
        public Builder setCheckedImageDrawable(Drawable value) { return this; }
        public Builder setUnCheckedImageDrawable(Drawable value) { return this; }
        /**
         * The array order is the operatorType index u92c reads (0, 1, 2), so swapping the
         * arguments swaps the names shown; an operatorType outside 0 to 2 gets no operator title.
         */
        public Builder setProtocolPageNavTitle(String mobileTitle, String unicomTitle, String telecomTitle) { config.protocolPageNavTitles = new String[]{mobileTitle, unicomTitle, telecomTitle}; return this; }
        public Builder setProtocolPageNavColor(int value) { return this; }
        public Builder setDialogMode(boolean isDialogMode, int dialogWidth, int dialogHeight, int dialogX, int dialogY, boolean isBottomDialog) { return this; }
        public Builder setProtocolDialogMode(boolean value) { return this; }
        public Builder setBackgroundImageDrawable(Drawable value) { return this; }
        public Builder setProtocolBackgroundImage(String value) { return this; }
        public Builder setActivityTranslateAnimation(String enterAnimation, String exitAnimation) { return this; }
        public Builder setActivityLifecycleCallbacks(ActivityLifecycleCallbacks value) { return this; }
        public Builder setPrivacyDialogAuto(boolean value) { return this; }
        public Builder setPrivacyDialogProtocolColor(int value) { return this; }
        public Builder setPrivacyDialogTextColor(int value) { return this; }
        public Builder setPrivacyDialogTextSize(float value) { return this; }
        public Builder setLoginListener(LoginListener value) { return this; }
        public Builder addCustomView(View view, String viewId, int positionType, LoginUiHelper.CustomViewListener listener) { return this; }

        /**
         * The context is ignored, and each call returns the same object the setters wrote into, so
         * a setter called after build still changes a config already handed out.
         */
        public UnifyUiConfig build(Context context) {
            return config;
        }
    }
}
