/*
 * Maps this module's nine layouts to their binding classes and lists the mappers of ten dependency
 * modules and libraries. getDataBinder turns a layout resource id into a local index from 1 to 9
 * through INTERNAL_LAYOUT_IDS. It then requires the root view's tag to equal that layout's
 * "layout/…_0" string and builds the matching binding class; unknown layouts return null.
 * InnerLayoutIdLookup maps tags back to resource ids for getLayoutId, and InnerBrLookup names
 * variable ids for convertBrIdToString. A layout's index, its switch case and its tag string are
 * tied together only by matching values, so all three tables must be changed together.
 */
package com.gallalor.splash;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.databinding.ActivityToolErrorBindingImpl;
import com.gallalor.splash.databinding.ActivityToolMainBindingImpl;
import com.gallalor.splash.databinding.ActivityToolWbLayoutBindingImpl;
import com.gallalor.splash.databinding.DialogReAgreementBindingImpl;
import com.gallalor.splash.databinding.DialogUserGreementBindingImpl;
import com.gallalor.splash.databinding.FeedHomeSplashActivityBindingImpl;
import com.gallalor.splash.databinding.FragmentErrorPageBindingImpl;
import com.gallalor.splash.databinding.ToolEmptyFragmentLayoutBindingImpl;
import com.gallalor.splash.databinding.ToolHomeSplashActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indices start at 1 because get returns 0 for an absent key; the capacity of 9 matches the nine
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(9);

  static {
    // Each index is a case label in getDataBinder's switch, so renumbering one side only would
    // build the wrong binding class.
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_tool_error, 1);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_tool_main, 2);
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_tool_wb_layout, 3);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_re_agreement, 4);
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_user_greement, 5);
    INTERNAL_LAYOUT_IDS.put(R.layout.feed_home_splash_activity, 6);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_error_page, 7);
    INTERNAL_LAYOUT_IDS.put(R.layout.tool_empty_fragment_layout, 8);
    INTERNAL_LAYOUT_IDS.put(R.layout.tool_home_splash_activity, 9);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 10 matches the ten mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(10);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.common.setting.tool.DataBinderMapperImpl());
    list.add(new com.gallalor.common.DataBinderMapperImpl());
    list.add(new com.gallalor.feed.DataBinderMapperImpl());
    list.add(new com.gallalor.joke.DataBinderMapperImpl());
    list.add(new com.gallalor.library.tool.DataBinderMapperImpl());
    list.add(new com.gallalor.mvvm.DataBinderMapperImpl());
    list.add(new com.gallalor.tool.DataBinderMapperImpl());
    list.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Keys 0..4 must agree with the constants in BrIds. Unknown ids give null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.dialog_re_agreement gives 4, while a layout from another module gives
    // 0 and falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A view of one of these layouts that has no tag throws instead of returning null.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case checks the tag before building, so the right index with a mismatched tag throws
      // IllegalArgumentException.
      switch (localizedLayoutId) {
        case 1:
          if (!"layout/activity_tool_error_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_tool_error is invalid. Received: " + tag);
          }
          return new ActivityToolErrorBindingImpl(component, view);
        case 2:
          if (!"layout/activity_tool_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_tool_main is invalid. Received: " + tag);
          }
          return new ActivityToolMainBindingImpl(component, view);
        case 3:
          if (!"layout/activity_tool_wb_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_tool_wb_layout is invalid. Received: " + tag);
          }
          return new ActivityToolWbLayoutBindingImpl(component, view);
        // For example, index 4 with the tag "layout/dialog_re_agreement_0" builds
        // DialogReAgreementBindingImpl, and any other tag, even another of this module's tags,
        // throws.
        case 4:
          if (!"layout/dialog_re_agreement_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_re_agreement is invalid. Received: " + tag);
          }
          return new DialogReAgreementBindingImpl(component, view);
        case 5:
          if (!"layout/dialog_user_greement_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_user_greement is invalid. Received: " + tag);
          }
          return new DialogUserGreementBindingImpl(component, view);
        case 6:
          if (!"layout/feed_home_splash_activity_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for feed_home_splash_activity is invalid. Received: " + tag);
          }
          return new FeedHomeSplashActivityBindingImpl(component, view);
        case 7:
          if (!"layout/fragment_error_page_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_error_page is invalid. Received: " + tag);
          }
          return new FragmentErrorPageBindingImpl(component, view);
        case 8:
          if (!"layout/tool_empty_fragment_layout_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tool_empty_fragment_layout is invalid. Received: " + tag);
          }
          return new ToolEmptyFragmentLayoutBindingImpl(component, view);
        case 9:
          if (!"layout/tool_home_splash_activity_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tool_home_splash_activity is invalid. Received: " + tag);
          }
          return new ToolHomeSplashActivityBindingImpl(component, view);
        // Indices 1 to 9 all have cases, so this is reached only by an index that has no case, and
        // it returns null.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/fragment_error_page_0" gives R.layout.fragment_error_page, and an
    // unlisted tag gives 0.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-view layout is handled here: this throws only for one of the nine layouts whose
    // first view has no tag, and otherwise returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the exact tag strings checked in getDataBinder's cases.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(9);

    static {
      sKeys.put("layout/activity_tool_error_0", R.layout.activity_tool_error);
      sKeys.put("layout/activity_tool_main_0", R.layout.activity_tool_main);
      sKeys.put("layout/activity_tool_wb_layout_0", R.layout.activity_tool_wb_layout);
      sKeys.put("layout/dialog_re_agreement_0", R.layout.dialog_re_agreement);
      sKeys.put("layout/dialog_user_greement_0", R.layout.dialog_user_greement);
      sKeys.put("layout/feed_home_splash_activity_0", R.layout.feed_home_splash_activity);
      sKeys.put("layout/fragment_error_page_0", R.layout.fragment_error_page);
      sKeys.put("layout/tool_empty_fragment_layout_0", R.layout.tool_empty_fragment_layout);
      sKeys.put("layout/tool_home_splash_activity_0", R.layout.tool_home_splash_activity);
    }
  }

  private static class InnerBrLookup {
    /**
     * Keys index variable names for convertBrIdToString. 0 is "_all"; 1..4 are the named
     * variables.
     */
    static final SparseArray<String> sKeys = new SparseArray<>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      // For example, convertBrIdToString(BrIds.VIEW_MODEL) looks up 4 and returns "viewModel", and
      // BrIds.VM, which is 3, gives "vm".
      sKeys.put(2, "fragment");
      sKeys.put(3, "vm");
      sKeys.put(4, "viewModel");
    }
  }
}
