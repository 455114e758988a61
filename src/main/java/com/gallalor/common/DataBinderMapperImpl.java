/*
 * Resolves the common module's two layouts, dialog_recall_auth and layout_toast_center, for the
 * app's merged mapper. getLayoutId turns a root's tag into a layout id, and getDataBinder turns
 * that id plus the root into a binding after checking the tag. Ids and tags it does not own give 0
 * or null, so the merged mapper tries the next module. collectDependencies adds the base-adapters
 * mapper to that chain.
 */
package com.gallalor.common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.common.databinding.DialogRecallAuthBindingImpl;
import com.gallalor.common.databinding.LayoutToastCenterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because get returns 0 for a missing key, which getDataBinder reads as
   * a layout not owned here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_IDS.put(R.layout.dialog_recall_auth, 1);
    INTERNAL_LAYOUT_IDS.put(R.layout.layout_toast_center, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> list = new ArrayList<>(1);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 has a name; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // Tag and id must agree. A root tagged for layout_toast_center but passed the dialog's
          // id fails here instead of building the wrong binding.
          if (!"layout/dialog_recall_auth_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for dialog_recall_auth is invalid. Received: " + tag);
          }
          return new DialogRecallAuthBindingImpl(component, view);
        case 2:
          if (!"layout/layout_toast_center_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_toast_center is invalid. Received: " + tag);
          }
          return new LayoutToastCenterBindingImpl(component, view);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Never builds a binding; it only rejects an untagged first view for an owned id.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Holder class: the map is built on the first getLayoutId call, not when the mapper is loaded.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(2);

    static {
      sKeys.put("layout/dialog_recall_auth_0", R.layout.dialog_recall_auth);
      sKeys.put("layout/layout_toast_center_0", R.layout.layout_toast_center);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
