/*
 * Gives typed access to the feedback dialog's submit text, input field and cancel text through the
 * data binding library rather than plain view binding. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_feed_back, and bind goes through the
 * library's bind. The library supplies the concrete instance, which is cast to this abstract type.
 * The non-deprecated overloads use DataBindingUtil.getDefaultComponent(), while the deprecated
 * ones take the component explicitly.
 */
package com.draritia.gps.location.global.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.draritia.gps.location.global.R;

public abstract class DialogFeedBackBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonSubmitFeedBack;

  @NonNull
  public final EditText inputFeedBack;

  @NonNull
  public final TextView textViewCancelDialogFeedBack;

  /**
   * _bindingComponent, _root and _localFieldCount go straight to ViewDataBinding. The three view
   * references are fixed once set.
   */
  protected DialogFeedBackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView buttonSubmitFeedBack, EditText inputFeedBack,
      TextView textViewCancelDialogFeedBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonSubmitFeedBack = buttonSubmitFeedBack;
    this.inputFeedBack = inputFeedBack;
    this.textViewCancelDialogFeedBack = textViewCancelDialogFeedBack;
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the library's default binding component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout resource is fixed here. Inflation, attaching to root and creating the binding
    // object all happen inside inflateInternal.
    return ViewDataBinding.<DialogFeedBackBinding>inflateInternal(inflater, R.layout.dialog_feed_back, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is created detached with no parent layout
    // params.
    return ViewDataBinding.<DialogFeedBackBinding>inflateInternal(inflater, R.layout.dialog_feed_back, null, false, component);
  }

  public static DialogFeedBackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFeedBackBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind is cast to this type, so view must be the root of a
    // dialog_feed_back layout.
    return (DialogFeedBackBinding)bind(component, view, R.layout.dialog_feed_back);
  }
}
