/*
 * Concrete binding for the SMS layout: it wires two clicks to the click variable and otherwise
 * only holds views. mapBindings fills six slots. Slot 0 is the root LinearLayout, slots 1 and 2
 * are the tagged clickable views, and slots 3 to 5 are views found by id. The private constructor
 * passes four slots to the base and keeps the root and the bind view itself. The first
 * executeBindings pass after invalidateAll attaches both listeners. Each listener calls
 * _internalCallbackOnClick with its source number, and that method reads mClick when the tap
 * happens.
 */
package com.gallalor.verify.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.verify.BR;
import com.gallalor.verify.R;
import com.gallalor.verify.yidun.fragment.SMSVerificationFragment;
import com.gallalor.verify.yidun.viewmodel.SMSVerificationViewModel;

public class FragmentSmsVerificationBindingImpl extends FragmentSmsVerificationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 and 2 are the views tagged binding_1 (send code) and binding_2 (bind), whose clicks
    // are bound to the click variable.
    sViewsWithIds.put(R.id.close_button, 3);
    // The private constructor's casts depend on these numbers; e.g. code_edit is slot 5, and
    // bindings[5] becomes codeEdit.
    sViewsWithIds.put(R.id.phone_edit, 4);
    sViewsWithIds.put(R.id.code_edit, 5);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView2;
  // listeners
  /**
   * android:onClick="@{() -> click.onSendCodeClick()}" on send_code_button.
   */
  private final View.OnClickListener mCallback1 = view -> _internalCallbackOnClick(1, view);
  /**
   * android:onClick="@{() -> click.onBindClick()}" on the bind button.
   */
  private final View.OnClickListener mCallback2 = view -> _internalCallbackOnClick(2, view);

  public FragmentSmsVerificationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root, two tagged views and three views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentSmsVerificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[3]
        , (android.widget.EditText) bindings[5]
        , (android.widget.EditText) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView2 = (android.widget.TextView) bindings[2];
    // The root's layout tag and the binding_1 and binding_2 tags only told mapBindings where each
    // view goes, so they are cleared once the slots are filled.
    this.mboundView2.setTag(null);
    this.sendCodeButton.setTag(null);
    setRootTag(root);
    // Sets flag 0x4, so the first pass attaches the listeners.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Flag 0x4 is the only bit executeBindings tests; the click and vm bits are never read.
      mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit counts, including the all-ones starting value of the field before the
      // constructor's invalidateAll replaces it.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // An unknown id returns false, telling the caller the variable is not in this layout; a value
    // of the wrong type for click or vm throws ClassCastException at the cast.
    boolean variableSet = true;
    if (BR.click == variableId) {
      setClick((SMSVerificationFragment.ClickHandler) variable);
    } else if (BR.vm == variableId) {
      setVm((SMSVerificationViewModel) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setClick(@Nullable SMSVerificationFragment.ClickHandler Click) {
    // The listeners read the variable when clicked, so nothing needs rebinding.
    this.mClick = Click;
  }

  @Override
  public void setVm(@Nullable SMSVerificationViewModel Vm) {
    // No expression of the layout reads the view model, so it is only kept.
    this.mVm = Vm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Neither variable is observed, so field changes never ask for a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock, so a change made while this pass runs
      // stays set for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // Only invalidateAll sets 0x4, so the listeners are attached on the first pass and left
      // alone by later passes unless the whole binding is invalidated again.
      this.mboundView2.setOnClickListener(mCallback2);
      this.sendCodeButton.setOnClickListener(mCallback1);
    }
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // click
    SMSVerificationFragment.ClickHandler click = mClick;
    // A tap before setClick, or after setClick(null), does nothing.
    if (click == null) {
      return;
    }
    // Source 1 comes from mCallback1 on sendCodeButton and source 2 from mCallback2 on
    // mboundView2; any other value does nothing.
    switch (sourceId) {
      case 1:
        click.onSendCodeClick();
        break;
      case 2:
        click.onBindClick();
        break;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): click
      flag 1 (0x2L): vm
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
