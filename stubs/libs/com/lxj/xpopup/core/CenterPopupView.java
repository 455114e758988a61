// Stands in for XPopup (com.lxj.xpopup), which no registry here serves: a popup in the middle of
// the screen.
package com.lxj.xpopup.core;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }

    @Override
    protected FrameLayout.LayoutParams containerLayoutParams(int width, int height) {
        return new FrameLayout.LayoutParams(width > 0 ? width : ViewGroup.LayoutParams.WRAP_CONTENT,
                height > 0 ? height : ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }
}
