/*
 * Provides typed, non-null access to the close button, the status-bar container, the image view
 * and the title of fragment_tool_drawing_info. It also provides the inflate and bind entry points.
 * Every path goes through ViewDataBinding, which asks the module's mapper to construct
 * FragmentToolDrawingInfoBindingImpl. The overloads without a component argument use
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones.
 */
package com.gallalor.joke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;

/**
 * Binding for fragment_tool_drawing_info: the top bar with close and title, and the drawing.
 */
public abstract class FragmentToolDrawingInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnClose;

  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are in alphabetical order by field name, not in view order. The Impl pulls each
   * one from the matching slot of its mapped array.
   */
  protected FragmentToolDrawingInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnClose, FrameLayout flStatusBar, ImageView ivImage, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClose = btnClose;
    this.flStatusBar = flStatusBar;
    this.ivImage = ivImage;
    this.tvTitle = tvTitle;
  }

  /**
   * When attachToRoot is true, the tree is added to root and the binding still refers to the
   * inflated layout's own root. When it is false, root only provides layout parameters.
   */
  @NonNull
  public static FragmentToolDrawingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolDrawingInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentToolDrawingInfoBinding>inflateInternal(inflater, R.layout.fragment_tool_drawing_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolDrawingInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentToolDrawingInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Creates the tree without a parent. The caller must attach binding.getRoot() to a container
    // for it to appear.
    return ViewDataBinding.<FragmentToolDrawingInfoBinding>inflateInternal(inflater, R.layout.fragment_tool_drawing_info, null, false, component);
  }

  /**
   * Attaches a binding to an existing tree. The mapper throws if the tree's root tag names another
   * layout.
   */
  public static FragmentToolDrawingInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolDrawingInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/fragment_tool_drawing_info_0".
    return (FragmentToolDrawingInfoBinding)bind(component, view, R.layout.fragment_tool_drawing_info);
  }
}
