/*
 * Binds a layout whose root is a LinearLayout and whose six id-bearing views are handed to the
 * superclass as typed fields. The public constructor has mapBindings fill a seven-slot array, with
 * the root in slot 0 and the ids in slots 1 to 6, and the private constructor casts each slot. No
 * variables or observable fields are bound. mDirtyFlags only records whether a rebind is pending:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it, each under the
 * instance lock.
 */
package com.gallalor.library.tool.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;

public class ToolFragmentDuanjuWebBindingImpl extends ToolFragmentDuanjuWebBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array, and the private constructor's casts
        // depend on these numbers; for example header_lay at 1 is read back as the RelativeLayout
        // in bindings[1].
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header_lay, 1);
        sViewsWithIds.put(R.id.btn_back, 2);
        sViewsWithIds.put(R.id.closeIv, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.id_progress, 5);
        sViewsWithIds.put(R.id.fl_web_view_layout, 6);
    }
    @NonNull
    private final LinearLayout rootLayout;

    public ToolFragmentDuanjuWebBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 7 because slot 0 holds the root and slots 1 to 6 hold the six ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolFragmentDuanjuWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 registers no observable local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[6]
            , (RelativeLayout) bindings[1]
            , (ProgressBar) bindings[5]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // The root's tag is cleared and then setRootTag attaches this binding to the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marking everything dirty makes the first binding pass run at least once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing finer needs tracking.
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
        // Returns true for every id without storing anything, since this layout declares no
        // variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to apply, a pass only clears the flags, so hasPendingBindings returns
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
