/*
 * Shows a full-screen premium dialog that offers a trial subscription stored by
 * SharedPreferenceHelper, and buys or restores it through billing state held by
 * BasePremiumDialogFragment. onCreateView inflates the layout, shows a placeholder title with 7
 * days and wires the three buttons. setData later loads the stored SkuDetails and replaces the
 * title, trial tip and charge text with its values. The same oneMonthTrial field drives buying, so
 * a purchase starts only if setData found stored data; otherwise showDataError is called.
 */
package com.valdarix.dialogs;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.SkuDetails;
import com.valdarix.R;
import com.valdarix.databinding.FragmentAdPremiumBinding;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.Log;
import com.valdarix.utils.StringUtils;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

public class PremiumAdFragment extends BasePremiumDialogFragment implements View.OnClickListener {

    private static final String TAG = PremiumAdFragment.class.getSimpleName();
    private FragmentAdPremiumBinding binding;
    /**
     * Null until setData loads it, and still null when no trial data is stored; buyOneMonthTrial
     * checks it before use.
     */
    private SkuDetails oneMonthTrial;

    public static PremiumAdFragment newInstance() {
        return new PremiumAdFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ad_premium, container, false);
        } catch (Resources.NotFoundException | InflateException e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
        }
        initFullSize();
        // Placeholder title with a fixed "7"; setData overwrites it with the stored trial's period
        // when that data exists.
        binding.tvTitle.setText(StringUtils.getParameterizedString(getContext(), R.string.premium_free_days_amount,
                "7"));
        binding.btnSecond.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvRestorePurchase.setOnClickListener(this);
        initSecondOptionScreen();
        return binding.getRoot();
    }

    private void initSecondOptionScreen() {
        binding.tvTos.setGravity(Gravity.CENTER);
    }

    private void setTosText() {
        binding.tvTos.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTos.setText(StringUtils.getTosSpannable(getContext()));
    }

    @Override
    public void setData() {
        // Returns early while the fragment has no Context, because every string below is built
        // from one.
        if (getContext() == null) return;
        setTosText();
        oneMonthTrial = SharedPreferenceHelper.getOneMonthTrialData(getContext());
        // Logs true when no stored trial was found, false when one was.
        Log.d(TAG, " oneMonthTrial " + (oneMonthTrial == null));
        if (oneMonthTrial != null) {
            // AppUtils.getTrialPeriod fills both the title and the tip, so they always show the
            // same number; the charge line uses the formatted price from SkuDetails.
            binding.tvTitle.setText(StringUtils.getParameterizedString(getContext(), R.string.premium_free_days_amount,
                    String.valueOf(AppUtils.getTrialPeriod(oneMonthTrial))));
            binding.tvTrialTip.setText(StringUtils.getParameterizedString(getContext(),
                    R.string.premium_start_trial_tip, String.valueOf(AppUtils.getTrialPeriod(oneMonthTrial))));
            binding.tvTrialCharge.setText(StringUtils.getParameterizedString(getContext(),
                    R.string.premium_trial_charge, oneMonthTrial.getPrice()));
        }
    }

    /**
     * Starts billing for the stored trial's SKU. If setData has not loaded one, it reports a data
     * error instead.
     */
    public void buyOneMonthTrial() {
        if (oneMonthTrial != null)
            billingViewModel.buy(oneMonthTrial.getSku());
        else
            showDataError();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSecond:
                buyOneMonthTrial();
                break;
            case R.id.ivClose:
                dismissAllowingStateLoss();
                break;
            case R.id.tvRestorePurchase:
                // A restore runs only when the base class holds a purchase to restore; otherwise
                // the activity shows a message that there is no subscription.
                if (purchaseToRestore != null)
                    restorePurchase();
                else getBaseActivity().showSimpleMessage(getString(R.string.message_not_have_subscription));
                break;
        }
    }

}
