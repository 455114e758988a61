/*
 * Gives typed, non-null access to the six views of the dialog_user_greement layout, plus the
 * static entry points that create the binding. The inflate overloads build the view tree under an
 * optional parent or alone. The bind overloads wrap a tree that is already inflated. Each short
 * overload passes DataBindingUtil.getDefaultComponent() to its deprecated sibling, which passes
 * R.layout.dialog_user_greement to the ViewDataBinding helpers that choose the concrete subclass.
 * The constructor only stores the views it receives, so the subclass must locate them first.
 */
package com.gallalor.splash.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.splash.R;

/**
 * Binding for dialog_user_greement: the agreement text, the tick-to-agree row and the two buttons.
 */
public abstract class DialogUserGreementBinding extends ViewDataBinding {
  @NonNull
  public final TextView agreementText;

  @NonNull
  public final TextView btnAgree;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView checkAgreementText;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LinearLayout checkGroup;

  /**
   * _localFieldCount is how many observable fields the subclass tracks; this layout's subclass
   * passes 0.
   */
  protected DialogUserGreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreementText, TextView btnAgree, TextView btnCancel, TextView checkAgreementText,
      CheckBox checkBox, LinearLayout checkGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreementText = agreementText;
    this.btnAgree = btnAgree;
    this.btnCancel = btnCancel;
    this.checkAgreementText = checkAgreementText;
    this.checkBox = checkBox;
    this.checkGroup = checkGroup;
  }

  @NonNull
  public static DialogUserGreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated root to root; false uses root only to size the layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserGreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogUserGreementBinding>inflateInternal(inflater, R.layout.dialog_user_greement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogUserGreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogUserGreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // parameters.
    return ViewDataBinding.<DialogUserGreementBinding>inflateInternal(inflater, R.layout.dialog_user_greement, null, false, component);
  }

  public static DialogUserGreementBinding bind(@NonNull View view) {
    // Wraps a tree inflated elsewhere, for example by a dialog, to get the typed view references.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogUserGreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/dialog_user_greement_0".
    return (DialogUserGreementBinding)bind(component, view, R.layout.dialog_user_greement);
  }
}
