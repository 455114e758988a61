/*
 * Gives typed access to the error screen layout, whose only bound view is a frame that holds a
 * fragment. A binding is made either by inflating the layout through one of the inflate overloads,
 * each of which ends in inflateInternal with this layout's id, or by wrapping an existing view
 * with bind. Overloads without a component use the data binding default.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Binding for activity_tool_error: the error screen's fragment container.
 */
public abstract class ActivityToolErrorBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout contentFragment;

  /**
   * The subclass supplies contentFragment once, and it stays fixed for the life of the binding.
   */
  protected ActivityToolErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout contentFragment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFragment = contentFragment;
  }

  @NonNull
  public static ActivityToolErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the view is added to root at once; with false, root is used only for
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityToolErrorBinding>inflateInternal(inflater, R.layout.activity_tool_error, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityToolErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityToolErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the frame's layout_ attributes are not resolved here.
    return ViewDataBinding.<ActivityToolErrorBinding>inflateInternal(inflater, R.layout.activity_tool_error, null, false, component);
  }

  public static ActivityToolErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityToolErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/activity_tool_error_0".
    return (ActivityToolErrorBinding)bind(component, view, R.layout.activity_tool_error);
  }
}
