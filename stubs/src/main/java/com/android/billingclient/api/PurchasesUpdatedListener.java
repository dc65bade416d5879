// Stand-in for Google Play Billing Library 3.x PurchasesUpdatedListener.
package com.android.billingclient.api;

import androidx.annotation.Nullable;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases);
}
