/*
 * Gives typed access to the web layout's two views: the frame that holds the page and a linear
 * layout for the other state. Each inflate overload ends in inflateInternal with this layout's id,
 * using the default data binding component unless one is passed. bind wraps a view already
 * inflated from this layout.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Binding for activity_tool_wb_layout: the web page's holder and the layout shown when it fails.
 */
public abstract class ActivityToolWbLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final FrameLayout webLayout;

  /**
   * The empty layout comes before the web frame, in field order, so a subclass must pass them in
   * that sequence. Their types differ, so swapping them fails to compile.
   */
  protected ActivityToolWbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyLayout, FrameLayout webLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyLayout = emptyLayout;
    this.webLayout = webLayout;
  }

  @NonNull
  public static ActivityToolWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With true, the view is added to root at once; with false, root is used only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolWbLayoutBinding>inflateInternal(inflater, R.layout.activity_tool_wb_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolWbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolWbLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // There is no parent, so the root's layout_ attributes are not resolved here.
    return ViewDataBinding.<ActivityToolWbLayoutBinding>inflateInternal(inflater, R.layout.activity_tool_wb_layout, null, false, component);
  }

  public static ActivityToolWbLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolWbLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/activity_tool_wb_layout_0".
    return (ActivityToolWbLayoutBinding)bind(component, view, R.layout.activity_tool_wb_layout);
  }
}
