/*
 * Declares the binding type for fragment_ad_premium, exposing a Button, an ImageView and five
 * TextViews as public fields. The constructor only stores the views it is given, so a subclass
 * must pass them in the declared parameter order. The static inflate and bind overloads all
 * resolve to R.layout.fragment_ad_premium. Those without a component argument use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * Binding for R.layout.fragment_ad_premium, the one-month trial paywall. No variables;
 * PremiumAdFragment fills the texts from the stored trial SKU.
 */
public abstract class FragmentAdPremiumBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSecond;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvRestorePurchase;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTos;

  @NonNull
  public final TextView tvTrialCharge;

  @NonNull
  public final TextView tvTrialTip;

  /**
   * Parameter order is alphabetical by field name; FragmentAdPremiumBindingImpl casts slots 4, 1,
   * 7, 2, 6, 5, 3 to fit it.
   */
  protected FragmentAdPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnSecond, ImageView ivClose, TextView tvRestorePurchase, TextView tvTitle,
      TextView tvTos, TextView tvTrialCharge, TextView tvTrialTip) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSecond = btnSecond;
    this.ivClose = ivClose;
    this.tvRestorePurchase = tvRestorePurchase;
    this.tvTitle = tvTitle;
    this.tvTos = tvTos;
    this.tvTrialCharge = tvTrialCharge;
    this.tvTrialTip = tvTrialTip;
  }

  @NonNull
  public static FragmentAdPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root; with false, root only lends layout
    // parameters.
    return ViewDataBinding.<FragmentAdPremiumBinding>inflateInternal(inflater, R.layout.fragment_ad_premium, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches the returned root itself.
    return ViewDataBinding.<FragmentAdPremiumBinding>inflateInternal(inflater, R.layout.fragment_ad_premium, null, false, component);
  }

  public static FragmentAdPremiumBinding bind(@NonNull View view) {
    // Uses the default component for a view that already holds this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_ad_premium.
    return (FragmentAdPremiumBinding)bind(component, view, R.layout.fragment_ad_premium);
  }
}
