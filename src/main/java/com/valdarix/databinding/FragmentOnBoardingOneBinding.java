/*
 * Exposes typed handles for the picture, title and message views of the first onboarding layout,
 * plus static factories that inflate R.layout.fragment_on_boarding_one or bind a view already
 * inflated from it. The overloads without a component fill in DataBindingUtil's default component
 * and call the deprecated overloads, which delegate to ViewDataBinding.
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

public abstract class FragmentOnBoardingOneBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivOnBoardingPicture;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    /**
     * Subclasses pass the views in the order picture, message, title, after the count of
     * observable slots they watch.
     */
    protected FragmentOnBoardingOneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivOnBoardingPicture, TextView tvMessage, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOnBoardingPicture = ivOnBoardingPicture;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static FragmentOnBoardingOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and keeps the caller's parent and attach choice.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnBoardingOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnBoardingOneBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_one, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOnBoardingOneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnBoardingOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return ViewDataBinding.<FragmentOnBoardingOneBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_one, null, false, component);
    }
    public static FragmentOnBoardingOneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnBoardingOneBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout and casts the result to this type.
        return (FragmentOnBoardingOneBinding) bind(component, view, R.layout.fragment_on_boarding_one);
    }
}
