/*
 * Exposes the status-bar container and the RecyclerView of drawing_records_fragment as typed,
 * non-null fields. It also provides the inflate and bind entry points. Every path goes through
 * ViewDataBinding, which asks the module's mapper for DrawingRecordsFragmentBindingImpl. The
 * shorter overloads supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * ones, which take an explicit component.
 */
package com.gallalor.joke.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.gallalor.library.tool.R;

/**
 * Binding for drawing_records_fragment: the top bar and the list of note themes.
 */
public abstract class DrawingRecordsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flStatusBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Only subclasses can build this. The Impl passes the two views it mapped by id, and a field
   * count of 0 because nothing is observed.
   */
  protected DrawingRecordsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.recyclerView = recyclerView;
  }

  /**
   * root may be null. When it is not, it gives the inflated root its layout parameters, and
   * attachToRoot decides whether the tree is also added to it.
   */
  @NonNull
  public static DrawingRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawingRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DrawingRecordsFragmentBinding>inflateInternal(inflater, R.layout.drawing_records_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static DrawingRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DrawingRecordsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Uses a null parent and false, so the caller receives a detached tree to add wherever it
    // needs.
    return ViewDataBinding.<DrawingRecordsFragmentBinding>inflateInternal(inflater, R.layout.drawing_records_fragment, null, false, component);
  }

  /**
   * Wraps a tree that is already inflated instead of creating one. The mapper's tag check fails if
   * the view did not come from drawing_records_fragment.
   */
  public static DrawingRecordsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DrawingRecordsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/drawing_records_fragment_0".
    return (DrawingRecordsFragmentBinding)bind(component, view, R.layout.drawing_records_fragment);
  }
}
