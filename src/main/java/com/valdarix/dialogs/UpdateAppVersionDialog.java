/*
 * Offers three buttons handled by one onClick: the store page, a download link taken from a string
 * resource, or no action. Each click dismisses the dialog.
 */
package com.valdarix.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.valdarix.R;
import com.valdarix.databinding.FragmentUpdateAppVersionDialogBinding;
import com.valdarix.utils.Utils;

/**
 * Asks for an update: store page, direct apk download or dismiss.
 */
public class UpdateAppVersionDialog extends BaseDialogFragment implements View.OnClickListener {

    public static UpdateAppVersionDialog newInstance() {
        return new UpdateAppVersionDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentUpdateAppVersionDialogBinding binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_update_app_version_dialog, container, false);
        // All three buttons share onClick, which branches on the view id.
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
        // Reached by every button, so tvDismiss needs no branch of its own.
        dismissAllowingStateLoss();
    }
}
