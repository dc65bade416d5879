package com.valdarix.dialogs;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;

import com.valdarix.utils.interfaces.OnDialogButtonClicked;

/**
 * Base for the ad prompts. Title, message and button orientation come from the arguments made by
 * getBundle.
 */
public abstract class BaseAdDialog extends BaseDialogFragment {

    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_MESSAGE = "extra_message";
    private static final String EXTRA_BUTTONS_HORIZONTAL = "extra_buttons_horizontal";

    protected String title;
    protected String message;
    protected boolean isButtonsHorizontal = true;
    /**
     * False draws the content on the rounded white background; isLine then shows the divider line.
     */
    protected boolean isGap = false;
    protected boolean isLine = true;
    /**
     * Visibility of the divider saved while the progress is shown.
     */
    protected int lineVisibility = View.GONE;
    protected OnDialogButtonClicked onDialogButtonClicked;

    public static Bundle getBundle(AppCompatActivity activity, String title, String message, boolean isButtonsHorizontal) {
        Bundle bundle = new Bundle();
        bundle.putString(EXTRA_TITLE, title);
        bundle.putString(EXTRA_MESSAGE, message);
        bundle.putBoolean(EXTRA_BUTTONS_HORIZONTAL, isButtonsHorizontal);
        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            title = args.getString(EXTRA_TITLE);
            message = args.getString(EXTRA_MESSAGE);
            isButtonsHorizontal = args.getBoolean(EXTRA_BUTTONS_HORIZONTAL, true);
        }
    }

    /**
     * Centres the dialog window on the screen.
     */
    public void initGravity() {
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setGravity(Gravity.CENTER);
        }
    }

    public abstract void showProgress(boolean isShow);
}
