/*
 * Declares typed handles for the close button, picture, title and message views of the fourth
 * onboarding layout, plus static ways to get a binding: inflate R.layout.fragment_on_boarding_four
 * or bind a view already inflated from it. The overloads without a component fill in
 * DataBindingUtil's default component and call the deprecated overloads, which hand the work to
 * ViewDataBinding.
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

public abstract class FragmentOnBoardingFourBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivOnBoardingPicture;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTitle;

    /**
     * Receives views a subclass has already located. _localFieldCount is the number of observable
     * slots that subclass watches.
     */
    protected FragmentOnBoardingFourBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView ivClose, ImageView ivOnBoardingPicture, TextView tvMessage, TextView tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivOnBoardingPicture = ivOnBoardingPicture;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static FragmentOnBoardingFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so callers don't have to pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnBoardingFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentOnBoardingFourBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_four, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentOnBoardingFourBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentOnBoardingFourBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, the same as passing a null root and
        // attachToRoot false.
        return ViewDataBinding.<FragmentOnBoardingFourBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_four, null, false, component);
    }
    public static FragmentOnBoardingFourBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentOnBoardingFourBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from this layout and casts the result to this type.
        return (FragmentOnBoardingFourBinding) bind(component, view, R.layout.fragment_on_boarding_four);
    }
}
