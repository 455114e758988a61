/*
 * Concrete binding for the dialog_recall_auth layout. A static table gives each view id a slot.
 * mapBindings walks the root and fills a five-slot array: slot 0 is the root ShapeConstraintLayout
 * and slots 1 to 4 are the titles and buttons, which the constructor hands to the superclass. The
 * layout has no variables or observed fields, so the dirty flag only records whether a rebind is
 * pending.
 */
package com.gallalor.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.common.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;

public class DialogRecallAuthBindingImpl extends DialogRecallAuthBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots index the bindings array: 1 tv_title_one, 2 tv_title, 3 stv_confirm, 4 stv_cancel;
    // slot 0 is the root.
    sViewsWithIds.put(R.id.tv_title_one, 1);
    sViewsWithIds.put(R.id.tv_title, 2);
    sViewsWithIds.put(R.id.stv_confirm, 3);
    sViewsWithIds.put(R.id.stv_cancel, 4);
  }
  @NonNull
  private final ShapeConstraintLayout mboundView0;

  public DialogRecallAuthBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 5 is the array size: the root plus four views with ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private DialogRecallAuthBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields; bindings[4] and bindings[3] become stvCancel and stvConfirm, in the
    // superclass's parameter order.
    super(bindingComponent, root, 0
        , (ShapeTextView) bindings[4]
        , (ShapeTextView) bindings[3]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[1]
    );
    this.mboundView0 = (ShapeConstraintLayout) bindings[0];
    // Clears the root's tag before setRootTag stores this binding on it.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0 is the only dirty bit and marks a full rebind as pending.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns true for any variable id without storing anything.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is bound, so a pass only resets the flags to zero, after which hasPendingBindings
   * returns false.
   */
  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
