/*
 * Holds typed references to the rating dialog's views: the root ConstraintLayout, a LinearLayout,
 * a RatingBar and four TextViews. Instances come either from the inflate overloads, which inflate
 * fragment_rating_dialog through ViewDataBinding.inflateInternal, or from bind on an existing
 * view. The concrete subclass supplies every view through the protected constructor.
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

public abstract class FragmentRatingDialogBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintMain;

  @NonNull
  public final LinearLayout llButtonsHorizontal;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSubTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * The subclass arguments must follow this order. tvNo, tvSubTitle, tvTitle and tvYes share the
   * TextView type, so mixing them up still compiles but binds the wrong view.
   */
  protected FragmentRatingDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintMain, LinearLayout llButtonsHorizontal, RatingBar ratingBar,
      TextView tvNo, TextView tvSubTitle, TextView tvTitle, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.llButtonsHorizontal = llButtonsHorizontal;
    this.ratingBar = ratingBar;
    this.tvNo = tvNo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal as given; the overloads without one supply
   * DataBindingUtil.getDefaultComponent().
   */
  @NonNull
  @Deprecated
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingDialogBinding>inflateInternal(inflater, R.layout.fragment_rating_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent and without attaching, which leaves placement to the caller.
   */
  @NonNull
  @Deprecated
  public static FragmentRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRatingDialogBinding>inflateInternal(inflater, R.layout.fragment_rating_dialog, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_rating_dialog, using the default component.
   */
  public static FragmentRatingDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRatingDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentRatingDialogBinding)bind(component, view, R.layout.fragment_rating_dialog);
  }
}
