package com.valdarix.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valdarix.R;
import com.valdarix.activity.OnBoardingActivity;
import com.valdarix.databinding.FragmentOnBoardingFourBinding;

/**
 * Onboarding slide; its picture and texts come from the layout.
 */
public class OnBoardingFragmentFour extends BaseFragment {

    public static OnBoardingFragmentFour newInstance() {
        return new OnBoardingFragmentFour();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentOnBoardingFourBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_on_boarding_four, container, false);
        // The close icon of the last slide leaves the onboarding like the cancel button does.
        binding.ivClose.setOnClickListener(v -> {
            if (getActivity() instanceof OnBoardingActivity) {
                ((OnBoardingActivity) getActivity()).startMainActivity();
            }
        });
        return binding.getRoot();
    }
}
