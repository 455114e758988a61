/*
 * Abstract base for the SMS bind-phone layout's binding: four typed views, two @Bindable variables
 * (the click handler and the view model) and static factories. The subclass implements setClick
 * and setVm. The getters here return the protected fields, so they give whatever the last setter
 * stored, or null before any call. inflate and bind create the concrete binding through the data
 * binding mapper for R.layout.fragment_sms_verification.
 */
package com.gallalor.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gallalor.verify.R;
import com.gallalor.verify.yidun.fragment.SMSVerificationFragment;
import com.gallalor.verify.yidun.viewmodel.SMSVerificationViewModel;

/**
 * Binding for fragment_sms_verification: phone and code fields, the send-code button and close; the click handler and the view model are its variables.
 */
public abstract class FragmentSmsVerificationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final EditText codeEdit;

  @NonNull
  public final EditText phoneEdit;

  @NonNull
  public final TextView sendCodeButton;

  /**
   * BR.click names this variable; setVariable routes that id to setClick, and the click listeners
   * read the field when tapped.
   */
  @Bindable
  protected SMSVerificationFragment.ClickHandler mClick;

  /**
   * BR.vm names this variable; setVariable routes that id to setVm.
   */
  @Bindable
  protected SMSVerificationViewModel mVm;

  protected FragmentSmsVerificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, EditText codeEdit, EditText phoneEdit, TextView sendCodeButton) {
    // The impl passes 0 for _localFieldCount, so no observable object is tracked by this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.codeEdit = codeEdit;
    this.phoneEdit = phoneEdit;
    this.sendCodeButton = sendCodeButton;
  }

  public abstract void setClick(@Nullable SMSVerificationFragment.ClickHandler click);

  @Nullable
  public SMSVerificationFragment.ClickHandler getClick() {
    return mClick;
  }

  public abstract void setVm(@Nullable SMSVerificationViewModel vm);

  @Nullable
  public SMSVerificationViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which stays null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSmsVerificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null parent and attach false, LayoutInflater ignores the root element's layout_
    // attributes.
    return ViewDataBinding.<FragmentSmsVerificationBinding>inflateInternal(inflater, R.layout.fragment_sms_verification, null, false, component);
  }

  /**
   * Does not inflate; the mapper's result is cast to this type, so the view must already be this
   * layout's root.
   */
  public static FragmentSmsVerificationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSmsVerificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must carry the tag "layout/fragment_sms_verification_0".
    return (FragmentSmsVerificationBinding)bind(component, view, R.layout.fragment_sms_verification);
  }
}
