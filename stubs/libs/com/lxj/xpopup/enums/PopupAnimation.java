// Stands in for XPopup (com.lxj.xpopup), which no registry here serves: how a popup appears.
package com.lxj.xpopup.enums;

/**
 * Only ScaleAlphaFromCenter exists here; XPopup's enum has many more animations.
 */
public enum PopupAnimation {
    /** Grows from 85% to full size while fading in. */
    ScaleAlphaFromCenter
}
