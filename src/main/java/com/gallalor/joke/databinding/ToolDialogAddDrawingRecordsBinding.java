/*
 * Gives typed, non-null access to the six views of tool_dialog_add_drawing_records: the dialog
 * title, the note title input, its character count, the image and the cancel and submit buttons.
 * It also provides the static inflate and bind entry points. Each entry point passes through
 * ViewDataBinding, which has the module's mapper construct ToolDialogAddDrawingRecordsBindingImpl
 * after it checks the root tag. Calls that omit a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.gallalor.joke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.library.tool.R;
import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;

/**
 * Binding for tool_dialog_add_drawing_records: title, the note's title field and its count, the photo and the two buttons.
 */
public abstract class ToolDialogAddDrawingRecordsBinding extends ViewDataBinding {
  /**
   * The two buttons and the input are ShapeTextView and ShapeEditText from the com.hjq.shape
   * library, not plain platform widgets. The Impl's casts must match these types.
   */
  @NonNull
  public final ShapeTextView cancelTv;

  @NonNull
  public final ShapeEditText et;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final ShapeTextView submitTv;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  /**
   * Takes the six views in alphabetical order of their field names, with a local field count for
   * observed fields. The concrete subclass supplies the views it mapped by id.
   */
  protected ToolDialogAddDrawingRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ShapeTextView cancelTv, ShapeEditText et, ImageView ivMsg, ShapeTextView submitTv,
      TextView tvNum, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.et = et;
    this.ivMsg = ivMsg;
    this.submitTv = submitTv;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
  }

  /**
   * A dialog usually inflates with a null root and false, and then sets binding.getRoot() as its
   * content. With a non-null root, attachToRoot true adds the tree to it.
   */
  @NonNull
  public static ToolDialogAddDrawingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolDialogAddDrawingRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolDialogAddDrawingRecordsBinding>inflateInternal(inflater, R.layout.tool_dialog_add_drawing_records, root, attachToRoot, component);
  }

  @NonNull
  public static ToolDialogAddDrawingRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolDialogAddDrawingRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as passing a null root and false: the result is a detached tree.
    return ViewDataBinding.<ToolDialogAddDrawingRecordsBinding>inflateInternal(inflater, R.layout.tool_dialog_add_drawing_records, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated. The root must still carry the layout tag that the
   * mapper compares.
   */
  public static ToolDialogAddDrawingRecordsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolDialogAddDrawingRecordsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/tool_dialog_add_drawing_records_0".
    return (ToolDialogAddDrawingRecordsBinding)bind(component, view, R.layout.tool_dialog_add_drawing_records);
  }
}
