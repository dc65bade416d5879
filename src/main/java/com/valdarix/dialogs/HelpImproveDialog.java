/*
 * Shows a two-button prompt handled by one click listener that logs an analytics event and opens a
 * feedback email only for tvYes; every click dismisses the dialog.
 */
package com.valdarix.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valdarix.R;
import com.valdarix.databinding.FragmentHelpImproveDialogBinding;
import com.valdarix.utils.Utils;

/**
 * Last step of the feedback flow for unhappy users: Yes opens a feedback email to support, No
 * only closes the dialog.
 */
public class HelpImproveDialog extends BaseDialogFragment implements View.OnClickListener {

    public static HelpImproveDialog newInstance() {
        return new HelpImproveDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentHelpImproveDialogBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_help_improve_dialog, container, false);
        // Both buttons share onClick, which tells them apart by view id.
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvYes) {
            logEventSelectContent(getString(R.string.analytics_send_feedback));
            Utils.sendFeedbackEmail(context, getString(R.string.support_email), getString(R.string.support_subject));
        }
        // Runs for both buttons, so No needs no branch of its own.
        dismissAllowingStateLoss();
    }
}
