/*
 * Builds a standard AlertDialog from a title, message, optional button texts and a
 * ResolveStrategy, all passed through fragment arguments. onCreate reads the arguments back, and
 * onCreateDialog builds the dialog. OK defaults to the platform text, and a Cancel button appears
 * only when cancel text was given. Pressing OK dismisses the dialog and, with FINISH, finishes the
 * host activity. It then reports RESULT_OK to a target fragment or, if there is none, to a
 * listener set through setOnDialogButtonPositiveButtonClicked.
 */
package com.valdarix.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.valdarix.utils.interfaces.OnDialogButtonClicked;

public class SimpleAlertDialog extends BaseDialogFragment {

    // the fragment initialization parameters
    public static final String DIALOG_TITLE = "dialog_title";
    /**
     * newInstance writes these keys and onCreate reads them back.
     */
    public static final String DIALOG_MESSAGE = "dialog_message";
    public static final String DIALOG_OK_TEXT = "ok_text";
    public static final String DIALOG_CANCEL_TEXT = "cancel_text";
    public static final String RESOLVE_STRATEGY = "resolve_strategy";

    public enum ResolveStrategy {
        FINISH, IGNORE
    }

    private String mTitle;
    private String mMessage;
    private String mOkText;
    private String mCancelText;
    /**
     * FINISH closes the hosting activity after OK is pressed; IGNORE leaves it open.
     */
    private ResolveStrategy resolveStrategy;

    /**
     * Stays 0 unless a listener was registered with a code; it is passed back only to that
     * listener.
     */
    private int requestCode;
    /**
     * Held only in this field, not in the arguments, so the listener must be set again if the
     * fragment is recreated.
     */
    private OnDialogButtonClicked onDialogButtonPositiveButtonClicked;

    public static  SimpleAlertDialog newInstance(String title, String message) {
        // The shorter overloads pass null for both button texts, which gives the default OK button
        // and no Cancel button. This overload also uses IGNORE.
        return newInstance(null,null,title,message,ResolveStrategy.IGNORE);
    }

    public static  SimpleAlertDialog newInstance(String title, String message, ResolveStrategy strategy) {
        return newInstance(null,null,title,message,strategy);
    }

    public static  SimpleAlertDialog newInstance(String okText, String cancelText, String title, String message, ResolveStrategy strategy) {
        SimpleAlertDialog fragment = new SimpleAlertDialog();
        Bundle args = new Bundle();
        args.putString(DIALOG_TITLE, title);
        args.putString(DIALOG_MESSAGE, message);
        args.putString(DIALOG_OK_TEXT, okText);
        args.putString(DIALOG_CANCEL_TEXT, cancelText);
        args.putSerializable(RESOLVE_STRATEGY, strategy);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the code that onYesClicked will receive. It is used only when no target fragment is
     * set.
     */
    public void setOnDialogButtonPositiveButtonClicked(int requestCode, OnDialogButtonClicked onDialogButtonPositiveButtonClicked) {
        this.onDialogButtonPositiveButtonClicked = onDialogButtonPositiveButtonClicked;
        this.requestCode = requestCode;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mTitle = getArguments().getString(DIALOG_TITLE);
            mMessage = getArguments().getString(DIALOG_MESSAGE);
            mOkText = getArguments().getString(DIALOG_OK_TEXT);
            mCancelText = getArguments().getString(DIALOG_CANCEL_TEXT);
            resolveStrategy = (ResolveStrategy) getArguments().getSerializable(RESOLVE_STRATEGY);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (!TextUtils.isEmpty(mTitle))
            builder.setTitle(mTitle);

        builder.setMessage(mMessage);

        // A null OK text falls back to the platform's "OK" string. An empty string is kept as it
        // is.
        if (mOkText == null) mOkText = getString(android.R.string.ok);

        builder.setPositiveButton(mOkText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismisses first, then finishes the activity if requested, then delivers the
                // result.
                SimpleAlertDialog.this.dismiss();
                if (resolveStrategy.equals(ResolveStrategy.FINISH)) {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }

                // The target fragment gets RESULT_OK with no data. The listener is called only
                // when there is no target fragment.
                Fragment targetFragment = getTargetFragment();
                if (targetFragment != null) {
                    targetFragment.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK, null);
                } else if (onDialogButtonPositiveButtonClicked != null)
                    onDialogButtonPositiveButtonClicked.onYesClicked(requestCode);
            }
        });

        // Cancel only dismisses the dialog; no result or callback is sent.
        if (mCancelText != null)
            builder.setNegativeButton(mCancelText, (dialog, which) -> SimpleAlertDialog.this.dismiss());

        return builder.create();
    }

}
