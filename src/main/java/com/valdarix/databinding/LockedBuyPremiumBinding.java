/*
 * Exposes the views of the locked_buy_premium layout (a background view, a go-premium button, a
 * constraint Group, an unlock icon and a text view) and three bindable variables: a
 * GoPremiumListener, an isFree flag and an unlock-all string. Each variable has an abstract setter
 * for the subclass and a getter that returns the stored field. The tunneling-apps binding includes
 * this layout and invalidates, queries and executes it together with its own views. Static inflate
 * and bind helpers load or attach the layout, supplying the default component where none is given.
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
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.utils.interfaces.GoPremiumListener;

public abstract class LockedBuyPremiumBinding extends ViewDataBinding {
  @NonNull
  public final View background;

  @NonNull
  public final Button btnGoPremium;

  /**
   * A ConstraintLayout Group, so visibility set on it applies to every view it references.
   */
  @NonNull
  public final Group groupBuyPremium;

  @NonNull
  public final ImageView ivUnlock;

  @NonNull
  public final TextView tvUnlockAll;

  /**
   * The listener handed to this layout; null until set.
   */
  @Bindable
  protected GoPremiumListener mListener;

  /**
   * A boxed Boolean, so it can be null as well as true or false.
   */
  @Bindable
  protected Boolean mIsFree;

  /**
   * Text for the unlock-all label, kept here and returned by getUnlockAllString.
   */
  @Bindable
  protected String mUnlockAllString;

  /**
   * The subclass passes the views it found; the count sizes the base class's observed-field slots.
   */
  protected LockedBuyPremiumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View background, Button btnGoPremium, Group groupBuyPremium, ImageView ivUnlock,
      TextView tvUnlockAll) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btnGoPremium = btnGoPremium;
    this.groupBuyPremium = groupBuyPremium;
    this.ivUnlock = ivUnlock;
    this.tvUnlockAll = tvUnlockAll;
  }

  public abstract void setListener(@Nullable GoPremiumListener listener);

  @Nullable
  public GoPremiumListener getListener() {
    return mListener;
  }

  public abstract void setIsFree(@Nullable Boolean isFree);

  @Nullable
  public Boolean getIsFree() {
    return mIsFree;
  }

  public abstract void setUnlockAllString(@Nullable String unlockAllString);

  @Nullable
  public String getUnlockAllString() {
    return mUnlockAllString;
  }

  @NonNull
  public static LockedBuyPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LockedBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LockedBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates under root, adding the view to it only when attachToRoot is true.
    return ViewDataBinding.<LockedBuyPremiumBinding>inflateInternal(inflater, com.valdarix.R.layout.locked_buy_premium, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LockedBuyPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LockedBuyPremiumBinding>inflateInternal(inflater, com.valdarix.R.layout.locked_buy_premium, null, false, component);
  }

  public static LockedBuyPremiumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LockedBuyPremiumBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds or creates the binding for a view already inflated from locked_buy_premium and narrows
    // it to this type.
    return (LockedBuyPremiumBinding)bind(component, view, com.valdarix.R.layout.locked_buy_premium);
  }
}
