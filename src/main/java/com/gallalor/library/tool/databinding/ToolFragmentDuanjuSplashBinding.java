/*
 * Gives typed access to the splash layout's four views and offers several ways to get a binding
 * for it. The inflate overloads without a component pass the data binding default to their
 * deprecated counterparts, which inflate the layout and return its binding. bind instead wraps a
 * view that is already inflated. The constructor called by the subclass fills the four view fields
 * once, and they are final from then on.
 */
package com.gallalor.library.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;

/**
 * Binding for tool_fragment_duanju_splash: app icon and name, progress and its description.
 */
public abstract class ToolFragmentDuanjuSplashBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final TextView descText;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The views arrive in the order the fields are declared, not in the order of the layout's ids;
   * the subclass does that matching.
   */
  protected ToolFragmentDuanjuSplashBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, TextView descText, ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.descText = descText;
    this.progressBar = progressBar;
  }

  @NonNull
  public static ToolFragmentDuanjuSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing true for attachToRoot adds the new view to root at once; with false, root only
    // supplies layout parameters for the layout's top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentDuanjuSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentDuanjuSplashBinding>inflateInternal(inflater, R.layout.tool_fragment_duanju_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentDuanjuSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentDuanjuSplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout_ attributes declared on the layout's top view are not resolved
    // against any container here.
    return ViewDataBinding.<ToolFragmentDuanjuSplashBinding>inflateInternal(inflater, R.layout.tool_fragment_duanju_splash, null, false, component);
  }

  public static ToolFragmentDuanjuSplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDuanjuSplashBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/tool_fragment_duanju_splash_0".
    return (ToolFragmentDuanjuSplashBinding)bind(component, view, R.layout.tool_fragment_duanju_splash);
  }
}
