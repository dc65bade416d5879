/*
 * Gives typed access to the third onboarding screen's picture, title and message views, and offers
 * static ways to obtain the binding. The inflate overloads without a component pass
 * DataBindingUtil's default component on to the deprecated overloads. Those overloads inflate
 * fragment_on_boarding_three through inflateInternal. bind works on a view tree that is already
 * inflated and looks the binding up by the same layout id, so both paths yield a subclass instance
 * holding these three views.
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

public abstract class FragmentOnBoardingThreeBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor, so these references stay fixed for the life of the
     * binding.
     */
    public final ImageView ivOnBoardingPicture;
    public final TextView tvMessage;
    public final TextView tvTitle;

    /**
     * The two TextViews share a type, so swapping the message and title arguments would compile
     * but point each field at the wrong view.
     */
    protected FragmentOnBoardingThreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView ivOnBoardingPicture, TextView tvMessage, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivOnBoardingPicture = ivOnBoardingPicture;
        this.tvMessage = tvMessage;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static FragmentOnBoardingThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component so that callers without one reach the same inflation
        // path.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnBoardingThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is used for layout parameters, and the view is attached to it only when
        // attachToRoot is true.
        return ViewDataBinding.<FragmentOnBoardingThreeBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_three,root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOnBoardingThreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOnBoardingThreeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the result is inflated without a parent and is not
        // attached anywhere.
        return ViewDataBinding.<FragmentOnBoardingThreeBinding>inflateInternal(inflater, R.layout.fragment_on_boarding_three, null, false, component);
    }

    public static FragmentOnBoardingThreeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentOnBoardingThreeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the layout id selecting this binding type for the given view.
        return (FragmentOnBoardingThreeBinding)bind(component, view, R.layout.fragment_on_boarding_three);
    }
}
