/*
 * Binds fragment_error_page to a ToolErrorFragment. The view in slot 1 gets a click listener that
 * calls fragment.clickBtn(), and the ProgressBar in slot 2 is shown or hidden from the fragment's
 * loading LiveData. setFragment sets bit 0x2 and requests a rebind. A change to the observed
 * LiveData arrives as local field 0 and sets 0x1, and invalidateAll sets 0x4. executeBindings
 * takes and clears the flags under the lock, re-reads fragment.loading, re-registers the observer,
 * and updates only the parts whose bits are set.
 */
package com.gallalor.splash.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.gallalor.splash.BrIds;
import com.gallalor.splash.R;
import com.gallalor.splash.fragment.ToolErrorFragment;

public class FragmentErrorPageBindingImpl extends FragmentErrorPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 and 2 are the views tagged binding_1 (refresh button) and binding_2 (loading
    // indicator), which carry expressions; the message has an id only.
    sViewsWithIds.put(R.id.tv_error_message, 3);
  }
  // views
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  private final android.widget.TextView mboundView1;
  @NonNull
  private final android.widget.ProgressBar mboundView2;
  // listeners
  /**
   * android:onClick="@{() -> fragment.clickBtn()}"; reads the variable when clicked.
   */
  private final View.OnClickListener mCallback1 = view -> _internalCallbackOnClick(1, view);

  public FragmentErrorPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Four slots: the root, the two expression views tagged binding_1 and binding_2, and the
    // message view in slot 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentErrorPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One observed field: fragment.loading, local field id 0.
    super(bindingComponent, root, 1
        , (android.widget.TextView) bindings[3]
        );
    // The tags on slots 0 to 2 only served mapBindings to find the views, so they are cleared once
    // the views are cast.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (android.widget.ProgressBar) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // The first pass runs with 0x4, which both installs the click listener and computes the
    // visibility.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0x4 is the one that installs the listener. It is also inside the 0x7 mask, so a full
      // invalidation recomputes the visibility as well.
      mDirtyFlags = 0x4L;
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
    boolean variableSet = true;
    // Any other id returns false, which tells the caller this layout has no such variable.
    if (BrIds.FRAGMENT == variableId) {
      // Null is accepted; a value of another type fails the cast with ClassCastException.
      setFragment((ToolErrorFragment) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setFragment(@Nullable ToolErrorFragment Fragment) {
    this.mFragment = Fragment;
    synchronized(this) {
      // OR keeps bits that are already pending, such as 0x1 from a LiveData change, so they are
      // not lost.
      mDirtyFlags |= 0x2L;
    }
    // Listeners registered through addOnPropertyChangedCallback hear of the change before the
    // rebind is scheduled.
    notifyPropertyChanged(BrIds.FRAGMENT);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor declared one local field, so 0 is the only id; anything else returns false
    // and causes no rebind.
    switch (localFieldId) {
      case 0:
        return onChangeFragmentLoading((MutableLiveData<Boolean>) object, fieldId);
    }
    return false;
  }

  private boolean onChangeFragmentLoading(MutableLiveData<Boolean> FragmentLoading, int fieldId) {
    // Only a change of the whole value counts. Returning true makes the base class schedule a
    // rebind.
    if (fieldId == BrIds.ALL) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and zeroing under one lock means a change that arrives during the pass sets fresh
      // bits and triggers another pass instead of being cleared.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ToolErrorFragment fragment = mFragment;
    MutableLiveData<Boolean> fragmentLoading = null;
    Boolean fragmentLoadingGetValue = null;
    int fragmentLoadingViewVISIBLEViewGONE = 0;

    // This runs when any of the three bits is set. For example, after setFragment(f) alone the
    // flags are 0x2: the visibility is recomputed, but 0x2 & 0x4 is 0, so the listener is not set
    // again.
    if ((dirtyFlags & 0x7L) != 0) {
      if (fragment != null) {
        // read fragment.loading
        fragmentLoading = fragment.getLoading();
      }
      // Registering with null, when there is no fragment or no LiveData, drops the previous
      // observer. A different LiveData replaces it, so only the current fragment's loading is
      // observed.
      updateLiveDataRegistration(0, fragmentLoading);
      // safeUnbox turns a null Boolean into false, so a missing fragment, LiveData or value all
      // lead to View.GONE.
      if (fragmentLoading != null) {
        // read fragment.loading.getValue()
        fragmentLoadingGetValue = fragmentLoading.getValue();
      }
      // @{fragment.loading ? View.VISIBLE : View.GONE}
      fragmentLoadingViewVISIBLEViewGONE = androidx.databinding.ViewDataBinding.safeUnbox(fragmentLoadingGetValue) ? View.VISIBLE : View.GONE;
    }
    // batch finished
    if ((dirtyFlags & 0x4L) != 0) {
      // The listener is installed only on 0x4 passes. Because mCallback1 reads mFragment at click
      // time, a later setFragment does not need to reinstall it.
      this.mboundView1.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // Uses the same 0x7 mask as the computation above, so the value applied is always the one
      // computed in this pass.
      this.mboundView2.setVisibility(fragmentLoadingViewVISIBLEViewGONE);
    }
  }

  // callback impls
  public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
    // fragment
    ToolErrorFragment fragment = mFragment;
    // A click before any fragment is set does nothing; sourceId is not consulted because slot 1
    // holds the only listener.
    if (fragment != null) {
      fragment.clickBtn();
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): fragment.loading
      flag 1 (0x2L): fragment
      flag 2 (0x4L): null
  flag mapping end*/
  //end
}
