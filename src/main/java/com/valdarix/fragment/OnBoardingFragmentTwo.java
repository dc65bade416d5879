/*
 * Inflates a static onboarding slide layout; the fragment holds no state and sets no listeners.
 */
package com.valdarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valdarix.R;
import com.valdarix.databinding.FragmentOnBoardingTwoBinding;

/**
 * Onboarding slide; its picture and texts come from the layout.
 */
public class OnBoardingFragmentTwo extends BaseFragment {

    public static OnBoardingFragmentTwo newInstance() {
        return new OnBoardingFragmentTwo();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is added to the container by the framework, so it is not attached
        // here.
        FragmentOnBoardingTwoBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding_two, container, false);
        return binding.getRoot();
    }
}
