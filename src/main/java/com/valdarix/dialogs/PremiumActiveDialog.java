/*
 * Shows a one-button confirmation whose OK click calls the optional listener and then dismisses.
 */
package com.valdarix.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valdarix.R;
import com.valdarix.databinding.DialogPremiumActiveBinding;
import com.valdarix.utils.interfaces.OnDialogButtonClicked;

/**
 * Tells a paying user that premium is active. OK reports onYesClicked(0) to the listener, if one
 * was set, and closes the dialog.
 */
public class PremiumActiveDialog extends BaseDialogFragment {

    /**
     * Set through the setter rather than the arguments, so it is lost if the dialog is recreated,
     * and OK then only dismisses.
     */
    private OnDialogButtonClicked onDialogButtonClicked;

    public static PremiumActiveDialog newInstance() {
        return new PremiumActiveDialog();
    }

    public void setOnDialogButtonPositiveButtonClicked(OnDialogButtonClicked onDialogButtonClicked) {
        this.onDialogButtonClicked = onDialogButtonClicked;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        DialogPremiumActiveBinding binding = DataBindingUtil.inflate(inflater, R.layout.dialog_premium_active,
                container, false);
        binding.tvOk.setOnClickListener(view -> {
            if (onDialogButtonClicked != null) {
                // The argument is passed as is; its meaning is up to the listener.
                onDialogButtonClicked.onYesClicked(0);
            }
            // Runs whether or not a listener was set, after it returns.
            dismissAllowingStateLoss();
        });
        return binding.getRoot();
    }
}
