/*
 * Starts Google Play subscription purchases. It checks the SKU against purchases already on the
 * device, logs whether this is a re-subscribe, upgrade, downgrade or regular purchase, and looks
 * up the SkuDetails. It then emits BillingFlowParams through buyEvent for an observer to act on.
 * The purchases and SKU-details LiveData come from the application's billing lifecycle object in
 * the constructor, so this view model reads state that the lifecycle object updates.
 */
package com.valdarix.viewmodel;

import android.app.Application;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.valdarix.R;
import com.valdarix.billing.BillingConstants;
import com.valdarix.billing.BillingUtilities;
import com.valdarix.billing.SingleLiveEvent;
import com.valdarix.billing.SubscriptionStatus;
import com.wireguard.android.PrivatixApplication;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

public class BillingViewModel extends AndroidViewModel {

    /**
     * Emits the BillingFlowParams built in buy; it is posted with postValue, so buy can run on any
     * thread.
     */
    public com.valdarix.billing.SingleLiveEvent<BillingFlowParams> buyEvent = new com.valdarix.billing.SingleLiveEvent<>();
    public com.valdarix.billing.SingleLiveEvent<String> openPlayStoreSubscriptionsEvent = new com.valdarix.billing.SingleLiveEvent<>();

    private MutableLiveData<List<Purchase>> purchases;
    private MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails;

    private void buy(String sku, @Nullable String oldSku) {
        // With this fixed at false, the block below depends only on isSkuOnDevice, and a blocked
        // purchase always shows message_subscription_owned.
        boolean isSkuOnServer = false;
        boolean isSkuOnDevice = com.valdarix.billing.BillingUtilities.deviceHasGooglePlaySubscription(purchases.getValue(), sku);
        Log.d("Billing", sku + " - isSkuOnServer: " + isSkuOnServer + ", isSkuOnDevice: " + isSkuOnDevice);
        // Stops when the device already holds the SKU. For example, if purchases contains the
        // premium SKU and buy is called with it, a toast appears and no buy event is emitted.
        if (isSkuOnDevice || (isSkuOnServer && oldSku == null)) {
            // If the SKU is on the device but not on the server, give a slightly better error message
            // Otherwise go with the generic message
            int billingErrorMsgId = (isSkuOnDevice && !isSkuOnServer) ? R.string.message_subscription_owned : R.string.unknown_error;
            Toast.makeText(getApplication().getApplicationContext(), billingErrorMsgId, Toast.LENGTH_LONG).show();
            Log.e("Billing", "The Google Play Billing Library APIs indicate that" +
                    "this SKU is already owned, but the purchase token is not registered with the " +
                    "server. There might be an issue registering the purchase token.");
            return;
        }

        // These branches only log the kind of change; they do not alter the parameters that are
        // built.
        if (sku.equals(oldSku)) {
            Log.i("Billing", "Re-subscribe.");
        } else if (com.valdarix.billing.BillingConstants.isPremiumSku(sku) && com.valdarix.billing.BillingConstants.isBasicSku(oldSku)) {
            Log.i("Billing", "Upgrade!");
        } else if (com.valdarix.billing.BillingConstants.isBasicSku(sku) && com.valdarix.billing.BillingConstants.isPremiumSku(oldSku)) {
            Log.i("Billing", "Downgrade...");
        } else {
            Log.i("Billing", "Regular purchase.");
        }

        SkuDetails skuDetails = null;

        // Before SKU details load, the LiveData value is null, so skuDetails stays null and the
        // next check ends the call.
        if (skusWithSkuDetails.getValue() != null) {
            skuDetails = skusWithSkuDetails.getValue().get(sku);
        }

        if (skuDetails == null) {
            Log.e("Billing", "Could not find SkuDetails to make purchase.");
            return;
        }

        // Only SkuDetails is set, so even when an old SKU is given, this starts a plain purchase
        // flow, not a replacement.
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setSkuDetails(skuDetails)
                .build();
        Log.i("Billing", "buyEvent 1");
        buyEvent.postValue(billingFlowParams);
        Log.i("Billing", "buyEvent 2");
    }

    /**
     * Public entry point for a purchase that replaces no earlier SKU.
     */
    public void buy(String sku) {
        buy(sku, null);
    }

    /**
     * The old SKU must be owned on the device and also registered on the server.
     */
    private boolean isOldSkuReplaceable(List<SubscriptionStatus> subscriptionStatusMap, List<Purchase> purchaseList, String oldSku) {
        // With no old SKU there is nothing to replace.
        if (oldSku == null) {
            return false;
        }

        boolean isOldSkuOnServer = com.valdarix.billing.BillingUtilities.serverHasSubscription(subscriptionStatusMap, oldSku);

        boolean isOldSkuOnDevice = com.valdarix.billing.BillingUtilities.deviceHasGooglePlaySubscription(purchaseList, oldSku);

        // Old SKU must be on device
        if (!isOldSkuOnDevice) {
            Log.e("Billing", "You cannot replace a SKU that is NOT already owned: " + oldSku +
                    "This is an error in the application trying to use Google Play Billing.");
            return false;
        }

        // Old SKU must be on server
        if (!isOldSkuOnServer) {
            Log.i("Billing", "Refusing to replace the old SKU because it is not registered with the server." +
                    " Instead just buy the new SKU as an original purchase. The old SKU might already" +
                    " be owned by a different app account, and we should not transfer the subscription" +
                    " without user permission.");
            return false;
        }

        // Refuse when the old subscription belongs to a different app account
        SubscriptionStatus subscriptionStatus = BillingUtilities.getSubscriptionForSku(subscriptionStatusMap, oldSku);
        if (subscriptionStatus != null && subscriptionStatus.subAlreadyOwned) {
            Log.i("Billing", "The old subscription is used by a different app account." +
                    " However, it was paid for by the same Google account that is on this device.");
            return false;
        }

        // Reached only when the old SKU is on the device, is registered on the server, and is not
        // flagged as owned by another account; a missing status record also counts as not flagged.
        return true;
    }

    public BillingViewModel(@NonNull Application application) {
        super(application);
        // The cast needs the application to be a PrivatixApplication, otherwise it throws
        // ClassCastException. Both fields hold the lifecycle's own LiveData objects, not copies.
        purchases = ((PrivatixApplication) application).getBillingClientLifecycle().purchases;
        skusWithSkuDetails = ((PrivatixApplication) application).getBillingClientLifecycle().skusWithSkuDetails;
    }
}
