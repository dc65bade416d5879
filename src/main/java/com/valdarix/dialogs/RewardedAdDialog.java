/*
 * Shows a titled yes/no dialog whose layout, title and message come from arguments built by
 * BaseAdDialog.getBundle. onCreateView picks the horizontal or vertical button row, and chooses
 * the background and divider line from the gap and line flags. It then binds the texts.
 * showProgress switches between a progress bar and the content. Both button pairs report one
 * result, either to a target fragment through onActivityResult or, if there is none, to the
 * onDialogButtonClicked listener.
 */
package com.valdarix.dialogs;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valdarix.R;
import com.valdarix.databinding.FragmentRewardedAdDialogBinding;
import com.valdarix.utils.Log;

public class RewardedAdDialog extends BaseAdDialog implements View.OnClickListener {

    private static final String TAG = RewardedAdDialog.class.getSimpleName();
    private FragmentRewardedAdDialogBinding binding;

    public static RewardedAdDialog newInstance(AppCompatActivity activity, String title, String message,
                                               boolean isButtonsHorizontal) {
        // The title, message and layout flags go into the arguments, so the base class can read
        // them back when the fragment is recreated.
        Bundle bundle = getBundle(activity, title, message, isButtonsHorizontal);
        RewardedAdDialog fragment = new RewardedAdDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.RewardedDialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(TAG, "onCreateView");
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rewarded_ad_dialog, container, false);
        // The layout holds both button rows; the vertical row replaces the horizontal one only
        // when horizontal buttons were not requested.
        if (!isButtonsHorizontal) setVerticalButtons();
        initGravity();
        if (!isGap) {
            Log.d(TAG, "without gap");
            // View.setBackground exists only from API 16 (Jelly Bean), so older devices use the
            // deprecated setBackgroundDrawable with the same drawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
                binding.constraintMain.setBackground(getResources().getDrawable(R.drawable.rect_white_rounded_borders));
            else
                binding.constraintMain.setBackgroundDrawable(getResources().getDrawable(R.drawable.rect_white_rounded_borders));
            // The divider line can appear only in the layout without a gap, and only when isLine
            // is set.
            if (isLine)
                binding.line.setVisibility(View.VISIBLE);
        } else {
            Log.d(TAG, "with gap");
        }
        // A null or empty message hides the message view, so no blank space is left under the
        // title.
        if (TextUtils.isEmpty(message)) {
            binding.tvMessage.setVisibility(View.GONE);
        } else {
            binding.tvMessage.setText(message);
        }
        binding.tvTitle.setText(title);
        binding.tvNoVertical.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.tvYes.setOnClickListener(this);
        binding.tvYesVertical.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void showProgress(boolean isShow) {
        // Calls should alternate true and false: true saves the line's visibility before hiding
        // it, and false restores that saved value. A second true in a row would save GONE.
        if (isShow) {
            binding.progressBar.setVisibility(View.VISIBLE);
            lineVisibility = binding.line.getVisibility();
            binding.line.setVisibility(View.GONE);
            binding.constraintContent.setVisibility(View.GONE);
        } else {
            binding.progressBar.setVisibility(View.GONE);
            binding.line.setVisibility(lineVisibility);
            binding.constraintContent.setVisibility(View.VISIBLE);
        }
    }

    public void setVerticalButtons() {
        binding.llButtonsVertical.setVisibility(View.VISIBLE);
        binding.llButtonsHorizontal.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvNo:
            case R.id.tvNoVertical:
                // A target fragment takes precedence over the listener. The listener is cleared
                // after its call, so it fires at most once.
                if (getTargetFragment() != null) {
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_CANCELED, null);
                } else if (onDialogButtonClicked != null) {
                    // The listener gets the fixed code 0 in both branches.
                    onDialogButtonClicked.onNoClicked(0);
                    onDialogButtonClicked = null;
                }
                dismissAllowingStateLoss();
                break;
            case R.id.tvYes:
            case R.id.tvYesVertical:
                if (getTargetFragment() != null) {
                    // OK reaches the target fragment the same way as cancel does, with no result
                    // Intent.
                    getTargetFragment().onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                } else if (onDialogButtonClicked != null) {
                    onDialogButtonClicked.onYesClicked(0);
                    onDialogButtonClicked = null;
                }
                dismissAllowingStateLoss();
                break;
        }
    }

}
