/*
 * Resolves this module's single layout, activity_replace_fragment, to its binding class, and lists
 * the mappers of three libraries it depends on. getDataBinder turns a layout resource id into a
 * local index through INTERNAL_LAYOUT_IDS, checks the root view's tag against one exact string,
 * and builds ActivityReplaceFragmentBindingImpl. Any other layout gets null. getLayoutId maps a
 * tag string back to a resource id, and convertBrIdToString names variable ids, of which only 0 is
 * known.
 */
package com.gallalor.mvvm;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.mvvm.databinding.ActivityReplaceFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means
   * the layout is not this module's.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_IDS.put(R.layout.activity_replace_fragment, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(3);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, a layout from another module gives 0, skips both checks and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      if (localizedLayoutId == 1) {
        // A tag that is not exactly this string throws instead of binding.
        if (!"layout/activity_replace_fragment_0".equals(tag)) {
          throw new IllegalArgumentException("The tag for activity_replace_fragment is invalid. Received: " + tag);
        }
        return new ActivityReplaceFragmentBindingImpl(component, view);
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag yields 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This module has no multi-view layout, so this overload only rejects a tagged layout whose
    // first view has no tag and otherwise returns null.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must stay identical to the tag string checked in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/activity_replace_fragment_0", R.layout.activity_replace_fragment);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      // Only id 0 is named here, so every other id gives null.
      sKeys.put(0, "_all");
    }
  }
}
