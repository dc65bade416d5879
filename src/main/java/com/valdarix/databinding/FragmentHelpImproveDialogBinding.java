/*
 * Declares the binding type for fragment_help_improve_dialog, exposing four TextViews as public
 * fields. Every static inflate and bind overload funnels into ViewDataBinding.inflateInternal or
 * bind with R.layout.fragment_help_improve_dialog. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overload.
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
 * Binding for R.layout.fragment_help_improve_dialog: title, message, cancel (tvNo) and send
 * feedback (tvYes). No variables.
 */
public abstract class FragmentHelpImproveDialogBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * Parameters are alphabetical (tvNo, tvSubTitle, tvTitle, tvYes), and the subclass casts slots
   * 3, 2, 1, 4 to fit.
   */
  protected FragmentHelpImproveDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvNo, TextView tvSubTitle, TextView tvTitle, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvNo = tvNo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @NonNull
  public static FragmentHelpImproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and defers to the overload that takes one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpImproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentHelpImproveDialogBinding>inflateInternal(inflater, R.layout.fragment_help_improve_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHelpImproveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHelpImproveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root is unattached.
    return ViewDataBinding.<FragmentHelpImproveDialogBinding>inflateInternal(inflater, R.layout.fragment_help_improve_dialog, null, false, component);
  }

  public static FragmentHelpImproveDialogBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHelpImproveDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout is R.layout.fragment_help_improve_dialog.
    return (FragmentHelpImproveDialogBinding)bind(component, view, R.layout.fragment_help_improve_dialog);
  }
}
