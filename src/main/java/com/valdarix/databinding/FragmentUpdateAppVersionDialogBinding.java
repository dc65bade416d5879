/*
 * Holds direct references to the six views of the fragment_update_app_version_dialog layout and
 * offers static ways to inflate or bind it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and both bind overloads go through
 * ViewDataBinding.bind. Overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpdateAppVersionDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintContent;

  @NonNull
  public final TextView tvDismiss;

  @NonNull
  public final TextView tvDownloadApk;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvPlayStore;

  @NonNull
  public final TextView tvTitle;

  /**
   * Subclasses pass views already found in the layout; _localFieldCount is the number of
   * observed-field slots the base class sets up.
   */
  protected FragmentUpdateAppVersionDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintContent, TextView tvDismiss,
      TextView tvDownloadApk, TextView tvMessage, TextView tvPlayStore, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContent = constraintContent;
    this.tvDismiss = tvDismiss;
    this.tvDownloadApk = tvDownloadApk;
    this.tvMessage = tvMessage;
    this.tvPlayStore = tvPlayStore;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentUpdateAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the two-argument form with the default component, so the view is inflated
    // without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentUpdateAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null, and attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FragmentUpdateAppVersionDialogBinding>inflateInternal(inflater, com.valdarix.R.layout.fragment_update_app_version_dialog, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentUpdateAppVersionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the result is not attached to any parent.
    return ViewDataBinding.<FragmentUpdateAppVersionDialogBinding>inflateInternal(inflater, com.valdarix.R.layout.fragment_update_app_version_dialog, null, false, component);
  }

  public static FragmentUpdateAppVersionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUpdateAppVersionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to produce for the view; the result is
    // then narrowed to this type.
    return (FragmentUpdateAppVersionDialogBinding)bind(component, view, com.valdarix.R.layout.fragment_update_app_version_dialog);
  }
}
