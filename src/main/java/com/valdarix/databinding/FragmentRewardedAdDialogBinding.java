/*
 * Holds direct references to the views of the fragment_rewarded_ad_dialog layout and offers static
 * entry points that either inflate that layout or attach to a view tree that already exists. Every
 * inflate overload ends in ViewDataBinding.inflateInternal and every bind overload ends in
 * ViewDataBinding.bind, both keyed by the same layout id, so the data binding library picks the
 * concrete subclass that fills these fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The layout carries two sets of no/yes buttons, one in a
 * horizontal row and one in a vertical column, and both are exposed.
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

public abstract class FragmentRewardedAdDialogBinding extends ViewDataBinding {
@NonNull
public final ConstraintLayout constraintContent;
@NonNull
public final ConstraintLayout constraintMain;
@NonNull
public final View line;
@NonNull
public final LinearLayout llButtonsHorizontal;
@NonNull
public final LinearLayout llButtonsVertical;
@NonNull
public final ProgressBar progressBar;
@NonNull
public final TextView tvMessage;
@NonNull
public final TextView tvNo;
@NonNull
public final TextView tvNoVertical;
@NonNull
public final TextView tvTitle;
@NonNull
public final TextView tvYes;
@NonNull
public final TextView tvYesVertical;
/**
 * Only subclasses call this, passing views already found in the inflated tree. Many arguments
 * share a type, so swapping two of them, for example tvNo and tvYes, still compiles but wires the
 * wrong view to the field.
 */
protected FragmentRewardedAdDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintContent,
      ConstraintLayout constraintMain, View line, LinearLayout llButtonsHorizontal,
      LinearLayout llButtonsVertical, ProgressBar progressBar, TextView tvMessage, TextView tvNo,
      TextView tvNoVertical, TextView tvTitle, TextView tvYes, TextView tvYesVertical) {
    // _localFieldCount is the number of observable fields the base class tracks; the subclass in
    // this document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintContent = constraintContent;
    this.constraintMain = constraintMain;
    this.line = line;
    this.llButtonsHorizontal = llButtonsHorizontal;
    this.llButtonsVertical = llButtonsVertical;
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
    this.tvNo = tvNo;
    this.tvNoVertical = tvNoVertical;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
    this.tvYesVertical = tvYesVertical;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params, as with
   * LayoutInflater.inflate; with true, the new tree is added to it.
   */
  @NonNull
  public static FragmentRewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is the key that selects the concrete binding, so it must be the layout whose
    // views this class declares.
    return ViewDataBinding.<FragmentRewardedAdDialogBinding>inflateInternal(inflater, R.layout.fragment_rewarded_ad_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRewardedAdDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached root whose layout params come from
    // the layout file alone.
    return ViewDataBinding.<FragmentRewardedAdDialogBinding>inflateInternal(inflater, R.layout.fragment_rewarded_ad_dialog, null, false, component);
  }

  /**
   * For a tree inflated by other means; view must be the root of this layout.
   */
  public static FragmentRewardedAdDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRewardedAdDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id having selected a binding of this type.
    return (FragmentRewardedAdDialogBinding)bind(component, view, R.layout.fragment_rewarded_ad_dialog);
  }
}
