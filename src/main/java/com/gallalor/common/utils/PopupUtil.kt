/*
 * Returns an XPopup builder preset with a centered scale-and-fade animation and a dark shadow
 * rather than blur. It turns off keyboard handling and dismissal on outside touch, and keeps
 * popups after they are dismissed.
 */
package com.gallalor.common.utils

import android.content.Context
import android.graphics.Color
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupAnimation

object PopupUtil {

    @JvmStatic
    fun createPopupBuilder(context: Context): XPopup.Builder {
        return XPopup.Builder(context)
            .popupAnimation(PopupAnimation.ScaleAlphaFromCenter)
            .hasBlurBg(false)
            .isDestroyOnDismiss(false)
            .hasShadowBg(true)
            .autoOpenSoftInput(false)
            .moveUpToKeyboard(false)
            .shadowBgColor(Color.parseColor("#dd000000"))
            .dismissOnTouchOutside(false)
    }
}
