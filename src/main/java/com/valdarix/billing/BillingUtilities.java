package com.valdarix.billing;

import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * Lookups in purchase and subscription status lists. A null list holds nothing.
 */
public class BillingUtilities {

    /**
     * True when a purchase on the device (Google Play) has this SKU.
     */
    public static boolean deviceHasGooglePlaySubscription(List<Purchase> purchases, String sku) {
        if (purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getSku().equals(sku)) {
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean serverHasSubscription(List<SubscriptionStatus> subscriptions, String sku) {
        return getSubscriptionForSku(subscriptions, sku) != null;
    }

    /**
     * The first status with this SKU, or null.
     */
    public static SubscriptionStatus getSubscriptionForSku(List<SubscriptionStatus> subscriptions, String sku) {
        if (subscriptions != null) {
            for (SubscriptionStatus subscription : subscriptions) {
                if (subscription.sku != null && subscription.sku.equals(sku)) {
                    return subscription;
                }
            }
        }
        return null;
    }
}
