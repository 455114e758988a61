/*
 * Creates the concrete binding for drawing_records_fragment. mapBindings fills an array of three
 * views: the root LinearLayout at 0, then the views with ids at the indices given in
 * sViewsWithIds. The private constructor casts each entry to its widget type for the base class.
 * Nothing is bound from data, so rebinding only clears the single dirty flag.
 */
package com.gallalor.joke.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;

public class DrawingRecordsFragmentBindingImpl extends DrawingRecordsFragmentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The numbers here are array slots in the mapBindings result. The constructor below reads slots
   * 1 and 2, and each cast must match the widget type in the layout.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.flStatusBar, 1);
    sViewsWithIds.put(R.id.recyclerView, 2);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public DrawingRecordsFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private DrawingRecordsFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    // The layout tag served the mapper's check and is cleared once mapping is done. setRootTag
    // then records this binding on the root view.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The initial all-ones value becomes the single bit 0x1. requestRebind will later call
      // executeBindings, which sets the flag back to 0.
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
