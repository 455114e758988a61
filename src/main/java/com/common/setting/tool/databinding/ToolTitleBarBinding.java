/*
 * Exposes the back button and title view of tool_title_bar to calling code, together with the
 * static factories. inflate creates the layout and its binding together, and bind wraps a root
 * view already inflated from this layout. All overloads end in ViewDataBinding, which resolves
 * R.layout.tool_title_bar to its concrete binding through the app's merged mapper.
 */
package com.common.setting.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;

/**
 * Binding for tool_title_bar: a back button and a title.
 */
public abstract class ToolTitleBarBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitle;

  protected ToolTitleBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static ToolTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolTitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the new layout is added to root. The binding's root is still the
    // inflated layout, not root itself.
    return ViewDataBinding.<ToolTitleBarBinding>inflateInternal(inflater, R.layout.tool_title_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ToolTitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolTitleBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the caller must add getRoot() to a container itself.
    return ViewDataBinding.<ToolTitleBarBinding>inflateInternal(inflater, R.layout.tool_title_bar, null, false, component);
  }

  public static ToolTitleBarBinding bind(@NonNull View view) {
    // The view must be the root of this layout; the returned binding holds the views found under
    // it.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolTitleBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/tool_title_bar_0".
    return (ToolTitleBarBinding)bind(component, view, R.layout.tool_title_bar);
  }
}
