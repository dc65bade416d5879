package com.valdarix.dialogs;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valdarix.activity.BaseActivity;

/**
 * Base for the app's dialogs. The host context and activity are kept from onAttach; the activity is
 * null when the host is not a BaseActivity.
 */
public class BaseDialogFragment extends DialogFragment {

    protected Context context;
    protected BaseActivity baseActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof BaseActivity) {
            baseActivity = (BaseActivity) context;
        }
    }

    public BaseActivity getBaseActivity() {
        return baseActivity;
    }

    /**
     * Logs a select_content event whose item id is the given value.
     */
    public void logEventSelectContent(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("item_id", value);
        FirebaseAnalytics.getInstance(context).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
    }
}
