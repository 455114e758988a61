/*
 * Gives typed access to the message view of fragment_error_page and holds the ToolErrorFragment
 * variable that the layout's expressions read. The subclass implements setFragment, and its click
 * callback and visibility binding read mFragment. getFragment returns whatever was last set, and
 * null before any set. The inflate and bind overloads pass R.layout.fragment_error_page and the
 * default component to the ViewDataBinding helpers.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;
import com.gallalor.splash.fragment.ToolErrorFragment;

/**
 * Binding for fragment_error_page: the message, and the refresh button and loading indicator bound to the fragment.
 */
public abstract class FragmentErrorPageBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvErrorMessage;

  /**
   * Written only through the subclass's setFragment. It may be null, and every reader in the
   * subclass checks for that.
   */
  @Bindable
  protected ToolErrorFragment mFragment;

  /**
   * tvErrorMessage is the only view exposed as a field; the button and loading indicator stay
   * private to the subclass.
   */
  protected FragmentErrorPageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvErrorMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvErrorMessage = tvErrorMessage;
  }

  /**
   * Setting the fragment triggers a rebind, so the loading indicator follows the new fragment's
   * LiveData.
   */
  public abstract void setFragment(@Nullable ToolErrorFragment fragment);

  @Nullable
  public ToolErrorFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static FragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the root to root; false only uses root for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentErrorPageBinding>inflateInternal(inflater, R.layout.fragment_error_page, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentErrorPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root gets no container layout parameters and stays detached.
    return ViewDataBinding.<FragmentErrorPageBinding>inflateInternal(inflater, R.layout.fragment_error_page, null, false, component);
  }

  public static FragmentErrorPageBinding bind(@NonNull View view) {
    // Wraps a fragment's existing view; setFragment must still be called before clicks or loading
    // state have any effect.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentErrorPageBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/fragment_error_page_0".
    return (FragmentErrorPageBinding)bind(component, view, R.layout.fragment_error_page);
  }
}
