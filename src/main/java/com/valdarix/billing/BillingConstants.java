package com.valdarix.billing;

import java.util.Arrays;
import java.util.List;

/**
 * The subscription SKUs sold in the store. The monthly plans are the basic ones, the longer plans
 * (3, 6 and 12 months) the premium ones.
 */
public class BillingConstants {

    public static final String SKU_MONTHLY_TRIAL = "subscription_monthly_with_trial_v2";
    public static final String SKU_MONTHLY = "subscription_monthly_v2";
    public static final String SKU_3_MONTHS = "subscription_3month_v2";
    public static final String SKU_6_MONTHS = "subscription_6month_v2";
    public static final String SKU_YEARLY = "subscription_yearly_v2";
    public static final String SKU_YEAR_OFFER = "one_year_offer";

    public static final List<String> LIST_OF_SKUS = Arrays.asList(SKU_MONTHLY_TRIAL, SKU_MONTHLY,
            SKU_3_MONTHS, SKU_6_MONTHS, SKU_YEARLY, SKU_YEAR_OFFER);

    /**
     * False for null.
     */
    public static boolean isBasicSku(String sku) {
        return SKU_MONTHLY_TRIAL.equals(sku) || SKU_MONTHLY.equals(sku);
    }

    /**
     * False for null.
     */
    public static boolean isPremiumSku(String sku) {
        return SKU_3_MONTHS.equals(sku) || SKU_6_MONTHS.equals(sku) || SKU_YEARLY.equals(sku)
                || SKU_YEAR_OFFER.equals(sku);
    }
}
