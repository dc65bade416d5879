/*
 * Builds the premium purchase screen from SKU details stored in shared preferences and refreshes
 * the prices whenever the host BillingActivity publishes new SKU data. setData reloads the five
 * SkuDetails fields, and setOption writes each period's price, per-month price and discount into
 * both its tile and its radio row. selectPeriod keeps selectedMonths and the selected or checked
 * state of all twelve period views in step. When btnFirst is pressed, getSelectedSku maps that
 * value back to a SKU. Purchases and restores are handed to the BillingActivity; on any other host
 * the buy buttons only show an error toast.
 */
package com.valdarix.fragment;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.android.billingclient.api.SkuDetails;
import com.valdarix.R;
import com.valdarix.activity.BillingActivity;
import com.valdarix.databinding.FragmentPremiumBinding;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.Log;
import com.valdarix.utils.StringUtils;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;

/**
 * Premium screen. Each subscription period is shown as a tile and as a radio row; picking either
 * selects the period, btnFirst buys it and btnSecond starts the one-month trial. Prices come from
 * the stored SKU data; per-month prices and discounts are measured against the one-month price.
 * There is no one-week SKU, so the week entries are hidden.
 */
public class PremiumFragment extends BaseFragment implements View.OnClickListener {

    private static final String TAG = PremiumFragment.class.getSimpleName();
    private FragmentPremiumBinding binding;
    /**
     * Each SKU field is null until stored data exists and is reread on every setData call.
     */
    private SkuDetails oneMonthTrial;
    private SkuDetails oneMonth;
    private SkuDetails threeMonth;
    private SkuDetails sixMonth;
    private SkuDetails year;
    /**
     * Selected period in months; the year is preselected.
     */
    private int selectedMonths = 12;

    public static PremiumFragment newInstance() {
        return new PremiumFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_premium, container, false);
        // All of these share one listener; onClick sorts them out by view id.
        View[] clickable = {binding.btnOneMonth, binding.btnOneMonthSecond, binding.rbMonth,
                binding.btnThreeMonth, binding.btnThreeMonthSecond, binding.rbThreeMonth,
                binding.btnSixMonth, binding.btnSixMonthSecond, binding.rbSixMonth,
                binding.btnYear, binding.btnYearSecond, binding.rbYear,
                binding.btnFirst, binding.btnSecond, binding.ivClose, binding.tvRestorePurchase};
        for (View view : clickable) {
            view.setOnClickListener(this);
        }
        binding.btnOneWeek.setVisibility(View.GONE);
        binding.btnOneWeekSecond.setVisibility(View.GONE);
        // Play gives the trial only once, so it is no longer offered after it was bought.
        if (SharedPreferenceHelper.getIsTrialPurchased(getContext())) {
            binding.orGroup.setVisibility(View.GONE);
            binding.btnSecond.setVisibility(View.GONE);
            binding.tvTrialTip.setVisibility(View.GONE);
            binding.tvTrialCharge.setVisibility(View.GONE);
        }
        // Without this movement method, links inside the spannable would not react to taps.
        binding.tvTos.setMovementMethod(LinkMovementMethod.getInstance());
        binding.tvTos.setText(StringUtils.getTosSpannable(getContext()));
        // Applies selectedMonths, which keeps its value when the view of the same instance is
        // rebuilt.
        selectPeriod(selectedMonths);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fills in the values stored now, so prices show before any LiveData update arrives.
        setData();
        // The host saves new SKU data before this observer runs, as it observes first.
        if (getActivity() instanceof BillingActivity) {
            ((BillingActivity) getActivity()).getBillingClientLifecycle().skusWithSkuDetails
                    .observe(getViewLifecycleOwner(), skus -> setData());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    public void setData() {
        // Guards a LiveData call or a direct call that arrives while no view exists.
        if (getContext() == null || binding == null) return;
        oneMonthTrial = SharedPreferenceHelper.getOneMonthTrialData(getContext());
        oneMonth = SharedPreferenceHelper.getOneMonthData(getContext());
        threeMonth = SharedPreferenceHelper.getThreeMonthData(getContext());
        sixMonth = SharedPreferenceHelper.getSixMonthData(getContext());
        year = SharedPreferenceHelper.getYearData(getContext());
        Log.d(TAG, "setData trial " + (oneMonthTrial != null) + " month " + (oneMonth != null));
        if (oneMonthTrial != null) {
            // Both trial texts are set only when trial data exists; otherwise they keep the text
            // from the layout.
            String days = String.valueOf(AppUtils.getTrialPeriod(oneMonthTrial));
            binding.tvTrialTip.setText(StringUtils.getParameterizedString(getContext(), R.string.premium_start_trial_tip, days));
            binding.tvTrialCharge.setText(StringUtils.getParameterizedString(getContext(),
                    R.string.premium_trial_charge, oneMonthTrial.getPrice()));
        }
        // The one-month period has no per-month view, so null is passed and setOption skips that
        // part.
        setOption(oneMonth, 1, binding.tvPriceMonth, null, binding.tvDiscountOneMonth,
                binding.tvPriceMonthSecond, binding.tvDiscountOneMonthSecond, binding.ivDiscountOneMonthSecond);
        setOption(threeMonth, 3, binding.tvPriceThreeMonth, binding.tvPriceThreePerMonth, binding.tvDiscountThreeMonth,
                binding.tvPriceThreeMonthSecond, binding.tvDiscountThreeMonthSecond, binding.ivDiscountThreeMonthSecond);
        setOption(sixMonth, 6, binding.tvPriceSixMonth, binding.tvPriceSixPerMonth, binding.tvDiscountSixMonth,
                binding.tvPriceSixMonthSecond, binding.tvDiscountSixMonthSecond, binding.ivDiscountSixMonthSecond);
        setOption(year, 12, binding.tvPriceYear, binding.tvPriceYearPerMonth, binding.tvDiscountYear,
                binding.tvPriceYearSecond, binding.tvDiscountYearSecond, binding.ivDiscountYearSecond);
    }

    /**
     * Fills one period in both sets. Without SKU data the prices show "..." and no discount.
     */
    private void setOption(SkuDetails sku, int months, TextView price, @Nullable TextView perMonth, TextView discount,
                           TextView priceSecond, TextView discountSecond, ImageView discountBadge) {
        // Without SKU data both price views show "..." until a later setData call fills them.
        String priceText = sku != null ? sku.getPrice() : "...";
        price.setText(priceText);
        priceSecond.setText(priceText);
        if (perMonth != null) {
            perMonth.setText(sku != null ? StringUtils.getParameterizedString(getContext(), R.string.premium_price_per_month,
                    AppUtils.getPremiumPricePerMonth(sku, months)) : "...");
        }
        // The one-month price in micros is divided by 1,000,000 to get currency units; for
        // example, 9,990,000 micros gives 9.99. Without this SKU's data or the one-month data,
        // percent stays 0 and all discount views hide.
        int percent = sku != null && oneMonth != null
                ? AppUtils.getPremiumDiscount(oneMonth.getPriceAmountMicros() / 1000000d, sku, months) : 0;
        String discountText = StringUtils.getParameterizedString(getContext(), R.string.premium_discount, String.valueOf(percent));
        // INVISIBLE rather than GONE, so a tile keeps its layout space when it shows no discount.
        int visibility = percent > 0 ? View.VISIBLE : View.INVISIBLE;
        discount.setText(discountText);
        discountSecond.setText(discountText);
        discount.setVisibility(visibility);
        discountSecond.setVisibility(visibility);
        discountBadge.setVisibility(visibility);
    }

    /**
     * Marks the period as chosen in both sets, like a radio group spread over the two sets.
     */
    private void selectPeriod(int months) {
        selectedMonths = months;
        binding.btnOneMonth.setSelected(months == 1);
        binding.btnOneMonthSecond.setSelected(months == 1);
        binding.rbMonth.setChecked(months == 1);
        binding.btnThreeMonth.setSelected(months == 3);
        binding.btnThreeMonthSecond.setSelected(months == 3);
        binding.rbThreeMonth.setChecked(months == 3);
        binding.btnSixMonth.setSelected(months == 6);
        binding.btnSixMonthSecond.setSelected(months == 6);
        binding.rbSixMonth.setChecked(months == 6);
        binding.btnYear.setSelected(months == 12);
        binding.btnYearSecond.setSelected(months == 12);
        binding.rbYear.setChecked(months == 12);
    }

    /**
     * Any value other than 1, 3 or 6 maps to the year SKU; the shown code only ever selects 1, 3,
     * 6 or 12.
     */
    private SkuDetails getSelectedSku() {
        switch (selectedMonths) {
            case 1:
                return oneMonth;
            case 3:
                return threeMonth;
            case 6:
                return sixMonth;
            default:
                return year;
        }
    }

    /**
     * Without stored data for the SKU no billing flow starts; the user sees the data error.
     */
    private void buy(SkuDetails skuDetails) {
        // Only the SKU id goes to the view model; the BillingActivity host runs the billing flow.
        if (skuDetails != null && getActivity() instanceof BillingActivity) {
            ((BillingActivity) getActivity()).billingViewModel.buy(skuDetails.getSku());
        } else {
            Toast.makeText(getContext(), R.string.message_purchase_data_error, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnOneMonth:
            case R.id.btnOneMonthSecond:
            // Resource ids keep their layout names, which data binding turns into the camelCase
            // binding fields used in onCreateView.
            case R.id.rb_month:
                selectPeriod(1);
                break;
            case R.id.btnThreeMonth:
            case R.id.btnThreeMonthSecond:
            case R.id.rbThreeMonth:
                selectPeriod(3);
                break;
            case R.id.btnSixMonth:
            case R.id.btnSixMonthSecond:
            case R.id.rb_six_month:
                selectPeriod(6);
                break;
            case R.id.btnYear:
            case R.id.btnYearSecond:
            case R.id.rb_year:
                selectPeriod(12);
                break;
            case R.id.btnFirst:
                buy(getSelectedSku());
                break;
            case R.id.btnSecond:
                // Bought the same way as the other periods; the button is hidden once a trial was
                // bought.
                buy(oneMonthTrial);
                break;
            case R.id.ivClose:
                // Closing goes through the activity's back handling, so whatever the host does on
                // back also applies here.
                requireActivity().onBackPressed();
                break;
            case R.id.tvRestorePurchase:
                // On a host that is not a BillingActivity, the restore tap does nothing.
                if (getActivity() instanceof BillingActivity) {
                    ((BillingActivity) getActivity()).startPurchaseRestoreFlow();
                }
                break;
        }
    }
}
