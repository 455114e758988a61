/*
 * Fills the add-drawing-records fragment binding from an inflated tree whose root is a
 * ConstraintLayout. The static table gives six view ids slots 1 to 6, and mapBindings collects
 * them into a 7-slot array with the root at slot 0. The constructor passes them to the superclass
 * in its field order. No data is bound, so afterwards the only state is the dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.gallalor.joke.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.library.tool.R;

public class ToolFragmentAddDrawingRecordsBindingImpl extends ToolFragmentAddDrawingRecordsBinding  {

	@Nullable
	private static final IncludedLayouts includedLayouts;
	@Nullable
	private static final SparseIntArray sViewIds;
	static {
		includedLayouts = null;
		sViewIds = new SparseIntArray();
		sViewIds.put(R.id.flTranslucent, 1);
		sViewIds.put(R.id.titleTv, 2);
		sViewIds.put(R.id.backIv, 3);
		sViewIds.put(R.id.rvDrawingRecords, 4);
		sViewIds.put(R.id.ivEmpty, 5);
		sViewIds.put(R.id.btnAdd, 6);
	}

	// views
	@NonNull
	private final ConstraintLayout rootLayout;

	public ToolFragmentAddDrawingRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, sViewIds));
	}

	private ToolFragmentAddDrawingRecordsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
		// Field names differ from the ids, so this order is the only link: backView takes slot 3
		// (R.id.backIv), selectView takes slot 6 (R.id.btnAdd), and titleView takes slot 2
		// (R.id.titleTv).
		super(bindingComponent, root, 0
			, (ImageView) bindings[3]
			, (ImageView) bindings[6]
			, (FrameLayout) bindings[1]
			, (ImageView) bindings[5]
			, (RecyclerView) bindings[4]
			, (TextView) bindings[2]
			);
		this.rootLayout = (ConstraintLayout) bindings[0];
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
		// Returns true for any variable id without storing the value.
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
