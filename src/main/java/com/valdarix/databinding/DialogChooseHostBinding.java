/*
 * Declares the views and bindable variables of the host chooser dialog: a close icon, an included
 * premium lock panel, a list and a title. The three variables live in protected fields that the
 * getters read, while the setters are abstract and are implemented by a subclass that also marks
 * views for refresh. Static inflate and bind methods create or attach an instance for
 * R.layout.dialog_choose_host, and the shorter overloads pass the default binding component.
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valdarix.R;
import com.valdarix.dialogs.ChooseHostDialogFragment;

public abstract class DialogChooseHostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Binding of the included locked_buy_premium layout, exposed so callers can reach its views
   * directly.
   */
  @NonNull
  public final LockedBuyPremiumBinding lockedBuyPremium;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvChooseLocation;

  /**
   * Fragment that receives clicks on the top button.
   */
  @Bindable
  protected ChooseHostDialogFragment mFragment;

  /**
   * Boxed, so it can be null until its setter runs.
   */
  @Bindable
  protected Boolean mIsFree;

  @Bindable
  protected Boolean mIsCityList;

  protected DialogChooseHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, LockedBuyPremiumBinding lockedBuyPremium, RecyclerView recyclerView,
      TextView tvChooseLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.lockedBuyPremium = lockedBuyPremium;
    // Registers the included binding as a child, so rebind requests from the included layout are
    // routed through this binding.
    setContainedBinding(this.lockedBuyPremium);
    this.recyclerView = recyclerView;
    this.tvChooseLocation = tvChooseLocation;
  }

  /**
   * The implementation decides whether setting the value marks views dirty; the getter only
   * returns the stored field.
   */
  public abstract void setFragment(@Nullable ChooseHostDialogFragment fragment);

  @Nullable
  public ChooseHostDialogFragment getFragment() {
    return mFragment;
  }

  public abstract void setIsFree(@Nullable Boolean isFree);

  @Nullable
  public Boolean getIsFree() {
    return mIsFree;
  }

  public abstract void setIsCityList(@Nullable Boolean isCityList);

  @Nullable
  public Boolean getIsCityList() {
    return mIsCityList;
  }

  /**
   * Attaches to root only when attachToRoot is true; otherwise root only supplies layout
   * parameters.
   */
  @NonNull
  public static DialogChooseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Do not use this method explicitly anywhere in your code, use the previous one
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogChooseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_host, root, attachToRoot, component);
  }

  @NonNull
  public static DialogChooseHostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Do not use this method explicitly anywhere in your code, use the previous one
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogChooseHostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_choose_host, null, false, component);
  }

  /**
   * Binds an already inflated view of this layout instead of inflating a new one.
   */
  public static DialogChooseHostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Do not use this method explicitly anywhere in your code, use the previous one
   * instead.
   */
  @Deprecated
  public static DialogChooseHostBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogChooseHostBinding)bind(component, view, R.layout.dialog_choose_host);
  }
}
