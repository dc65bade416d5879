package com.valdarix.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valdarix.R;
import com.valdarix.databinding.FragmentUpdateAppVersionDialogBinding;
import com.valdarix.utils.Utils;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

/**
 * Asks for an update: store page, direct apk download or dismiss. Every new prompt is counted, and
 * from the sixth one on the dialog cannot be cancelled.
 */
public class UpdateAppVersionDialog extends BaseDialogFragment implements View.OnClickListener {

    private static final int CANCELABLE_PROMPTS = 5;

    public static UpdateAppVersionDialog newInstance() {
        return new UpdateAppVersionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogFragment);
        // A recreated dialog is the same prompt, so only a fresh one is counted.
        if (savedInstanceState == null) {
            int count = SharedPreferenceHelper.getUpdateDialogCount(context) + 1;
            SharedPreferenceHelper.saveUpdateDialogCount(context, count);
            if (count > CANCELABLE_PROMPTS) {
                setCancelable(false);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUpdateAppVersionDialogBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_update_app_version_dialog, container, false);
        binding.tvPlayStore.setOnClickListener(this);
        binding.tvDownloadApk.setOnClickListener(this);
        binding.tvDismiss.setOnClickListener(this);
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tvPlayStore) {
            Utils.goToPlayMarket(context);
        } else if (id == R.id.tvDownloadApk) {
            Utils.openWebUrl(context, getString(R.string.download_version_link));
        }
        dismissAllowingStateLoss();
    }
}
