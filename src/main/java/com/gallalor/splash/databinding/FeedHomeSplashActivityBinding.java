/*
 * Gives typed, non-null access to the icon and name views of the feed_home_splash_activity layout.
 * The inflate overloads create the tree, and the bind overloads wrap one that already exists. Each
 * path ends in a ViewDataBinding helper that receives R.layout.feed_home_splash_activity and the
 * default binding component. The constructor only stores the two views that the subclass has
 * already located.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Binding for feed_home_splash_activity: the app icon and name.
 */
public abstract class FeedHomeSplashActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvAppName;

  /**
   * The subclass for this layout passes 0 as _localFieldCount, since no expressions observe data.
   */
  protected FeedHomeSplashActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAppIcon, TextView tvAppName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAppIcon = ivAppIcon;
    this.tvAppName = tvAppName;
  }

  @NonNull
  public static FeedHomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false only borrows root's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedHomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FeedHomeSplashActivityBinding>inflateInternal(inflater, R.layout.feed_home_splash_activity, root, attachToRoot, component);
  }

  @NonNull
  public static FeedHomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FeedHomeSplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Without a parent, the root view is left detached and has no container layout parameters.
    return ViewDataBinding.<FeedHomeSplashActivityBinding>inflateInternal(inflater, R.layout.feed_home_splash_activity, null, false, component);
  }

  public static FeedHomeSplashActivityBinding bind(@NonNull View view) {
    // Wraps an activity view that is already inflated, for example one set with setContentView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FeedHomeSplashActivityBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/feed_home_splash_activity_0".
    return (FeedHomeSplashActivityBinding)bind(component, view, R.layout.feed_home_splash_activity);
  }
}
