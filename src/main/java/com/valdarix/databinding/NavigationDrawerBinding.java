/*
 * Declares final view handles for the navigation drawer layout, each set once by the constructor,
 * plus static entry points that create a binding. The inflate overloads inflate
 * R.layout.navigation_drawer, and bind wraps a view that was already inflated. Both paths go
 * through ViewDataBinding helpers keyed by that layout id, which build the concrete binding and
 * return it as this type.
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * Binding for R.layout.navigation_drawer: the close icon, the menu rows, the premium label and the
 * version label. No variables; MainActivity sets the listeners and texts.
 */
public abstract class NavigationDrawerBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView menuApps;

  @NonNull
  public final TextView menuContact;

  @NonNull
  public final LinearLayout menuPremium;

  @NonNull
  public final TextView menuPrivacyPolicy;

  @NonNull
  public final TextView menuRateUs;

  @NonNull
  public final TextView menuRestorePurchase;

  @NonNull
  public final TextView menuServerLocation;

  @NonNull
  public final TextView menuTos;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvPremium;

  /**
   * The views arrive in alphabetical order of field name, not layout order. A subclass must map
   * its slot array into this order.
   */
  protected NavigationDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, TextView menuApps, TextView menuContact, LinearLayout menuPremium,
      TextView menuPrivacyPolicy, TextView menuRateUs, TextView menuRestorePurchase,
      TextView menuServerLocation, TextView menuTos, TextView tvAppVersion, TextView tvPremium) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.menuApps = menuApps;
    this.menuContact = menuContact;
    this.menuPremium = menuPremium;
    this.menuPrivacyPolicy = menuPrivacyPolicy;
    this.menuRateUs = menuRateUs;
    this.menuRestorePurchase = menuRestorePurchase;
    this.menuServerLocation = menuServerLocation;
    this.menuTos = menuTos;
    this.tvAppVersion = tvAppVersion;
    this.tvPremium = tvPremium;
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies layout params, and attachToRoot true also adds the
    // inflated view to root.
    return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, R.layout.navigation_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NavigationDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the root view gets no parent layout params and is not
    // attached; the caller has to add it.
    return ViewDataBinding.<NavigationDrawerBinding>inflateInternal(inflater, R.layout.navigation_drawer, null, false, component);
  }

  /**
   * Does not inflate; it wraps a view already in the hierarchy that was inflated from this layout.
   */
  public static NavigationDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NavigationDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binder which binding to build, so the view must come from
    // navigation_drawer for the cast to hold.
    return (NavigationDrawerBinding)bind(component, view, R.layout.navigation_drawer);
  }
}
