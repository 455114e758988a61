// Stands in for XPopup (com.lxj.xpopup), which no registry here serves: the popup of
// XPopup.Builder.asConfirm. Its layout (the caller's, or xpopup_confirm) holds tv_title,
// tv_content, tv_cancel and tv_confirm; a text given as "" keeps the layout's own. Each button
// runs its listener, then closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.gallalor.app.R;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Shows a centred confirm dialog whose texts and listeners come from setUp, which must run before
 * the popup is created, because onCreate reads those fields once to fill the views and wire the
 * two buttons.
 */
public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title, content, cancelText, confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;
    private boolean isHideCancel;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    /** Fills the texts and listeners of XPopup.Builder.asConfirm. */
    public void setUp(CharSequence title, CharSequence content, CharSequence cancelText,
                      CharSequence confirmText, OnConfirmListener confirmListener,
                      OnCancelListener cancelListener, boolean isHideCancel) {
        this.title = title;
        this.content = content;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        this.isHideCancel = isHideCancel;
    }

    @Override
    protected int getImplLayoutId() {
        return bindLayoutId != 0 ? bindLayoutId : R.layout.xpopup_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText(R.id.tv_title, title);
        setText(R.id.tv_content, content);
        setText(R.id.tv_cancel, cancelText);
        setText(R.id.tv_confirm, confirmText);
        View cancel = findViewById(R.id.tv_cancel);
        if (cancel != null) {
            cancel.setVisibility(isHideCancel ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> {
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
            });
        }
        View confirm = findViewById(R.id.tv_confirm);
        if (confirm != null) {
            confirm.setOnClickListener(v -> {
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
            });
        }
    }

    private void setText(int id, CharSequence text) {
        View view = findViewById(id);
        if (view instanceof TextView && !TextUtils.isEmpty(text)) {
            ((TextView) view).setText(text);
        }
    }
}
