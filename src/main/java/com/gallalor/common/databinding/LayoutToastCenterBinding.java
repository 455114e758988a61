/*
 * Binding for the layout_toast_center layout, exposing its single message view as stvMsg. Every
 * inflate and bind overload ends in ViewDataBinding with this layout id. When no component is
 * passed, DataBindingUtil's default component is used. LayoutToastCenterBindingImpl builds the
 * concrete instance.
 */
package com.gallalor.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.common.R;
import com.hjq.shape.view.ShapeTextView;

public abstract class LayoutToastCenterBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView stvMsg;

  /**
   * Receives the message view already found in the inflated layout.
   */
  protected LayoutToastCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView stvMsg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stvMsg = stvMsg;
  }

  /**
   * Inflates with no parent, so the view is not attached anywhere.
   */
  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view is added to root only when attachToRoot is true; root may be null.
   */
  @NonNull
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutToastCenterBinding>inflateInternal(inflater, R.layout.layout_toast_center, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LayoutToastCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutToastCenterBinding>inflateInternal(inflater, R.layout.layout_toast_center, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one.
   */
  public static LayoutToastCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutToastCenterBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutToastCenterBinding)bind(component, view, R.layout.layout_toast_center);
  }
}
