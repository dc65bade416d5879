/*
 * Declares the binding type for dialog_premium_active, holding three TextViews that callers reach
 * directly. Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * bind with R.layout.dialog_premium_active. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * Binding for R.layout.dialog_premium_active: title, message and the OK button. No variables.
 */
public abstract class DialogPremiumActiveBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameters run message, OK, title, which is alphabetical rather than on-screen order. A
   * subclass must cast its slots to match, as DialogPremiumActiveBindingImpl passes slot 2, then
   * 3, then 1.
   */
  protected DialogPremiumActiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvMessage, TextView tvOk, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogPremiumActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPremiumActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<DialogPremiumActiveBinding>inflateInternal(inflater, R.layout.dialog_premium_active, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPremiumActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPremiumActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach: the dialog layout is inflated without a parent.
    return ViewDataBinding.<DialogPremiumActiveBinding>inflateInternal(inflater, R.layout.dialog_premium_active, null, false, component);
  }

  public static DialogPremiumActiveBinding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPremiumActiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is R.layout.dialog_premium_active.
    return (DialogPremiumActiveBinding)bind(component, view, R.layout.dialog_premium_active);
  }
}
