package com.common.setting.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;
import com.hjq.shape.layout.ShapeRecyclerView;

public abstract class ToolFragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View divider;

  @NonNull
  public final ShapeRecyclerView rclData;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final AppCompatTextView copyrightText;

  protected ToolFragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, TextView titleText, TextView contentText, FrameLayout flStatusBar,
      ImageView avatarImage, View divider, ShapeRecyclerView rclData, TextView versionText,
      RelativeLayout aboutLayout, AppCompatTextView copyrightText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.titleText = titleText;
    this.contentText = contentText;
    this.flStatusBar = flStatusBar;
    this.avatarImage = avatarImage;
    this.divider = divider;
    this.rclData = rclData;
    this.versionText = versionText;
    this.aboutLayout = aboutLayout;
    this.copyrightText = copyrightText;
  }

  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentAboutUsBinding>inflateInternal(inflater, R.layout.tool_fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, returning an unattached view tree.
    return (ToolFragmentAboutUsBinding)ViewDataBinding.<ToolFragmentAboutUsBinding>inflateInternal(inflater, R.layout.tool_fragment_about_us, null, false, component);
  }

  public static ToolFragmentAboutUsBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; it must carry the layout tag that the mapper
    // checks.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentAboutUsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the mapper built a subclass of this type for tool_fragment_about_us.
    return (ToolFragmentAboutUsBinding)bind(component, view, R.layout.tool_fragment_about_us);
  }
}
