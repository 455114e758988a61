/*
 * Gives typed access to the web screen's six views: a back icon, a close icon, a title, a progress
 * bar, a header layout and a page container. A binding comes either from one of the inflate
 * overloads, which inflate this layout with the default data binding component unless one is
 * given, or from bind, which wraps a view already inflated from this layout. The constructor that
 * a concrete subclass calls sets each view field once.
 */
package com.gallalor.library.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;

/**
 * Binding for tool_fragment_duanju_web: title bar, progress and the web page's holder.
 */
public abstract class ToolFragmentDuanjuWebBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final RelativeLayout flWebViewLayout;

  @NonNull
  public final RelativeLayout headerLay;

  @NonNull
  public final ProgressBar idProgress;

  @NonNull
  public final TextView title;

  /**
   * The arguments follow the field order, so a subclass must pass the views in exactly this
   * sequence. Swapping the two RelativeLayouts or the two ImageViews would still compile.
   */
  protected ToolFragmentDuanjuWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, ImageView closeIv, RelativeLayout flWebViewLayout,
      RelativeLayout headerLay, ProgressBar idProgress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.closeIv = closeIv;
    this.flWebViewLayout = flWebViewLayout;
    this.headerLay = headerLay;
    this.idProgress = idProgress;
    this.title = title;
  }

  @NonNull
  public static ToolFragmentDuanjuWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root right away; with false, root is
    // used only to resolve the top view's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentDuanjuWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentDuanjuWebBinding>inflateInternal(inflater, R.layout.tool_fragment_duanju_web, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentDuanjuWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentDuanjuWebBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the top view's layout_ attributes are not resolved until the
    // view is added to one.
    return ViewDataBinding.<ToolFragmentDuanjuWebBinding>inflateInternal(inflater, R.layout.tool_fragment_duanju_web, null, false, component);
  }

  public static ToolFragmentDuanjuWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDuanjuWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/tool_fragment_duanju_web_0".
    return (ToolFragmentDuanjuWebBinding)bind(component, view, R.layout.tool_fragment_duanju_web);
  }
}
