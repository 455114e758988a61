/*
 * Declares the typed handle for the permission-tips dialog layout, holding its title and content
 * text views, and the static ways to obtain one. The inflate overloads create the view tree from
 * tool_dialog_permission_tips, and bind wraps a view that already exists. Each short overload
 * fills in DataBindingUtil's default component and delegates to a deprecated overload that takes
 * the component explicitly.
 */
package com.gallalor.joke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ToolDialogPermissionTipsBinding extends ViewDataBinding {

	@NonNull
	public final TextView content;
	@NonNull
	public final TextView title;
	/**
	 * content comes before title here, so a subclass must pass the views in that order; both are
	 * TextView, so a swap would still compile.
	 */
	protected ToolDialogPermissionTipsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView content, TextView title) {
		super(_bindingComponent, _root, _localFieldCount);
		this.content = content;
		this.title = title;
	}

	@NonNull
	public static ToolDialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());	}

	@Deprecated
	@NonNull
	public static ToolDialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
		return ViewDataBinding.<ToolDialogPermissionTipsBinding>inflateInternal(inflater, com.gallalor.library.tool.R.layout.tool_dialog_permission_tips, root, attachToRoot, component);	
	}

	@NonNull
	public static ToolDialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, DataBindingUtil.getDefaultComponent());	}

	@Deprecated
	@NonNull
	public static ToolDialogPermissionTipsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
		// With a null parent the tree is inflated unattached, so no parent layout params are
		// applied to its root.
		return ViewDataBinding.<ToolDialogPermissionTipsBinding>inflateInternal(inflater, com.gallalor.library.tool.R.layout.tool_dialog_permission_tips, null, false, component);	
	}

	public static ToolDialogPermissionTipsBinding bind(@NonNull View view) {
		return bind(view, DataBindingUtil.getDefaultComponent());	}

	@Deprecated
	public static ToolDialogPermissionTipsBinding bind(@NonNull View view, @Nullable Object component) {
		return ((ToolDialogPermissionTipsBinding) ViewDataBinding.bind(component, view, com.gallalor.library.tool.R.layout.tool_dialog_permission_tips));	}
}
