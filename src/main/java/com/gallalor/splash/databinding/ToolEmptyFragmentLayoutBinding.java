/*
 * Wraps the tool_empty_fragment_layout tree, which exposes no views with ids, so the class carries
 * only the ViewDataBinding plumbing. The inflate overloads create the tree under an optional
 * parent or alone, and the bind overloads adopt one that already exists. Each short overload
 * passes DataBindingUtil.getDefaultComponent() to its deprecated sibling, which hands
 * R.layout.tool_empty_fragment_layout to the ViewDataBinding helpers.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Binding for tool_empty_fragment_layout, which has no views with ids.
 */
public abstract class ToolEmptyFragmentLayoutBinding extends ViewDataBinding {
  /**
   * The subclass passes 0 because the layout observes nothing.
   */
  protected ToolEmptyFragmentLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ToolEmptyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolEmptyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolEmptyFragmentLayoutBinding>inflateInternal(inflater, R.layout.tool_empty_fragment_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ToolEmptyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolEmptyFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent: the root stays detached and has no container layout parameters.
    return ViewDataBinding.<ToolEmptyFragmentLayoutBinding>inflateInternal(inflater, R.layout.tool_empty_fragment_layout, null, false, component);
  }

  public static ToolEmptyFragmentLayoutBinding bind(@NonNull View view) {
    // Useful when a fragment already holds the inflated view and only needs the binding attached
    // to it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolEmptyFragmentLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/tool_empty_fragment_layout_0".
    return (ToolEmptyFragmentLayoutBinding)bind(component, view, R.layout.tool_empty_fragment_layout);
  }
}
