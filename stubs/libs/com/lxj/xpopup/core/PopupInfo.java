// Stands in for XPopup (com.lxj.xpopup), which no registry here serves: the options an
// XPopup.Builder gives the popup it builds.
package com.lxj.xpopup.core;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public PopupAnimation popupAnimation;
    public boolean hasShadowBg = true;
    public int shadowBgColor = 0x7F000000;
    public boolean dismissOnTouchOutside = true;
    public boolean dismissOnBackPressed = true;
    public boolean isDestroyOnDismiss;
    public boolean autoOpenSoftInput;
    public boolean moveUpToKeyboard = true;
    public boolean hasStatusBar = true;
    public boolean hasNavigationBar = true;
    /** 0: no limit / the popup's own size. */
    public int maxWidth;
    public int popupWidth;
    public int popupHeight;
    public int offsetY;
}
