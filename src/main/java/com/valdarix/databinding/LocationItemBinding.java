/*
 * Exposes the views of the location_item layout (two images, a text view and the root
 * ConstraintLayout) plus one bindable fragment variable, and supplies static inflate and bind
 * helpers. The subclass implements setFragment, and getFragment returns whatever mFragment holds.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent(), and all of
 * them end in inflateInternal or ViewDataBinding.bind with the location_item layout id.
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

import com.valdarix.dialogs.ChooseHostDialogFragment;

public abstract class LocationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivSuccess;

  @NonNull
  public final ConstraintLayout layoutChooseLocation;

  @NonNull
  public final TextView tvCountry;

  /**
   * Written by the subclass's setFragment and read back by getFragment; may be null.
   */
  @Bindable
  protected ChooseHostDialogFragment mFragment;

  /**
   * The subclass supplies views it has already located; the base class receives the observed-field
   * count.
   */
  protected LocationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFlag, ImageView ivSuccess, ConstraintLayout layoutChooseLocation,
      TextView tvCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFlag = ivFlag;
    this.ivSuccess = ivSuccess;
    this.layoutChooseLocation = layoutChooseLocation;
    this.tvCountry = tvCountry;
  }

  public abstract void setFragment(@Nullable ChooseHostDialogFragment fragment);

  @Nullable
  public ChooseHostDialogFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root.
    return ViewDataBinding.<LocationItemBinding>inflateInternal(inflater, com.valdarix.R.layout.location_item, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LocationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching.
    return ViewDataBinding.<LocationItemBinding>inflateInternal(inflater, com.valdarix.R.layout.location_item, null, false, component);
  }

  public static LocationItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocationItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks ViewDataBinding for this view's binding under the location_item layout id and narrows
    // the result.
    return (LocationItemBinding)bind(component, view, com.valdarix.R.layout.location_item);
  }
}
