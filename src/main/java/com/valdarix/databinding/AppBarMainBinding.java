/*
 * Declares the binding type for app_bar_main, whose only member is the nested content_main
 * binding. The static inflate and bind overloads all end in ViewDataBinding.inflateInternal or
 * bind with R.layout.app_bar_main. The ones without a component argument pass
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overload that takes one.
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

/**
 * Binding for R.layout.app_bar_main. It only exposes the included content_main binding, whose
 * container hosts the fragments. No variables.
 */
public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ContentMainBinding contentMain;

  protected AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ContentMainBinding contentMain) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentMain = contentMain;
    // Registers contentMain as contained in this binding, so the child's rebind requests go
    // through this binding.
    setContainedBinding(this.contentMain);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, component);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout detached from any view group.
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, component);
  }

  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from R.layout.app_bar_main.
    return (AppBarMainBinding)bind(component, view, R.layout.app_bar_main);
  }
}
