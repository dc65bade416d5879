/*
 * Declares the typed view references for the premium offer layout, plus the static factories that
 * produce them. Each inflate variant ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_premium_offer. For a view that is already inflated, bind casts the result of
 * ViewDataBinding.bind. The concrete subclass fills every field through the protected constructor,
 * and the overloads without a component argument pass DataBindingUtil.getDefaultComponent().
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * The fields are final and set only in the constructor, so the view references never change while
 * the binding lives.
 */
public abstract class FragmentPremiumOfferBinding extends ViewDataBinding {
  @NonNull
  public final View bottomLine;

  @NonNull
  public final Button btnSecond;

  @NonNull
  public final Guideline centerGuideline;

  /**
   * The main ConstraintLayout, which the subclass takes from slot 1 of its mapped array.
   */
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Typed only as View, so a caller must cast it to use anything beyond the base View API.
   */
  @NonNull
  public final View layoutReasons;

  @NonNull
  public final Guideline leftGuidLine;

  @NonNull
  public final Guideline leftGuideLineWhyPremium;

  @NonNull
  public final Guideline rightGuidLine;

  @NonNull
  public final Guideline rightGuidelineWhyPremium;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvPremiumTip;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTos;

  @NonNull
  public final TextView tvTrialTip;

  @NonNull
  public final TextView tvTryPremiumTip;

  @NonNull
  public final TextView tvWhyPremium;

  /**
   * The subclass passes its casts in exactly this parameter order. Many parameters share a type,
   * such as the TextViews and Guidelines, so reordering them without updating that call still
   * compiles but puts views into the wrong fields.
   */
  protected FragmentPremiumOfferBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bottomLine, Button btnSecond, Guideline centerGuideline,
      ConstraintLayout constraintMain, ImageView ivClose, ImageView ivLogo, View layoutReasons,
      Guideline leftGuidLine, Guideline leftGuideLineWhyPremium, Guideline rightGuidLine,
      Guideline rightGuidelineWhyPremium, View topLine, TextView tvPremiumTip,
      TextView tvRestorePurchase, TextView tvSkip, TextView tvTitle, TextView tvTos,
      TextView tvTrialTip, TextView tvTryPremiumTip, TextView tvWhyPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomLine = bottomLine;
    this.btnSecond = btnSecond;
    this.centerGuideline = centerGuideline;
    this.constraintMain = constraintMain;
    this.ivClose = ivClose;
    this.ivLogo = ivLogo;
    this.layoutReasons = layoutReasons;
    this.leftGuidLine = leftGuidLine;
    this.leftGuideLineWhyPremium = leftGuideLineWhyPremium;
    this.rightGuidLine = rightGuidLine;
    this.rightGuidelineWhyPremium = rightGuidelineWhyPremium;
    this.topLine = topLine;
    this.tvPremiumTip = tvPremiumTip;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
    this.tvTos = tvTos;
    this.tvTrialTip = tvTrialTip;
    this.tvTryPremiumTip = tvTryPremiumTip;
    this.tvWhyPremium = tvWhyPremium;
  }

  /**
   * When attachToRoot is true the inflated view is added to root; otherwise root, if not null,
   * only supplies layout parameters.
   */
  @NonNull
  public static FragmentPremiumOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumOfferBinding>inflateInternal(inflater, R.layout.fragment_premium_offer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root to a view
   * tree itself.
   */
  @NonNull
  public static FragmentPremiumOfferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPremiumOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPremiumOfferBinding>inflateInternal(inflater, R.layout.fragment_premium_offer, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_premium_offer, using the default
   * component.
   */
  public static FragmentPremiumOfferBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPremiumOfferBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPremiumOfferBinding)bind(component, view, R.layout.fragment_premium_offer);
  }
}
