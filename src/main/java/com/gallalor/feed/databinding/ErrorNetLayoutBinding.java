/*
 * Abstract binding for the error_net_layout layout, exposing its ConstraintLayout root and a
 * ShapeTextView with id reloadBtn as final fields set once by the constructor. Its static
 * factories either inflate the layout or bind an existing view. Every overload funnels into
 * ViewDataBinding with R.layout.error_net_layout and either a caller-given binding component or
 * the default one.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.hjq.shape.view.ShapeTextView;

/**
 * Subclasses supply both views through the constructor; no bindable variables are declared here.
 */
public abstract class ErrorNetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ShapeTextView reloadBtn;

  @NonNull
  public final ConstraintLayout errorTopLayout;

  /**
   * Field order differs from the parameter order; subclasses must pass errorTopLayout before
   * reloadBtn.
   */
  protected ErrorNetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout errorTopLayout, ShapeTextView reloadBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorTopLayout = errorTopLayout;
    this.reloadBtn = reloadBtn;
  }

  /**
   * Same as the four-argument inflate with DataBindingUtil's default component; passing
   * attachToRoot true adds the inflated tree to root at once.
   */
  @NonNull
  public static ErrorNetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ErrorNetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ErrorNetLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ErrorNetLayoutBinding)bind(component, view, R.layout.error_net_layout);
  }

  @NonNull
  public static ErrorNetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ErrorNetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned view is detached and the caller must place it.
    return (ErrorNetLayoutBinding)inflateInternal(inflater, R.layout.error_net_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ErrorNetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ErrorNetLayoutBinding)inflateInternal(inflater, R.layout.error_net_layout, root, attachToRoot, component);
  }
}
