/*
 * Asks the user for a star rating and sends them to a feedback dialog or to the store, depending
 * on the rating. A flag from the arguments records whether the dialog was opened from a menu or
 * shown as an automatic prompt. The flag controls whether tapping outside dismisses the dialog and
 * whether declining counts toward a limit. The limit is read from Firebase Remote Config. Once the
 * user rates well, or declines the automatic prompt enough times, a stored preference turns the
 * prompt off.
 */
package com.valdarix.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.R;
import com.valdarix.databinding.FragmentRatingDialogBinding;
import com.valdarix.utils.Utils;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import java.util.Objects;

public class RatingDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Latest value from the rating bar, 0 until the user moves it; it is read only when Yes is
     * pressed.
     */
    private float stars = 0;
    private static final String EXTRA_IS_FROM_MENU = "isFromMenu";
    private boolean isFromMenu = false;
    /**
     * The default of 3 is replaced in onCreateView by the remote config value.
     */
    private int ratingFlowLimit = 3;

    public static RatingDialog newInstance(boolean isFromMenu) {
        RatingDialog dialogFragment = new RatingDialog();
        Bundle args = new Bundle();
        args.putBoolean(EXTRA_IS_FROM_MENU, isFromMenu);
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogFragment);
        Bundle args = getArguments();
        if (args != null) {
            isFromMenu = args.getBoolean(EXTRA_IS_FROM_MENU);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        // Only a dialog opened from the menu can be dismissed by tapping outside it.
        getDialog().setCanceledOnTouchOutside(isFromMenu);
        FragmentRatingDialogBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_rating_dialog,
                container, false);
        binding.ratingBar.setOnRatingBarChangeListener((ratingBar, rating, fromUser) -> RatingDialog.this.stars = rating);
        binding.tvNo.setOnClickListener(this);
        binding.tvYes.setOnClickListener(this);
        // Remote Config returns a long, which is cast to int for the comparison in onClick.
        ratingFlowLimit = (int) FirebaseRemoteConfig.getInstance().getLong(getString(R.string.remote_config_rating_flow_limit));
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tvYes) {
            // Ratings up to and including 3 count as bad: 3.0 opens HelpImproveDialog, while 3.5
            // logs a good rating, stops future prompts and opens the store.
            if (stars <= 3) {
               logEventSelectContent(getString(R.string.analytics_stars_bad));
               try {
                    HelpImproveDialog.newInstance().show(baseActivity.getSupportFragmentManager(), "improve");
                } catch (IllegalStateException illegalStateException) {
                    illegalStateException.printStackTrace();
                }
            } else {
                logEventSelectContent(getString(R.string.analytics_stars_good));
                SharedPreferenceHelper.saveIsNeedShowRating(context, false);
                Utils.goToPlayMarket(context);
            }
        } else {
            // Any click other than Yes counts as declining, but only for automatic prompts. With a
            // stored counter of 2 and a limit of 3, the counter is saved as 3, and because 3 >= 3
            // the prompt is switched off.
            if (!isFromMenu) {
                int count = SharedPreferenceHelper.getRatingCounter(context);
                SharedPreferenceHelper.saveRatingCounter(context, ++count);
                if (count >= ratingFlowLimit)
                    SharedPreferenceHelper.saveIsNeedShowRating(context, false);
            }
        }
        // Every branch ends by closing this dialog, including after the feedback dialog has been
        // shown.
        dismissAllowingStateLoss();
    }

}
