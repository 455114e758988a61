// Stands in for XPopup (com.lxj.xpopup), which no registry here serves: a popup shown in a window
// of its own (a Dialog filling the screen). The popup view spans the window, draws the shadow and
// takes touches outside; the implementation layout (getImplLayoutId) is inflated into a container
// that the subclasses place (centre, top, whole screen). onCreate runs once, when first shown.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public abstract class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo;
    private final FrameLayout container;
    private View implView;
    private Dialog dialog;
    private boolean created;

    public BasePopupView(Context context) {
        super(context);
        container = new FrameLayout(context) {
            @Override
            protected void onMeasure(int widthSpec, int heightSpec) {
                int max = popupInfo == null ? 0 : popupInfo.maxWidth;
                if (max > 0 && MeasureSpec.getSize(widthSpec) > max) {
                    int mode = MeasureSpec.getMode(widthSpec);
                    widthSpec = MeasureSpec.makeMeasureSpec(max,
                            mode == MeasureSpec.UNSPECIFIED ? MeasureSpec.AT_MOST : mode);
                }
                super.onMeasure(widthSpec, heightSpec);
            }
        };
        container.setClickable(true); // a touch on the popup is not a touch outside it
        addView(container);
        setOnClickListener(v -> {
            if (popupInfo.dismissOnTouchOutside) {
                dismiss();
            }
        });
    }

    protected int getImplLayoutId() {
        return 0;
    }

    /** 0 leaves the width to the popup kind (and to the builder's popupWidth). */
    protected int getPopupWidth() {
        return 0;
    }

    protected int getPopupHeight() {
        return 0;
    }

    /** Where the implementation view sits in the window, for a popup of the given size. */
    protected abstract FrameLayout.LayoutParams containerLayoutParams(int width, int height);

    public View getPopupImplView() {
        return implView;
    }

    /** Runs once, the first time the popup is shown, after its layout is inflated. */
    protected void onCreate() {
    }

    public BasePopupView show() {
        if (popupInfo == null) {
            popupInfo = new PopupInfo();
        }
        if (isShow()) {
            return this;
        }
        if (implView == null && getImplLayoutId() != 0) {
            implView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            container.addView(implView);
        }
        if (dialog == null) {
            dialog = createDialog();
        }
        if (!created) {
            created = true;
            onCreate();
        }
        dialog.show();
        // Only ScaleAlphaFromCenter is animated, and dismiss() closes at once; the library
        // animates every PopupAnimation on show and dismiss.
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            container.setAlpha(0f);
            container.setScaleX(0.85f);
            container.setScaleY(0.85f);
            container.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(200).start();
        }
        return this;
    }

    public void dismiss() {
        if (isShow()) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    private Dialog createDialog() {
        int width = popupInfo.popupWidth > 0 ? popupInfo.popupWidth : getPopupWidth();
        int height = popupInfo.popupHeight > 0 ? popupInfo.popupHeight : getPopupHeight();
        container.setLayoutParams(containerLayoutParams(width, height));
        setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);

        Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        d.setContentView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        d.setCancelable(popupInfo.dismissOnBackPressed);
        d.setCanceledOnTouchOutside(false);
        d.setOnDismissListener(dialogInterface -> {
            // the listener runs later than dismiss(); a popup shown again by then keeps its window
            if (popupInfo.isDestroyOnDismiss && !d.isShowing()) {
                ((ViewGroup) getParent()).removeView(this);
                dialog = null;
            }
        });
        Window window = d.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            if (!popupInfo.hasStatusBar) {
                window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            }
            if (!popupInfo.hasNavigationBar) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            }
            window.setSoftInputMode((popupInfo.autoOpenSoftInput
                    ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    : WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    | (popupInfo.moveUpToKeyboard
                    ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING));
        }
        return d;
    }
}
