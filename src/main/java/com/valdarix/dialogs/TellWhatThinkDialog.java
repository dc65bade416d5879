/*
 * Asks whether the user likes the app, naming the app in the question, and routes the answer to
 * another dialog. No opens HelpImproveDialog and Yes opens RatingDialog as an automatic prompt.
 * Each answer is logged to analytics first. The dialog then closes itself, and a tap outside
 * cannot dismiss it.
 */
package com.valdarix.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.DataBindingUtil;

import com.valdarix.R;
import com.valdarix.databinding.FragmentTellWhatThinkDialogBinding;
import com.valdarix.utils.StringUtils;

import java.util.Objects;

public class TellWhatThinkDialog extends BaseDialogFragment implements View.OnClickListener {

    FragmentTellWhatThinkDialogBinding binding;

    public static TellWhatThinkDialog newInstance() {
        return new TellWhatThinkDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AppTheme_DialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_tell_what_think_dialog, container, false);
        // The window feature is requested before the view is returned, because
        // Window.requestFeature has to be called before content is added.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(false);
        binding.tvYes.setOnClickListener(this);
        binding.tvNo.setOnClickListener(this);
        binding.tvSubTitle.setText(StringUtils.getParameterizedString(context,
                R.string.tell_dialog_question_new, getString(R.string.app_name)));
        return binding.getRoot();
    }

    @Override
    public void onClick(View view) {
        // tvNo counts as negative. Every other click, and only tvYes is wired, counts as positive.
        if (view.getId()==R.id.tvNo) {
            logEventSelectContent(getString(R.string.analytics_works_bad));
            showHelpImproveDialog();
        } else {
            logEventSelectContent(getString(R.string.analytics_works_good));
            showRatingDialog();
        }
        // Runs after the next dialog has been shown, so this one closes in either case.
        dismissAllowingStateLoss();
    }

    public void showHelpImproveDialog() {
        HelpImproveDialog helpImproveDialog = HelpImproveDialog.newInstance();
        try {
            // show can throw IllegalStateException once the activity has saved its state. Catching
            // it lets onClick still dismiss this dialog.
            helpImproveDialog.show(baseActivity.getSupportFragmentManager(), HelpImproveDialog.class.getSimpleName());
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }
    }

    public void showRatingDialog() {
        // Passing false marks the rating dialog as an automatic prompt, so declining it counts
        // toward the rating limit.
        RatingDialog ratingDialog = RatingDialog.newInstance(false);
        try {
            ratingDialog.show(baseActivity.getSupportFragmentManager(), RatingDialog.class.getSimpleName());
        } catch (IllegalStateException illegalStateException) {
            illegalStateException.printStackTrace();
        }
    }

}
