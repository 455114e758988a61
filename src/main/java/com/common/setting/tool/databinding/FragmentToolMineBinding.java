/*
 * Gives typed access to seven views of fragment_tool_mine: avatar, list, subtitle, header
 * background, top index view, nickname and id. Factory methods inflate the layout or bind an
 * inflated view through ViewDataBinding, keyed by R.layout.fragment_tool_mine, with the mapper
 * choosing the concrete class; the root view itself is not exposed as a field here.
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
import com.hjq.shape.layout.ShapeRecyclerView;
import com.hjq.shape.view.ShapeImageView;

public abstract class FragmentToolMineBinding extends ViewDataBinding {
  @NonNull
  public final ShapeImageView ivAvatar;

  @NonNull
  public final ShapeRecyclerView rclData;

  @NonNull
  public final TextView subTitleText;

  @NonNull
  public final ImageView topHeadBg;

  @NonNull
  public final View topIndexView;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvId;

  /**
   * Parameter order here is the contract the concrete subclass follows when it passes views from
   * its bindings array.
   */
  protected FragmentToolMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeImageView ivAvatar, ShapeRecyclerView rclData, TextView subTitleText,
      ImageView topHeadBg, View topIndexView, TextView tvNickname, TextView tvId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAvatar = ivAvatar;
    this.rclData = rclData;
    this.subTitleText = subTitleText;
    this.topHeadBg = topHeadBg;
    this.topIndexView = topIndexView;
    this.tvNickname = tvNickname;
    this.tvId = tvId;
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolMineBinding>inflateInternal(inflater, R.layout.fragment_tool_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching, so layout params that a parent would supply
    // are not applied to the root.
    return (FragmentToolMineBinding)ViewDataBinding.<FragmentToolMineBinding>inflateInternal(inflater, R.layout.fragment_tool_mine, null, false, component);
  }

  public static FragmentToolMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolMineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Resolves through the mapper for fragment_tool_mine; the cast assumes that mapper built a
    // subclass of this type.
    return (FragmentToolMineBinding)bind(component, view, R.layout.fragment_tool_mine);
  }
}
