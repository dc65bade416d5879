/*
 * Gives the onboarding screen typed access to its views. The constructor receives each view
 * already found in the inflated layout and keeps it in a final field. The static inflate and bind
 * overloads all end in ViewDataBinding creating the concrete binding for
 * R.layout.activity_on_boarding. Callers read and change the views through these fields rather
 * than through binding variables.
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.valdarix.R;

/**
 * Binding for R.layout.activity_on_boarding: the slide pager, its four dots, skip and cancel
 * controls, the trial button with its tip, restore purchase and the terms text. The guideline is
 * moved at runtime. No variables.
 */
public abstract class ActivityOnBoardingBinding extends ViewDataBinding {
  @NonNull
  public final Button btnNext;

  /**
   * A Guideline is an invisible ConstraintLayout anchor; moving it shifts every view constrained
   * to it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivDotFour;

  @NonNull
  public final ImageView ivDotOne;

  @NonNull
  public final ImageView ivDotThree;

  @NonNull
  public final ImageView ivDotTwo;

  @NonNull
  public final ImageView ivSkip;

  /**
   * A ViewPager shows no slides until the caller gives it an adapter.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPremiumTip;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTos;

  /**
   * The views arrive in alphabetical field order, and a subclass must pass them in exactly this
   * order; only the types are checked, so two swapped TextViews would go unnoticed.
   */
  protected ActivityOnBoardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnNext, Guideline guideline, ImageView ivDotFour, ImageView ivDotOne,
      ImageView ivDotThree, ImageView ivDotTwo, ImageView ivSkip, ViewPager pager,
      TextView tvCancel, TextView tvPremiumTip, TextView tvRestorePurchase, TextView tvSkip,
      TextView tvTos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNext = btnNext;
    this.guideline = guideline;
    this.ivDotFour = ivDotFour;
    this.ivDotOne = ivDotOne;
    this.ivDotThree = ivDotThree;
    this.ivDotTwo = ivDotTwo;
    this.ivSkip = ivSkip;
    this.pager = pager;
    this.tvCancel = tvCancel;
    this.tvPremiumTip = tvPremiumTip;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvSkip = tvSkip;
    this.tvTos = tvTos;
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot true, the inflated layout is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal creates the concrete binding for this layout id; when attachToRoot is false,
    // root only supplies layout params.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOnBoardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the view is returned detached and without
    // parent layout params.
    return ViewDataBinding.<ActivityOnBoardingBinding>inflateInternal(inflater, R.layout.activity_on_boarding, null, false, component);
  }

  public static ActivityOnBoardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOnBoardingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from activity_on_boarding rather than inflating a new one.
    return (ActivityOnBoardingBinding)bind(component, view, R.layout.activity_on_boarding);
  }
}
