/*
 * Concrete binding for activity_feed_wb_layout that has no variables or expressions; it only keeps
 * the included error layout binding in step with itself. Its constructor maps the view tree into
 * three slots, registers the included binding as contained, then calls invalidateAll. A bit mask
 * in mDirtyFlags, guarded by synchronizing on this, records pending work. invalidateAll sets one
 * bit and a change reported by the included binding sets another. executeBindings clears both bits
 * before running the included binding's own pending bindings.
 */
package com.gallalor.feed.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.gallalor.feed.R;
import com.gallalor.feed.BR;

public class ActivityFeedWbLayoutBindingImpl extends ActivityFeedWbLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three binding slots: 0 is the FrameLayout, 1 the included error_net_layout placed inside
        // the view at slot 0, 2 the web page's holder.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"error_net_layout"},
            new int[] {1},
            new int[] {R.layout.error_net_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.webContainer, 2);
    }
    /**
     * Starts with every bit set, so the binding counts as pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityFeedWbLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityFeedWbLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observed field 0, the id that onFieldChange maps to
        // the included binding.
        super(bindingComponent, root, 1
            , (com.gallalor.feed.databinding.ErrorNetLayoutBinding) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Links the included binding to this one so that its changes arrive at onFieldChange with
        // local field id 0.
        setContainedBinding(this.errorLayout);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Pushes the invalidation down so that both layouts rebind together.
        errorLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeErrorNetLayout((com.gallalor.feed.databinding.ErrorNetLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeErrorNetLayout(com.gallalor.feed.databinding.ErrorNetLayoutBinding ErrorNetLayout, int fieldId) {
        // Only a whole-object change marks this binding dirty; any other field id returns false
        // and leaves the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(errorLayout);
    }
}
