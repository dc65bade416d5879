/*
 * Declares the binding type for fragment_main: eleven views as public fields and four bindable
 * values, a MainFragment, two Boolean flags and a Tunnel. Each value has an abstract setter left
 * to a subclass and a getter that returns the protected field as stored. The constructor only
 * keeps the views handed to it, in parameter order. The static inflate and bind overloads all
 * resolve to R.layout.fragment_main, and those lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valdarix.R;
import com.valdarix.fragment.MainFragment;
import com.valdarix.utils.ui.CustomDrawerButton;
import com.wireguard.android.model.Tunnel;

/**
 * Binding for R.layout.fragment_main. The field order matches the positional casts in
 * FragmentMainBindingImpl. The tunnel (observed for its state), isGettingConfig and isFree drive
 * the connect button, the state image, the animation and the location row; fragment receives the
 * clicks.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CustomDrawerButton btnOpenDrawer;

  /**
   * Typed as TextView, so only TextView methods are available without a cast.
   */
  @NonNull
  public final TextView btnToggleVpn;

  @NonNull
  public final TextView btnTryPremium;

  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final ImageView imgState;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ConstraintLayout layoutChooseLocation;

  /**
   * Plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvChooseLocation;

  @Bindable
  protected MainFragment mFragment;

  /**
   * Boxed like mIsGettingConfig, so null is possible and differs from false.
   */
  @Bindable
  protected Boolean mIsFree;

  @Bindable
  protected Boolean mIsGettingConfig;

  @Bindable
  protected Tunnel mTunnel;

  /**
   * Parameters are alphabetical by field name, and a subclass must pass its views in this order.
   * Bindable fields stay null until their setters run.
   */
  protected FragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LottieAnimationView animationView, CustomDrawerButton btnOpenDrawer, TextView btnToggleVpn,
      TextView btnTryPremium, ConstraintLayout constraintMain, ImageView imgState,
      ImageView ivArrow, ImageView ivFlag, ConstraintLayout layoutChooseLocation, View line,
      TextView tvChooseLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animationView = animationView;
    this.btnOpenDrawer = btnOpenDrawer;
    this.btnToggleVpn = btnToggleVpn;
    this.btnTryPremium = btnTryPremium;
    this.constraintMain = constraintMain;
    this.imgState = imgState;
    this.ivArrow = ivArrow;
    this.ivFlag = ivFlag;
    this.layoutChooseLocation = layoutChooseLocation;
    this.line = line;
    this.tvChooseLocation = tvChooseLocation;
  }

  /**
   * getFragment reads mFragment directly, so it reflects this call only if the subclass stores the
   * value there; the same holds for the other three setters.
   */
  public abstract void setFragment(@Nullable MainFragment fragment);

  @Nullable
  public MainFragment getFragment() {
    return mFragment;
  }

  public abstract void setIsFree(@Nullable Boolean isFree);

  @Nullable
  public Boolean getIsFree() {
    return mIsFree;
  }

  public abstract void setIsGettingConfig(@Nullable Boolean isGettingConfig);

  @Nullable
  public Boolean getIsGettingConfig() {
    return mIsGettingConfig;
  }

  public abstract void setTunnel(@Nullable Tunnel tunnel);

  @Nullable
  public Tunnel getTunnel() {
    // Returns null until a tunnel has been stored in mTunnel.
    return mTunnel;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the layout to root; false uses root only for layout parameters.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, null, false, component);
  }

  public static FragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.fragment_main.
    return (FragmentMainBinding)bind(component, view, R.layout.fragment_main);
  }
}
