/*
 * Abstract base for the account-deletion layout's binding: six final, typed view references plus
 * static factories that create it. The inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal, and bind attaches to an already inflated root. Both go through
 * the data binding mapper, whose getDataBinder for this layout id checks the root tag and
 * constructs ToolFragmentLogOutBindingImpl. That subclass fills every field once, from the view
 * slots it maps.
 */
package com.gallalor.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.common.webview.JLWebView;
import com.gallalor.tool.R;

/**
 * Binding for tool_fragment_log_out: title bar, the deletion page, the agree row and the button.
 */
public abstract class ToolFragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnLogOut;

  @NonNull
  public final ImageView cbAgree;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout layoutAgree;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final JLWebView webView;

  protected ToolFragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnLogOut, ImageView cbAgree, ImageView ivBack, LinearLayout layoutAgree,
      TextView tvTitle, JLWebView webView) {
    // The impl passes 0 for _localFieldCount, so no observable object is tracked by this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogOut = btnLogOut;
    this.cbAgree = cbAgree;
    this.ivBack = ivBack;
    this.layoutAgree = layoutAgree;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ToolFragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The overloads without a component use DataBindingUtil's default component, which stays null
    // unless one was set with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentLogOutBinding>inflateInternal(inflater, R.layout.tool_fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentLogOutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, LayoutInflater ignores the root element's layout_
    // attributes, so the caller must supply layout params when adding the view.
    return ViewDataBinding.<ToolFragmentLogOutBinding>inflateInternal(inflater, R.layout.tool_fragment_log_out, null, false, component);
  }

  /**
   * Does not inflate; the mapper's result is cast to this type, so the view must already be this
   * layout's root.
   */
  public static ToolFragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/tool_fragment_log_out_0".
    return (ToolFragmentLogOutBinding)bind(component, view, R.layout.tool_fragment_log_out);
  }
}
