/*
 * Binding for the dialog_recall_auth layout, exposing its two title text views and its confirm and
 * cancel buttons as final fields. Every inflate and bind overload ends in ViewDataBinding with
 * this layout id. When no component is given, DataBindingUtil's default component is used.
 * DialogRecallAuthBindingImpl supplies the concrete views.
 */
package com.gallalor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.common.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class DialogRecallAuthBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView stvCancel;

  @NonNull
  public final ShapeTextView stvConfirm;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleOne;

  /**
   * Receives views already found in the inflated layout, in the order cancel, confirm, title,
   * title-one.
   */
  protected DialogRecallAuthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView stvCancel, ShapeTextView stvConfirm, AppCompatTextView tvTitle,
      AppCompatTextView tvTitleOne) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvCancel = stvCancel;
    this.stvConfirm = stvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitleOne = tvTitleOne;
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  @NonNull
  public static DialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static DialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogRecallAuthBinding>inflateInternal(inflater, R.layout.dialog_recall_auth, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogRecallAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogRecallAuthBinding>inflateInternal(inflater, R.layout.dialog_recall_auth, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static DialogRecallAuthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogRecallAuthBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogRecallAuthBinding)bind(component, view, R.layout.dialog_recall_auth);
  }
}
