/*
 * Holds direct references to the views of the fragment_tunneling_apps layout, together with four
 * bindable variables that layout expressions can read: a TunnelingAppsFragment, an observable
 * keyed list of ApplicationData by String key, a Boolean and an Integer. The setters are abstract,
 * so the concrete binding decides how storing a new value marks work and schedules a rebind; the
 * getters only return the stored fields. lockedBuyPremium is a nested binding for an included
 * layout, registered with this one in the constructor. The static inflate and bind overloads all
 * end in ViewDataBinding calls keyed by R.layout.fragment_tunneling_apps, and those without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdarix.R;
import com.valdarix.dialogs.TunnelingAppsFragment;
import com.wireguard.android.model.ApplicationData;
import com.wireguard.android.util.ObservableKeyedList;
import com.wireguard.android.widget.ToggleSwitch;

public abstract class FragmentTunnelingAppsBinding extends ViewDataBinding {
@NonNull
public final RecyclerView appList;
@NonNull
public final ConstraintLayout constraintMain;
@NonNull
public final ImageView ivBack;
@NonNull
public final Guideline leftGuideline;
/**
 * The binding of an included layout, not a plain view; its own fields reach the views inside it.
 */
@NonNull
public final LockedBuyPremiumBinding lockedBuyPremium;
@NonNull
public final ProgressBar progressBar;
@NonNull
public final Guideline rightGuideline;
@NonNull
public final ToggleSwitch switchToggleAll;
@NonNull
public final TextView tvSubTitle;
@NonNull
public final TextView tvTitle;
@NonNull
public final TextView tvTotalApps;
@NonNull
public final TextView tvTotalAppsCount;
@Bindable
protected TunnelingAppsFragment mFragment;
/**
 * A list that can be observed for changes, so a change to its contents is distinct from replacing
 * the list through setAppData.
 */
@Bindable
protected ObservableKeyedList<String, ApplicationData> mAppData;
/**
 * Boxed, so it is null until set; code that reads it must handle null rather than unbox it
 * directly.
 */
@Bindable
protected Boolean mIsFree;
/**
 * Also boxed and null before the first set, so unboxing it unchecked would throw.
 */
@Bindable
protected Integer mExclusionFromTunnelCount;
/**
 * Views arrive already located by the subclass. The two Guideline and the several TextView
 * arguments share types, so their order decides which field each one lands in.
 */
protected FragmentTunnelingAppsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView appList, ConstraintLayout constraintMain,
      ImageView ivBack, Guideline leftGuideline, LockedBuyPremiumBinding lockedBuyPremium,
      ProgressBar progressBar, Guideline rightGuideline, ToggleSwitch switchToggleAll,
      TextView tvSubTitle, TextView tvTitle, TextView tvTotalApps, TextView tvTotalAppsCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appList = appList;
    this.constraintMain = constraintMain;
    this.ivBack = ivBack;
    this.leftGuideline = leftGuideline;
    this.lockedBuyPremium = lockedBuyPremium;
    // Links the included binding to this one so that its pending bindings run along with this
    // binding's pass. It has to follow the field assignment, because it is given the field.
    setContainedBinding(this.lockedBuyPremium);
    this.progressBar = progressBar;
    this.rightGuideline = rightGuideline;
    this.switchToggleAll = switchToggleAll;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvTotalApps = tvTotalApps;
    this.tvTotalAppsCount = tvTotalAppsCount;
  }

  /**
   * Implemented by the concrete binding, which stores the value in mFragment and requests a
   * rebind.
   */
  public abstract void setFragment(@Nullable TunnelingAppsFragment fragment);

  @Nullable
  public TunnelingAppsFragment getFragment() {
    // Returns whatever was last stored, or null before any set.
    return mFragment;
  }

  /**
   * A new list instance replaces the stored one; the list's own contents are not copied here.
   */
  public abstract void setAppData(@Nullable ObservableKeyedList<String, ApplicationData> appData);

  @Nullable
  public ObservableKeyedList<String, ApplicationData> getAppData() {
    return mAppData;
  }

  public abstract void setIsFree(@Nullable Boolean isFree);

  @Nullable
  public Boolean getIsFree() {
    return mIsFree;
  }

  /**
   * A null argument is allowed and leaves mExclusionFromTunnelCount null.
   */
  public abstract void setExclusionFromTunnelCount(@Nullable Integer exclusionFromTunnelCount);

  @Nullable
  public Integer getExclusionFromTunnelCount() {
    return mExclusionFromTunnelCount;
  }

  @NonNull
  public static FragmentTunnelingAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTunnelingAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the concrete binding, so the tree built must match the fields above,
    // including the included layout.
    return ViewDataBinding.<FragmentTunnelingAppsBinding>inflateInternal(inflater, R.layout.fragment_tunneling_apps, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTunnelingAppsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTunnelingAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is returned detached, with layout params taken from the layout file alone.
    return ViewDataBinding.<FragmentTunnelingAppsBinding>inflateInternal(inflater, R.layout.fragment_tunneling_apps, null, false, component);
  }

  /**
   * view must be the root of a fragment_tunneling_apps tree inflated elsewhere.
   */
  public static FragmentTunnelingAppsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTunnelingAppsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id having selected this binding type.
    return (FragmentTunnelingAppsBinding)bind(component, view, R.layout.fragment_tunneling_apps);
  }
}
