/*
 * Declares the binding type for one app_list_item row: five views plus four bindable values. The
 * values are a Boolean flag, an ApplicationData item, a String-keyed ObservableKeyedList of
 * ApplicationData and a String key. Each value has an abstract setter for a subclass to implement
 * and a getter that returns the protected field directly. The static inflate and bind overloads
 * all resolve to R.layout.app_list_item, and those lacking a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;
import com.wireguard.android.model.ApplicationData;
import com.wireguard.android.util.ObservableKeyedList;

/**
 * Binding for R.layout.app_list_item, one row of the tunneling apps list. The field order matches
 * the positional casts in AppListItemBindingImpl. item is observed; key is the row's label and
 * isFreeItem disables the row for free users.
 */
public abstract class AppListItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appIcon;

  @NonNull
  public final TextView appName;

  @NonNull
  public final Switch excludedCheckbox;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final ConstraintLayout linearLayout2;

  /**
   * Boxed, so null is a possible third state distinct from false.
   */
  @Bindable
  protected Boolean mIsFreeItem;

  @Bindable
  protected ApplicationData mItem;

  @Bindable
  protected ObservableKeyedList<String, ApplicationData> mCollection;

  @Bindable
  protected String mKey;

  /**
   * Only the views are stored here; the bindable fields stay null until their setters run.
   */
  protected AppListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appIcon, TextView appName, Switch excludedCheckbox, View line,
      ConstraintLayout linearLayout2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appIcon = appIcon;
    this.appName = appName;
    this.excludedCheckbox = excludedCheckbox;
    this.line = line;
    this.linearLayout2 = linearLayout2;
  }

  /**
   * Getters read only the protected fields, so getIsFreeItem reflects a call here only if the
   * subclass writes mIsFreeItem; the same holds for the other three setters.
   */
  public abstract void setIsFreeItem(@Nullable Boolean isFreeItem);

  @Nullable
  public Boolean getIsFreeItem() {
    return mIsFreeItem;
  }

  public abstract void setItem(@Nullable ApplicationData item);

  @Nullable
  public ApplicationData getItem() {
    return mItem;
  }

  public abstract void setCollection(@Nullable ObservableKeyedList<String, ApplicationData> collection);

  @Nullable
  public ObservableKeyedList<String, ApplicationData> getCollection() {
    return mCollection;
  }

  public abstract void setKey(@Nullable String key);

  @Nullable
  public String getKey() {
    return mKey;
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<AppListItemBinding>inflateInternal(inflater, R.layout.app_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller attaches the returned root itself.
    return ViewDataBinding.<AppListItemBinding>inflateInternal(inflater, R.layout.app_list_item, null, false, component);
  }

  public static AppListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppListItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.app_list_item.
    return (AppListItemBinding)bind(component, view, R.layout.app_list_item);
  }
}
