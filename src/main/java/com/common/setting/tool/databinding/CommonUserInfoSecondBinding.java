/*
 * Exposes the root, avatar, id and name views of common_user_info_second and creates instances by
 * inflating that layout or by binding a view already built from it. All paths delegate to
 * ViewDataBinding with R.layout.common_user_info_second as the key, and the concrete class comes
 * from the binder mapper; calls without a component supply DataBindingUtil's default component.
 */
package com.common.setting.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;

public abstract class CommonUserInfoSecondBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView idText;

  @NonNull
  public final TextView nameText;

  /**
   * Called by the concrete subclass with views already located; each field is assigned exactly
   * once.
   */
  protected CommonUserInfoSecondBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ImageView avatarImage, TextView idText, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.avatarImage = avatarImage;
    this.idText = idText;
    this.nameText = nameText;
  }

  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument form lets the caller choose the parent and whether to attach, and fills
    // in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonUserInfoSecondBinding>inflateInternal(inflater, R.layout.common_user_info_second, root, attachToRoot, component);
  }

  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static CommonUserInfoSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and attachToRoot false: the caller receives a detached view tree and must add it
    // itself.
    return (CommonUserInfoSecondBinding)ViewDataBinding.<CommonUserInfoSecondBinding>inflateInternal(inflater, R.layout.common_user_info_second, null, false, component);
  }

  public static CommonUserInfoSecondBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonUserInfoSecondBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns whatever binding the mapper builds for this layout, cast to this type.
    return (CommonUserInfoSecondBinding)bind(component, view, R.layout.common_user_info_second);
  }
}
