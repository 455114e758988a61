/*
 * Turns a layout id and its inflated root view into the binding object for six layouts of this
 * module. It also answers two reverse lookups: from a view's layout tag string to a layout id, and
 * from a variable id to its name. INTERNAL_LAYOUT_IDS decides ownership first. getDataBinder then
 * checks the root view's tag before it constructs the Impl, so a view inflated from a different
 * layout fails at once. Layouts this mapper does not own get null, which lets the mappers listed
 * by collectDependencies answer instead.
 */
package com.gallalor.joke;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.joke.databinding.DrawingFragmentBindingImpl;
import com.gallalor.joke.databinding.DrawingRecordsFragmentBindingImpl;
import com.gallalor.joke.databinding.FragmentToolDrawingInfoBindingImpl;
import com.gallalor.joke.databinding.ToolDialogAddDrawingRecordsBindingImpl;
import com.gallalor.joke.databinding.ToolDialogPermissionTipsBindingImpl;
import com.gallalor.joke.databinding.ToolFragmentAddDrawingRecordsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves the joke module's layouts (drawing tabs, details, notes and their dialogs) to their
 * binding classes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps global R.layout ids to local case numbers from 1; SparseIntArray.get returns 0 for a
   * layout another mapper owns.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_IDS = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_IDS.put(R.layout.drawing_fragment, 1);
    INTERNAL_LAYOUT_IDS.put(R.layout.drawing_records_fragment, 2);
    INTERNAL_LAYOUT_IDS.put(R.layout.fragment_tool_drawing_info, 3);
    INTERNAL_LAYOUT_IDS.put(R.layout.tool_dialog_add_drawing_records, 4);
    INTERNAL_LAYOUT_IDS.put(R.layout.tool_dialog_permission_tips, 5);
    INTERNAL_LAYOUT_IDS.put(R.layout.tool_fragment_add_drawing_records, 6);
  }

  /**
   * Lists the mappers of the libraries this module builds on, so their layouts can be resolved
   * through the same chain. It adds five entries, which matches the initial capacity of the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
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
    // Only id 0 is registered, with the name "_all". SparseArray.get returns null for any other
    // id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.drawing_fragment yields 1. A layout owned by another mapper yields the
    // default 0, so this block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A layout this mapper owns whose root has no tag cannot be checked, so it is an error
      // rather than a miss.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case 1:
          // The tag is the layout name plus a "_0" suffix. Any other value means the view came
          // from a different layout, and the Impl constructor would then cast its child views
          // wrongly.
          if (!"layout/drawing_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for drawing_fragment is invalid. Received: " + tag);
          }
          return new DrawingFragmentBindingImpl(component, view);
        case 2:
          if (!"layout/drawing_records_fragment_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for drawing_records_fragment is invalid. Received: " + tag);
          }
          return new DrawingRecordsFragmentBindingImpl(component, view);
        case 3:
          if (!"layout/fragment_tool_drawing_info_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for fragment_tool_drawing_info is invalid. Received: " + tag);
          }
          return new FragmentToolDrawingInfoBindingImpl(component, view);
        case 4:
          if (!"layout/tool_dialog_add_drawing_records_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tool_dialog_add_drawing_records is invalid. Received: " + tag);
          }
          return new ToolDialogAddDrawingRecordsBindingImpl(component, view);
        case 5:
          if (!"layout/tool_dialog_permission_tips_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tool_dialog_permission_tips is invalid. Received: " + tag);
          }
          return new ToolDialogPermissionTipsBindingImpl(component, view);
        case 6:
          if (!"layout/tool_fragment_add_drawing_records_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tool_fragment_add_drawing_records is invalid. Received: " + tag);
          }
          return new ToolFragmentAddDrawingRecordsBindingImpl(component, view);
        // This is not reached for the ids put in INTERNAL_LAYOUT_IDS, because each of them has a
        // case above.
        default:
          break;
      }
    }
    // Null means the layout is not owned here, so the caller can try the next mapper.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A view without a tag maps to no layout, and 0 reports that.
    if (tag == null) {
      return 0;
    }
    // Unknown tags, such as those of other modules' layouts, give 0 rather than an error.
    Integer layoutId = InnerLayoutIdLookup.sKeys.get(tag);
    return layoutId != null ? layoutId.intValue() : 0;
  }

  /**
   * Returns null for every input. It throws only when the layout is owned here and the first root
   * view has no tag, the same check as the single-view path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No multi-root layouts live here.
    if (views != null && views.length != 0 && INTERNAL_LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  /**
   * Holds the reverse of INTERNAL_LAYOUT_IDS, keyed by tag string. Because it is a nested class,
   * its map is filled on first use by getLayoutId, not when the mapper loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<>(6);

    static {
      sKeys.put("layout/drawing_fragment_0", R.layout.drawing_fragment);
      sKeys.put("layout/drawing_records_fragment_0", R.layout.drawing_records_fragment);
      sKeys.put("layout/fragment_tool_drawing_info_0", R.layout.fragment_tool_drawing_info);
      sKeys.put("layout/tool_dialog_add_drawing_records_0", R.layout.tool_dialog_add_drawing_records);
      sKeys.put("layout/tool_dialog_permission_tips_0", R.layout.tool_dialog_permission_tips);
      sKeys.put("layout/tool_fragment_add_drawing_records_0", R.layout.tool_fragment_add_drawing_records);
    }
  }

  /**
   * The same lazy holder, here for the variable-name table read by convertBrIdToString.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<>(1);

    static {
      sKeys.put(0, "_all");
    }
  }
}
