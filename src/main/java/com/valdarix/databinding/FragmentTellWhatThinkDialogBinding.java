/*
 * Holds direct references to the six views of the fragment_tell_what_think_dialog layout: a root
 * ConstraintLayout, a title and subtitle, and one horizontal row holding no and yes buttons. The
 * static inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with this layout id, which lets the library choose the concrete subclass. Overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

public abstract class FragmentTellWhatThinkDialogBinding extends ViewDataBinding {
@NonNull
public final ConstraintLayout constraintMain;
@NonNull
public final LinearLayout llButtonsHorizontal;
@NonNull
public final TextView tvNo;
@NonNull
public final TextView tvSubTitle;
@NonNull
public final TextView tvTitle;
@NonNull
public final TextView tvYes;
/**
 * Subclasses pass views already located in the tree. Four TextView arguments sit side by side, so
 * their order decides which view each field gets.
 */
protected FragmentTellWhatThinkDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintMain, LinearLayout llButtonsHorizontal,
      TextView tvNo, TextView tvSubTitle, TextView tvTitle, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintMain = constraintMain;
    this.llButtonsHorizontal = llButtonsHorizontal;
    this.tvNo = tvNo;
    this.tvSubTitle = tvSubTitle;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  /**
   * attachToRoot chooses between adding the tree to root and only borrowing root's layout params.
   */
  @NonNull
  public static FragmentTellWhatThinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTellWhatThinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must name the layout these fields describe, since it selects the binding
    // class.
    return ViewDataBinding.<FragmentTellWhatThinkDialogBinding>inflateInternal(inflater, R.layout.fragment_tell_what_think_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentTellWhatThinkDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentTellWhatThinkDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, and its layout params come only from the layout file.
    return ViewDataBinding.<FragmentTellWhatThinkDialogBinding>inflateInternal(inflater, R.layout.fragment_tell_what_think_dialog, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_tell_what_think_dialog tree.
   */
  public static FragmentTellWhatThinkDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentTellWhatThinkDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only because the layout id selected a binding of this type.
    return (FragmentTellWhatThinkDialogBinding)bind(component, view, R.layout.fragment_tell_what_think_dialog);
  }
}
