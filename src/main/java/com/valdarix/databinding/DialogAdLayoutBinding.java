package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * Binding for R.layout.dialog_ad_layout. It exposes the LinearLayout frameAd and the title
 * TextView and declares no variables.
 */
public abstract class DialogAdLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout frameAd;

  @NonNull
  public final TextView tvAdTitle;

  protected DialogAdLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout frameAd, TextView tvAdTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameAd = frameAd;
    this.tvAdTitle = tvAdTitle;
  }

  @NonNull
  public static DialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent. When attachToRoot is true the inflated view is added
    // to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Do not use this method explicitly anywhere in your code, use the previous one
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ad_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Do not use this method explicitly anywhere in your code, use the previous one
   * instead.
   */
  @NonNull
  @Deprecated
  public static DialogAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the view to a
    // hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ad_layout, null, false, component);
  }

  public static DialogAdLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Do not use this method explicitly anywhere in your code, use the previous one
   * instead.
   */
  @Deprecated
  public static DialogAdLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated. The view has to come from dialog_ad_layout for the
    // cast to hold.
    return (DialogAdLayoutBinding)bind(component, view, R.layout.dialog_ad_layout);
  }
}
