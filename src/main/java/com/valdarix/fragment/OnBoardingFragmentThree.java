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
import com.valdarix.databinding.FragmentOnBoardingThreeBinding;

/**
 * Onboarding slide; its picture and texts come from the layout.
 */
public class OnBoardingFragmentThree extends BaseFragment {

    public static OnBoardingFragmentThree newInstance() {
        return new OnBoardingFragmentThree();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is added to the container by the framework, so it is not attached
        // here.
        FragmentOnBoardingThreeBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding_three, container, false);
        return binding.getRoot();
    }
}
