/*
 * Presents four onboarding pages in a ViewPager with a dot indicator, and offers a one-month trial
 * purchase, purchase restore and skip. The page-change listener keeps the dots in step with the
 * pager. On the last page it also swaps the skip text and icon for a cancel button. The trial's
 * SkuDetails are read from shared preferences, both when the premium tip is filled and again when
 * the user buys. The tip is refreshed once the billing base class reports registered SKUs. Skip,
 * cancel and both buttons of the post-purchase dialog all leave through startMainActivity, which
 * records that the app has been started.
 */
package com.valdarix.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.valdarix.R;
import com.valdarix.databinding.ActivityOnBoardingBinding;
import com.valdarix.fragment.OnBoardingFragmentFour;
import com.valdarix.fragment.OnBoardingFragmentOne;
import com.valdarix.fragment.OnBoardingFragmentThree;
import com.valdarix.fragment.OnBoardingFragmentTwo;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.Log;
import com.valdarix.utils.StringUtils;
import com.valdarix.utils.interfaces.OnDialogButtonClicked;
import com.valdarix.utils.interfaces.OnFragmentInteractionListener;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

import java.util.ArrayList;

public class OnBoardingActivity extends BillingActivity implements OnFragmentInteractionListener, View.OnClickListener {

    private static final String TAG = OnBoardingActivity.class.getSimpleName();
    /**
     * Returned by the adapter's getCount; it matches the four dots and the four branches in
     * getItem and onPageSelected, where any position from 3 up is treated as the last page.
     */
    static final int PAGE_COUNT = 4;
    ActivityOnBoardingBinding binding;
    PagerAdapter pagerAdapter;
    /**
     * Holds null until the billing layer has stored trial data; in that case the tip shows
     * placeholders and a buy attempt shows an error toast instead.
     */
    SkuDetails oneMonthTrial;

    /**
     * Indicator views in page order; setSelectedDot tells them apart by view id, so each dot needs
     * a distinct id.
     */
    ArrayList<View> dots = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_on_boarding);
        pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager());
        binding.pager.setAdapter(pagerAdapter);

        dots.add(binding.ivDotOne);
        dots.add(binding.ivDotTwo);
        dots.add(binding.ivDotThree);
        dots.add(binding.ivDotFour);
        // Page 0 is shown on start, so its dot is selected here because the listener added below
        // only reacts to later page changes.
        binding.ivDotOne.setSelected(true);

        binding.tvRestorePurchase.setOnClickListener(this);
        binding.tvSkip.setOnClickListener(this);
        binding.ivSkip.setOnClickListener(this);

        // Fills the tip from whatever trial data is stored now; onSkuRegistered calls this again
        // once billing data is available.
        setPremiumData();

        binding.pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected, position = " + position);
                // Pages 0 to 2 all restore the skip controls through setFirstScreens and differ
                // only in which dot is selected.
                if (position == 0) {
                    setFirstScreens();
                    setSelectedDot(binding.ivDotOne);

                } else if (position == 1) {
                    setFirstScreens();
                    setSelectedDot(binding.ivDotTwo);
                } else if (position == 2) {
                    setFirstScreens();
                    setSelectedDot(binding.ivDotThree);
                } else {
                    // The cancel listener is attached only on the last page and removed again in
                    // setFirstScreens.
                    binding.tvCancel.setVisibility(View.VISIBLE);
                    binding.tvCancel.setOnClickListener(OnBoardingActivity.this);
                    binding.tvSkip.setVisibility(View.GONE);
                    binding.ivSkip.setVisibility(View.GONE);
                    setSelectedDot(binding.ivDotFour);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

        });

        binding.btnNext.setOnClickListener(this);

        setTosText();
    }

    /**
     * Runs after a successful purchase; both dialog buttons lead to the same result, so dismissing
     * the dialog either way leaves onboarding.
     */
    @Override
    public void premiumPurchased() {
        showSubscribedDialog(new OnDialogButtonClicked() {
            @Override
            public void onYesClicked(int requestCode) {
                startMainActivity();
            }

            @Override
            public void onNoClicked(int requestCode) {
                startMainActivity();
            }
        });
    }

    /**
     * Restores the look of pages 0 to 2. Cancel becomes INVISIBLE, so it still takes layout space,
     * and its listener is detached so a hidden cancel cannot open the main screen. Skip text and
     * icon become visible again.
     */
    public void setFirstScreens() {
        binding.tvCancel.setVisibility(View.INVISIBLE);
        binding.tvCancel.setOnClickListener(null);
        binding.tvSkip.setVisibility(View.VISIBLE);
        binding.ivSkip.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSkuRegistered() {
        super.onSkuRegistered();
        setPremiumData();
    }

    /**
     * The tip takes two parameters, the trial period as text and the price. For example, if
     * AppUtils.getTrialPeriod returns 7 and the price is "$4.99", it is filled with "7" and
     * "$4.99"; with no stored trial both parameters are "...".
     */
    public void setPremiumData() {
        oneMonthTrial = SharedPreferenceHelper.getOneMonthTrialData(getContext());
        if (oneMonthTrial != null) {
            binding.tvPremiumTip.setText(StringUtils.getParameterizedStringTwoParams(getContext(), R.string.onboarding_buy_premium_tip, String.valueOf(AppUtils.getTrialPeriod(oneMonthTrial)), oneMonthTrial.getPrice()));
        } else {
            binding.tvPremiumTip.setText(StringUtils.getParameterizedStringTwoParams(getContext(), R.string.onboarding_buy_premium_tip, "...", "..."));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The guideline update is posted to the handler so it runs after onResume returns. It sets
        // guideBegin to 60% of the display height, truncated to an int. For example, a 2000 px
        // tall display gives guideBegin = 1200.
        handlerLooper.post(() -> {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.guideline
                    .getLayoutParams();
            params.guideBegin = (int) (getDisplayHeight() * 0.6);
            binding.guideline.setLayoutParams(params);
        });
    }

    public int getDisplayHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return (metrics.heightPixels);
    }

    public void setTosText() {
        // LinkMovementMethod is what makes the clickable spans in the terms text react to taps.
        binding.tvTos.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTos.setText(StringUtils.getTosUrlSpannable(getContext(), R.string.premium_terms_and_conditions_text_android, binding.tvTos.getCurrentTextColor()));
    }

    /**
     * Selects v and clears every dot with a different id. If v is not one of the dots, it is still
     * selected and all four dots are cleared.
     */
    public void setSelectedDot(View v) {
        v.setSelected(true);
        for (View dot : dots) {
            if (dot.getId() != v.getId()) {
                dot.setSelected(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // tvCancel reaches this switch only while the last page is shown, because that is the only
        // time it has this listener.
        switch (v.getId()) {
            case R.id.btnNext:
                buyOneMonthPremium();
                break;
            case R.id.tvCancel:
            case R.id.tvSkip:
            case R.id.ivSkip:
                startMainActivity();
                break;
            case R.id.tvRestorePurchase:
                startPurchaseRestoreFlow();
                break;
        }
    }

    /**
     * The app-started flag is saved before leaving, so SplashActivity.startNextAction goes
     * straight to the main screen on later launches. The clear-task flags remove onboarding from
     * the back stack.
     */
    public void startMainActivity() {
        SharedPreferenceHelper.saveAppStarted(this, true);
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * Trial data is read from preferences again rather than taken from the field, so data stored
     * after the tip was filled is still used.
     */
    public void buyOneMonthPremium() {
        oneMonthTrial = SharedPreferenceHelper.getOneMonthTrialData(this);
        buy(oneMonthTrial);
    }

    public void showLoading(boolean value) {
        Log.d(TAG, "showLoadingMain "+value);
        if (value) {
            showProgressDialog();
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Passes only the SKU id to billingViewModel; with null details the user sees the
     * purchase-data error toast instead.
     */
    public void buy(SkuDetails skuDetails) {
        if (skuDetails != null) {
            Log.d(TAG, "skuDetails not null");
            billingViewModel.buy(skuDetails.getSku());
        } else {
            Log.d(TAG, "skuDetails null");
            showDataError();
        }
    }

    public void showDataError() {
        Toast.makeText(getContext(), R.string.message_purchase_data_error, Toast.LENGTH_LONG).show();
    }

    /**
     * Replaces whatever fragment is in R.id.container, and names the optional back-stack entry
     * after the fragment's simple class name. An IllegalStateException from building or committing
     * the transaction is only printed, so the navigation is dropped.
     */
    @Override
    public void navigateToFragment(Fragment fragment, boolean addToBackStack) {
        try {
            Log.d(TAG, "navigateToFragment " + fragment.toString());
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, fragment);

            if (addToBackStack) {
                ft.addToBackStack(fragment.getClass().getSimpleName());
            }

            ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
            ft.commit();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * FragmentPagerAdapter calls getItem only when the fragment manager holds no fragment for that
     * position yet, so each call here builds a new page instance.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        public MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions 0, 1 and 2 map to pages one to three, and any other position maps to page
            // four.
            if (position == 0) {
                return OnBoardingFragmentOne.newInstance();
            } else if (position == 1) {
                return OnBoardingFragmentTwo.newInstance();
            } else if (position == 2) {
                return OnBoardingFragmentThree.newInstance();
            } else {
                return OnBoardingFragmentFour.newInstance();
            }
        }

        @Override
        public int getCount() {
            return PAGE_COUNT;
        }
    }
}
