/*
 * Typed handle on the views of tool_fragment_setting, plus the static ways to get one. inflate
 * builds the layout and its binding in one step, while bind attaches a binding to a root already
 * inflated from this layout. Every overload ends in ViewDataBinding, which asks the app's merged
 * mapper for the concrete binding. The three view fields are final and are set once by the
 * subclass's constructor.
 */
package com.common.setting.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.library.tool.R;

/**
 * Binding for tool_fragment_setting: status bar spacer, back button and the settings list.
 */
public abstract class ToolFragmentSettingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rclSetting;

  protected ToolFragmentSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, ImageView ivBack, RecyclerView rclSetting) {
    // The count of observable fields the binding watches; the subclass shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.ivBack = ivBack;
    this.rclSetting = rclSetting;
  }

  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil's default component is the one set with setDefaultComponent, or null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, attachToRoot has no effect and the layout params of the layout's own root
    // are dropped.
    return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller must add the root to a container
    // itself.
    return ViewDataBinding.<ToolFragmentSettingBinding>inflateInternal(inflater, R.layout.tool_fragment_setting, null, false, component);
  }

  public static ToolFragmentSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/tool_fragment_setting_0".
    return (ToolFragmentSettingBinding)bind(component, view, R.layout.tool_fragment_setting);
  }
}
