/*
 * Fills the permission-tips binding from an inflated view tree. The static table places R.id.title
 * in slot 1 and R.id.content in slot 2, mapBindings collects them with the root in slot 0, and the
 * constructor passes them on. Beyond that it keeps only a dirty flag, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, because nothing is bound to data.
 */
package com.gallalor.joke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;
import com.hjq.shape.layout.ShapeLinearLayout;

public class ToolDialogPermissionTipsBindingImpl extends ToolDialogPermissionTipsBinding  {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sViewIds;
	static {
		includedLayouts = null;
		sViewIds = new SparseIntArray();
		sViewIds.put(R.id.title, 1);
		sViewIds.put(R.id.content, 2);
	}

	// views
	@NonNull
	private final ShapeLinearLayout rootLayout;

	public ToolDialogPermissionTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, sViewIds));
	}

	private ToolDialogPermissionTipsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// The superclass takes content then title, so slot 2 goes first and slot 1 second.
		super(bindingComponent, root, 0
			, (TextView) bindings[2]
			, (TextView) bindings[1]
			);
		this.rootLayout = (ShapeLinearLayout) bindings[0];
		// Clears the mapping tag on the root; setRootTag then stores this binding on the root so
		// it can be looked up from the view.
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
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
	private  long mDirtyFlags = 0xffffffffffffffffL;
}
