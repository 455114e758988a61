/*
 * Gives typed, non-null access to the six views of the dialog_re_agreement layout, plus the static
 * entry points that create the binding. The inflate overloads build the view tree, either under an
 * optional parent or alone. The bind overloads wrap a tree that is already inflated. Each short
 * overload passes DataBindingUtil.getDefaultComponent() to its deprecated sibling, which hands
 * R.layout.dialog_re_agreement to the ViewDataBinding helpers that choose the concrete subclass.
 * The constructor only stores the views it receives, so the subclass must find them before calling
 * it.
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
 * Binding for dialog_re_agreement: the agreement text, the tick-to-agree row and the two buttons.
 */
public abstract class DialogReAgreementBinding extends ViewDataBinding {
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
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass of this
   * layout passes 0 because the layout binds no expressions.
   */
  protected DialogReAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static DialogReAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, attachToRoot true adds the inflated root to root, while false uses
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogReAgreementBinding>inflateInternal(inflater, R.layout.dialog_re_agreement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogReAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogReAgreementBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root view gets no layout parameters from a container and is not attached
    // anywhere.
    return ViewDataBinding.<DialogReAgreementBinding>inflateInternal(inflater, R.layout.dialog_re_agreement, null, false, component);
  }

  public static DialogReAgreementBinding bind(@NonNull View view) {
    // Use this when the layout was inflated elsewhere, for example by a dialog, and only the typed
    // view references are needed.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogReAgreementBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/dialog_re_agreement_0".
    return (DialogReAgreementBinding)bind(component, view, R.layout.dialog_re_agreement);
  }
}
