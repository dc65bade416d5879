/*
 * Exposes the second onboarding screen's picture, title and message views as final fields, and
 * provides the static entry points that produce a binding. Four inflate overloads and two bind
 * overloads form two chains. The overloads without a component fetch DataBindingUtil's default
 * component and forward to the deprecated versions. Those versions call inflateInternal or
 * ViewDataBinding.bind with fragment_on_boarding_two, so every entry point resolves the binding
 * through that single layout id.
 */
package com.valdarix.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valdarix.R;

public abstract class FragmentOnBoardingTwoBinding extends ViewDataBinding {

    /**
     * Public and final: callers read the views directly, and the only place they are assigned is
     * the constructor below.
     */
    public final ImageView ivOnBoardingPicture;
    public final TextView tvMessage;
    public final TextView tvTitle;

    /**
     * The constructor is protected, so instances come only from a subclass, which decides the view
     * for each argument.
     */
    protected FragmentOnBoardingTwoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           ImageView ivOnBoardingPicture, TextView tvMessage, TextView tvTitle) {
        // The local field count goes to ViewDataBinding, which sizes its observed-field tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOnBoardingPicture = ivOnBoardingPicture;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentOnBoardingTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Wraps the four-argument overload, filling in the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnBoardingTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_on_boarding_two under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentOnBoardingTwoBinding>inflateInternal(inflater,
                R.layout.fragment_on_boarding_two,root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnBoardingTwoBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless variant: it reaches the overload that passes a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnBoardingTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnBoardingTwoBinding>inflateInternal(inflater,
                R.layout.fragment_on_boarding_two, null, false, component);
    }

    public static FragmentOnBoardingTwoBinding bind(@NonNull View view) {
        // Use this on a view tree that is already inflated, for example one produced outside these
        // inflate methods.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnBoardingTwoBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds by layout id and casts to this type.
        return (FragmentOnBoardingTwoBinding)bind(component, view, R.layout.fragment_on_boarding_two);
    }
}
