/*
 * Shows a full-screen premium dialog that offers a yearly subscription at an introductory price,
 * using the SkuDetails stored by SharedPreferenceHelper. onCreateView inflates the layout and
 * wires the buy, close, skip and restore buttons. setData sets the terms text and loads the offer,
 * then fills the tip from its two prices. Buying reads the same oneYearOffer field, so it works
 * only after setData has found stored data.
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
import com.valdarix.databinding.FragmentPremiumOfferBinding;
import com.valdarix.utils.Log;
import com.valdarix.utils.StringUtils;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

public class PremiumOfferFragment extends BasePremiumDialogFragment implements View.OnClickListener {

    private static final String TAG = PremiumOfferFragment.class.getSimpleName();
    private FragmentPremiumOfferBinding binding;
    /**
     * Null until setData loads it, and still null when no year offer is stored; buyOneYearOffer
     * checks it before use.
     */
    private SkuDetails oneYearOffer;

    public static PremiumOfferFragment newInstance() {
        return new PremiumOfferFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FullscreenDialog_Transparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium_offer, container, false);
        } catch (Resources.NotFoundException | InflateException e) {
            e.printStackTrace();
            dismissAllowingStateLoss();
        }
        initFullSize();
        binding.btnSecond.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.tvSkip.setOnClickListener(this);
        binding.tvRestorePurchase.setOnClickListener(this);
        initSecondOptionScreen();
        return binding.getRoot();
    }

    private void initSecondOptionScreen() {
        binding.tvTos.setGravity(Gravity.CENTER);
    }

    private void setTosText() {
        binding.tvTos.setMovementMethod(LinkMovementMethod.getInstance());
        // Builds the terms text from the terms string resource, tinted with the button text
        // colour; the link movement method set above lets its links react to taps.
        binding.tvTos.setText(StringUtils.getTosUrlSpannableOffer(getContext(),
                R.string.premium_terms_and_conditions, getResources().getColor(R.color.button_text_color)));
    }

    @Override
    public void setData() {
        // Returns early while the fragment has no Context, because the strings and preferences
        // below need one.
        if (getContext() == null) return;
        setTosText();
        oneYearOffer = SharedPreferenceHelper.getYearOfferData(getContext());
        Log.d(TAG, " one_year_offer " + (oneYearOffer == null));
        if (oneYearOffer != null) {
            // Puts the introductory price first and the regular price second into the year-offer
            // string.
            binding.tvTrialTip.setText(StringUtils.getParameterizedStringTwoParams(getContext(),
                    R.string.premium_year_offer, oneYearOffer.getIntroductoryPrice(), oneYearOffer.getPrice()));
        }
    }

    /**
     * Starts billing for the stored year offer's SKU, or reports a data error if setData found
     * none.
     */
    public void buyOneYearOffer() {
        if (oneYearOffer != null)
            billingViewModel.buy(oneYearOffer.getSku());
        else
            showDataError();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSecond:
                buyOneYearOffer();
                break;
            case R.id.ivClose:
            // Skip works the same as the close icon: both only dismiss the dialog.
            case R.id.tvSkip:
                dismissAllowingStateLoss();
                break;
            case R.id.tvRestorePurchase:
                // Restores only when the base class holds a purchase; otherwise the user is told
                // there is no subscription.
                if (purchaseToRestore != null)
                    restorePurchase();
                else getBaseActivity().showSimpleMessage(getString(R.string.message_not_have_subscription));
                break;
        }
    }

}
