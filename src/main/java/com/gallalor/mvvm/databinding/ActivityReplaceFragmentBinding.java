/*
 * Abstract binding for activity_replace_fragment that exposes its FrameLayout, content, together
 * with static factories that inflate or bind that layout. The non-deprecated overloads supply
 * DataBindingUtil's default component and delegate to the deprecated ones. Those pass
 * R.layout.activity_replace_fragment to ViewDataBinding.inflateInternal or bind and cast the
 * result to this type.
 */
package com.gallalor.mvvm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.mvvm.R;

public abstract class ActivityReplaceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout content;

  /**
   * content must be the view found for R.id.content; _localFieldCount is passed straight through
   * to ViewDataBinding.
   */
  protected ActivityReplaceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityReplaceFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
    return (ActivityReplaceFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ActivityReplaceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated view comes back detached, and the
    // caller adds it to a parent.
    return (ActivityReplaceFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_fragment, null, false, component);
  }

  @Deprecated
  public static ActivityReplaceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be this layout's root: the mapper checks its tag and throws
    // IllegalArgumentException if the tag does not match.
    return (ActivityReplaceFragmentBinding)ViewDataBinding.bind(component, view, R.layout.activity_replace_fragment);
  }
}
