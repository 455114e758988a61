/*
 * Lets the data binding runtime build the binding for this module's one layout and lists five
 * other modules' mappers as its dependencies. A root view's tag string leads to a layout id
 * through InnerLayoutIdLookup. That id leads to a local case number through INTERNAL_LAYOUT_IDS,
 * and the case number picks the binding class to construct. InnerBrLookup turns BR ids back into
 * names.
 */
package com.gallalor.tool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.tool.databinding.ToolFragmentLogOutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the tool module's layout (account deletion) to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps global R.layout ids to local case numbers from 1; SparseIntArray.get returns 0 for a
   * layout another mapper owns.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_IDS.put(R.layout.tool_fragment_log_out, 1);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new instance of each listed mapper is created on every call; the runtime asks these for
    // layouts and BR ids this module does not hold.
    ArrayList<DataBinderMapper> list = new ArrayList<>(5);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    list.add(new com.chad.library.DataBinderMapperImpl());
    list.add(new com.gallalor.common.DataBinderMapperImpl());
    list.add(new com.gallalor.mvvm.DataBinderMapperImpl());
    list.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return list;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is known, as "_all"; any other id gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    // Zero means the layout id is not this module's, so the method falls through to null.
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // The root's tag carries the layout name plus "_0"; a tag naming any other layout is
          // refused here, before the binding constructor casts views.
          if (!"layout/tool_fragment_log_out_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tool_fragment_log_out is invalid. Received: " + tag);
          }
          return new ToolFragmentLogOutBindingImpl(component, view);
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // No tag, or an unknown one, gives 0, the not-found id; e.g.
      // "layout/tool_fragment_log_out_0" gives R.layout.tool_fragment_log_out.
      return 0;
    }
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layouts live here.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * A nested holder class, so the map is built on first use rather than when the mapper class
   * loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(1);

    static {
      sKeys.put("layout/tool_fragment_log_out_0", R.layout.tool_fragment_log_out);
    }
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
