/*
 * Exposes the ViewPager2 that holds the tab pages and the MaxBottomNavigationView that switches
 * them, as typed, non-null fields of tool_fragment_duanju_main. It provides the inflate and bind
 * entry points. These reach the module's mapper through ViewDataBinding, and the mapper builds
 * ToolFragmentDuanjuMainBindingImpl after checking the root's tag. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.gallalor.library.tool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.gallalor.library.tool.R;
import com.gallalor.tool.ui.widget.MaxBottomNavigationView;

/**
 * Binding for tool_fragment_duanju_main: the tab pages and the bottom tab bar.
 */
public abstract class ToolFragmentDuanjuMainBinding extends ViewDataBinding {
  @NonNull
  public final MaxBottomNavigationView bottomNav;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * The subclass passes the two views it mapped by id, in alphabetical order of field name.
   */
  protected ToolFragmentDuanjuMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaxBottomNavigationView bottomNav, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomNav = bottomNav;
    this.viewPager = viewPager;
  }

  /**
   * root is optional. If it is given, it provides layout parameters, and attachToRoot decides
   * whether the tree is added to it.
   */
  @NonNull
  public static ToolFragmentDuanjuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentDuanjuMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentDuanjuMainBinding>inflateInternal(inflater, R.layout.tool_fragment_duanju_main, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentDuanjuMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentDuanjuMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment. The caller places binding.getRoot() itself.
    return ViewDataBinding.<ToolFragmentDuanjuMainBinding>inflateInternal(inflater, R.layout.tool_fragment_duanju_main, null, false, component);
  }

  /**
   * Binds to an existing tree. The mapper throws if the root's tag is missing or names another
   * layout.
   */
  public static ToolFragmentDuanjuMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDuanjuMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/tool_fragment_duanju_main_0".
    return (ToolFragmentDuanjuMainBinding)bind(component, view, R.layout.tool_fragment_duanju_main);
  }
}
