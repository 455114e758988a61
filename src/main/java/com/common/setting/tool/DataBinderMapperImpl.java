/*
 * Maps layout resource ids to binding objects for six layouts, and maps their root-view tags back
 * to layout ids. A lookup first turns the resource id into a small local code through layoutIds,
 * then switches on that code and checks the root view's tag before building the matching binding
 * class. Layouts it does not know get null or 0, which leaves them to the mappers returned by
 * collectDependencies. The tag strings in getDataBinder and in InnerLayoutIdLookup describe the
 * same six layouts and must stay in step.
 */
package com.common.setting.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.common.setting.tool.databinding.CommonUserInfoBindingImpl;
import com.common.setting.tool.databinding.CommonUserInfoSecondBindingImpl;
import com.common.setting.tool.databinding.FragmentToolMineBindingImpl;
import com.common.setting.tool.databinding.ToolFragmentAboutUsBindingImpl;
import com.common.setting.tool.databinding.ToolFragmentSettingBindingImpl;
import com.common.setting.tool.databinding.ToolTitleBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the six layouts of com.gallalor.library.tool.R to their binding classes, and lists the
 * mappers of other modules that handle all remaining layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes run from 1 to 6 and must stay above zero, because SparseIntArray.get returns 0 for
   * an absent key and getDataBinder reads 0 as a layout this mapper does not own.
   */
  private static final int LAYOUT_COMMONUSERINFO = 1;

  private static final int LAYOUT_COMMONUSERINFOSECOND = 2;

  private static final int LAYOUT_FRAGMENTTOOLMINE = 3;

  private static final int LAYOUT_TOOLFRAGMENTABOUTUS = 4;

  private static final int LAYOUT_TOOLFRAGMENTSETTING = 5;

  private static final int LAYOUT_TOOLTITLEBAR = 6;

  /**
   * Keyed by resource layout id and valued by the local codes above; it is filled once when the
   * class loads and only read afterwards.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(6);

  static {
    layoutIds.put(com.gallalor.library.tool.R.layout.common_user_info, LAYOUT_COMMONUSERINFO);
    layoutIds.put(com.gallalor.library.tool.R.layout.common_user_info_second, LAYOUT_COMMONUSERINFOSECOND);
    layoutIds.put(com.gallalor.library.tool.R.layout.fragment_tool_mine, LAYOUT_FRAGMENTTOOLMINE);
    layoutIds.put(com.gallalor.library.tool.R.layout.tool_fragment_about_us, LAYOUT_TOOLFRAGMENTABOUTUS);
    layoutIds.put(com.gallalor.library.tool.R.layout.tool_fragment_setting, LAYOUT_TOOLFRAGMENTSETTING);
    layoutIds.put(com.gallalor.library.tool.R.layout.tool_title_bar, LAYOUT_TOOLTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id not put in the static block, get yields 0, the check below fails and the
    // method returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root with no tag cannot be matched to a layout variant, so this throws rather than
      // returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the exact tag "layout/<name>_0"; any other tag on a view of that
      // layout throws, so a tool_title_bar view tagged "layout/tool_title_bar_1" would be
      // rejected.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONUSERINFO: {
          if ("layout/common_user_info_0".equals(tag)) {
            return new CommonUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONUSERINFOSECOND: {
          if ("layout/common_user_info_second_0".equals(tag)) {
            return new CommonUserInfoSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_user_info_second is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLMINE: {
          if ("layout/fragment_tool_mine_0".equals(tag)) {
            return new FragmentToolMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTABOUTUS: {
          if ("layout/tool_fragment_about_us_0".equals(tag)) {
            return new ToolFragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTSETTING: {
          if ("layout/tool_fragment_setting_0".equals(tag)) {
            return new ToolFragmentSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLTITLEBAR: {
          if ("layout/tool_title_bar_0".equals(tag)) {
            return new ToolTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_title_bar is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup. For one of the six layouts this
    // overload only requires views[0] to carry a tag and then still returns null, so it builds no
    // binding for any input.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Reverse of getDataBinder: a tag such as "layout/tool_title_bar_0" gives
    // R.layout.tool_title_bar, while a null or unlisted tag gives 0.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, giving "_all"; SparseArray.get returns null for every other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list of new mapper instances on each call; the capacity of 6 matches the six
    // entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.gallalor.common.DataBinderMapperImpl());
    result.add(new com.gallalor.mvvm.DataBinderMapperImpl());
    result.add(new com.gallalor.tool.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, initialized on first use by convertBrIdToString, with one entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class, initialized on first use by getLayoutId; its six tag keys must equal the strings
   * getDataBinder compares against.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/common_user_info_0", com.gallalor.library.tool.R.layout.common_user_info);
      sKeys.put("layout/common_user_info_second_0", com.gallalor.library.tool.R.layout.common_user_info_second);
      sKeys.put("layout/fragment_tool_mine_0", com.gallalor.library.tool.R.layout.fragment_tool_mine);
      sKeys.put("layout/tool_fragment_about_us_0", com.gallalor.library.tool.R.layout.tool_fragment_about_us);
      sKeys.put("layout/tool_fragment_setting_0", com.gallalor.library.tool.R.layout.tool_fragment_setting);
      sKeys.put("layout/tool_title_bar_0", com.gallalor.library.tool.R.layout.tool_title_bar);
    }
  }
}
