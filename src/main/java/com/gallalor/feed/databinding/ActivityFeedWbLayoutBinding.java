/*
 * Gives typed access to the views of the activity_feed_wb_layout layout: a root FrameLayout, a
 * second FrameLayout with id webContainer, and the nested binding of the included
 * error_net_layout. Every static inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind, called with this layout's id. The concrete subclass fills the final
 * fields from its constructor.
 */
package com.gallalor.feed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;

/**
 * Binding for activity_feed_wb_layout: a FrameLayout root holding the web page's holder and the
 * included error_net_layout, exposed as a nested binding.
 */
public abstract class ActivityFeedWbLayoutBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  /**
   * This is a nested binding rather than a view, so the included layout's own views are reached
   * through it, for example errorLayout.reloadBtn.
   */
  @NonNull
  public final ErrorNetLayoutBinding errorLayout;

  @NonNull
  public final FrameLayout webContainer;

  protected ActivityFeedWbLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ErrorNetLayoutBinding errorLayout, FrameLayout container, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorLayout = errorLayout;
    this.container = container;
    this.webContainer = webContainer;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * inflated tree itself.
   */
  @NonNull
  public static ActivityFeedWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityFeedWbLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFeedWbLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityFeedWbLayoutBinding)bind(component, view, R.layout.activity_feed_wb_layout);
  }

  @NonNull
  public static ActivityFeedWbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityFeedWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the returned root has no parent and no layout parameters taken
    // from a container.
    return (ActivityFeedWbLayoutBinding)inflateInternal(inflater, R.layout.activity_feed_wb_layout, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ActivityFeedWbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityFeedWbLayoutBinding)inflateInternal(inflater, R.layout.activity_feed_wb_layout, root, attachToRoot, component);
  }
}
