/*
 * Declares the typed handle for the add-drawing-records fragment layout, exposing six views as
 * final public fields that stay fixed for the binding's life. Callers get an instance by inflating
 * tool_fragment_add_drawing_records through one of the inflate overloads, or by wrapping an
 * existing tree with bind. The overloads without a component argument pass DataBindingUtil's
 * default component to the deprecated ones that take it.
 */
package com.gallalor.joke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ToolFragmentAddDrawingRecordsBinding extends ViewDataBinding {

	/**
	 * Filled from the view with R.id.backIv by the implementation's slot table.
	 */
	@NonNull
	public final ImageView backView;
	@NonNull
	public final ImageView selectView;
	@NonNull
	public final FrameLayout flTranslucent;
	@NonNull
	public final ImageView emptyImage;
	@NonNull
	public final RecyclerView recyclerView;
	@NonNull
	public final TextView titleView;
	/**
	 * View arguments must arrive in this exact order: backView, selectView, flTranslucent, emptyImage,
	 * recyclerView, titleView. Swapping two views of the same type would compile but bind the
	 * wrong view. _localFieldCount is the number of observed fields, which the subclass passes as
	 * 0.
	 */
	protected ToolFragmentAddDrawingRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView backView, ImageView selectView, FrameLayout flTranslucent, ImageView emptyImage, RecyclerView recyclerView, TextView titleView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.backView = backView;
		this.selectView = selectView;
		this.flTranslucent = flTranslucent;
		this.emptyImage = emptyImage;
		this.recyclerView = recyclerView;
		this.titleView = titleView;
	}

	@NonNull
	public static ToolFragmentAddDrawingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// With attachToRoot true the new tree is added to root; with root null nothing is
		// attached.
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());	}

	@Deprecated
	@NonNull
	public static ToolFragmentAddDrawingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		// inflateInternal takes the layout id from the library module's R class, so that id must
		// match the layout these six views come from.
		return ViewDataBinding.<ToolFragmentAddDrawingRecordsBinding>inflateInternal(inflater, com.gallalor.library.tool.R.layout.tool_fragment_add_drawing_records, root, attachToRoot, component);	
	}

	@NonNull
	public static ToolFragmentAddDrawingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());	}

	@Deprecated
	@NonNull
	public static ToolFragmentAddDrawingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// Passes a null parent and attachToRoot false, so the tree is returned detached.
		return ViewDataBinding.<ToolFragmentAddDrawingRecordsBinding>inflateInternal(inflater, com.gallalor.library.tool.R.layout.tool_fragment_add_drawing_records, null, false, component);	
	}

	public static ToolFragmentAddDrawingRecordsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());	}

	@Deprecated
	public static ToolFragmentAddDrawingRecordsBinding bind(@NonNull View view, @Nullable Object component) {
		// The result of ViewDataBinding.bind is cast to this type, so the view must be the root of
		// this layout.
		return ((ToolFragmentAddDrawingRecordsBinding) ViewDataBinding.bind(component, view, com.gallalor.library.tool.R.layout.tool_fragment_add_drawing_records));	}
}
