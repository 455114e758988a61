/*
 * Binds a dialog layout's views to the slots its superclass exposes, with no data variables or
 * observed fields. A static table assigns each view id a slot, and mapBindings fills a 7-slot
 * array from the root's view tree. The constructor passes slots 1 to 6 to the superclass and keeps
 * slot 0 as the root. The only remaining state is a dirty flag that invalidateAll sets,
 * executeBindings clears and hasPendingBindings reads.
 */
package com.gallalor.joke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

public class ToolDialogAddDrawingRecordsBindingImpl extends ToolDialogAddDrawingRecordsBinding  {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sViewIds;
	static {
		includedLayouts = null;
		sViewIds = new SparseIntArray();
		// Slot 0 is the root view, so ids start at 1, and the array size of 7 passed to
		// mapBindings must cover the highest slot.
		sViewIds.put(R.id.tvTitle, 1);
		sViewIds.put(R.id.et, 2);
		sViewIds.put(R.id.tvNum, 3);
		sViewIds.put(R.id.ivMsg, 4);
		sViewIds.put(R.id.submitTv, 5);
		sViewIds.put(R.id.cancelTv, 6);
	}

	// views
	@NonNull
	private final ShapeConstraintLayout rootLayout;

	public ToolDialogAddDrawingRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewIds));
	}

	private ToolDialogAddDrawingRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Arguments follow the superclass parameter order, not slot order: the first is slot 6,
		// the view with R.id.cancelTv.
		super(bindingComponent, root, 0
			, (ShapeTextView) bindings[6]
			, (ShapeEditText) bindings[2]
			, (ImageView) bindings[4]
			, (ShapeTextView) bindings[5]
			, (TextView) bindings[3]
			, (TextView) bindings[1]
			);
		this.rootLayout = (ShapeConstraintLayout) bindings[0];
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
