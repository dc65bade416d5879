/*
 * Shares one BillingClient across every activity that registers this singleton as a lifecycle
 * observer. create() counts observers and builds and connects the client, and destroy() ends and
 * drops it when the count returns to zero. Once setup succeeds, the SKU details for
 * BillingConstants.LIST_OF_SKUS and the owned subscriptions are queried, and the results are
 * posted into the LiveData fields. Purchase flow results take the same processPurchases path as
 * the query. launchBillingFlow and acknowledgePurchase use the client field directly, so create()
 * must have run before them.
 */
package com.valdarix.billing;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Owns the one BillingClient of the app. Every billing activity observes it: the client connects
 * when the first of them is created and ends when the last one is destroyed. After setup the SKU
 * details and the owned purchases are queried into the LiveData fields.
 */
public class BillingClientLifecycle implements LifecycleObserver, PurchasesUpdatedListener,
        BillingClientStateListener, SkuDetailsResponseListener {

    private static final String TAG = "BillingLifecycle";

    /**
     * Volatile so that the double-checked locking in getInstance hands every thread a fully built
     * instance.
     */
    private static volatile BillingClientLifecycle INSTANCE;

    /**
     * Each purchase update, from the purchase flow or from the query after setup.
     */
    public SingleLiveEvent<List<Purchase>> purchaseUpdateEvent = new SingleLiveEvent<>();

    /**
     * Latest purchase list, kept as lasting state that any observer reads, unlike the one-shot
     * purchaseUpdateEvent.
     */
    public MutableLiveData<List<Purchase>> purchases = new MutableLiveData<>();

    /**
     * SKU -> details, for the SKUs in BillingConstants.LIST_OF_SKUS.
     */
    public MutableLiveData<Map<String, SkuDetails>> skusWithSkuDetails = new MutableLiveData<>();

    private final Application app;
    private BillingClient billingClient;
    /**
     * Number of ON_CREATE events not yet matched by ON_DESTROY; when it falls back to zero, the
     * client is closed.
     */
    private int observerCount = 0;

    private BillingClientLifecycle(Application app) {
        this.app = app;
    }

    /**
     * Only the Application from the first call is kept; the argument of later calls is ignored.
     */
    public static BillingClientLifecycle getInstance(Application app) {
        if (INSTANCE == null) {
            synchronized (BillingClientLifecycle.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BillingClientLifecycle(app);
                }
            }
        }
        return INSTANCE;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void create() {
        Log.d(TAG, "ON_CREATE");
        // Counted before the checks, so that each ON_CREATE is matched by the decrement in
        // destroy() whether or not a client was built.
        observerCount++;
        // A null client means none was built yet or the last one was ended in destroy(); a fresh
        // client is built then, because an ended one is not reused.
        if (billingClient == null) {
            billingClient = BillingClient.newBuilder(app)
                    .setListener(this)
                    .enablePendingPurchases()
                    .build();
        }
        // A second activity created while the client is already connected skips starting another
        // connection.
        if (!billingClient.isReady()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void destroy() {
        Log.d(TAG, "ON_DESTROY");
        // Another activity may still use the client, e.g. onboarding is destroyed after the main
        // screen was created.
        if (--observerCount == 0 && billingClient != null) {
            Log.d(TAG, "BillingClient can only be used once -- closing connection");
            // Ending the connection and nulling the field makes the next create() build a new
            // client.
            billingClient.endConnection();
            billingClient = null;
        }
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + billingResult.getDebugMessage());
        // Queries run only on success and only while the client still exists, since destroy() may
        // null it before setup finishes.
        if (responseCode == BillingClient.BillingResponseCode.OK && billingClient != null) {
            querySkuDetails();
            queryPurchases();
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // Nothing reconnects here; a new connection starts only when a later create() finds the
        // client not ready.
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    private void querySkuDetails() {
        Log.d(TAG, "querySkuDetails");
        // Only subscription SKUs are asked for, matching the SUBS type in queryPurchases.
        SkuDetailsParams params = SkuDetailsParams.newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(BillingConstants.LIST_OF_SKUS)
                .build();
        billingClient.querySkuDetailsAsync(params, this);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onSkuDetailsResponse: " + responseCode + " " + billingResult.getDebugMessage());
        if (responseCode != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // A new map is built on each response, so a SKU missing from the answer also disappears
        // from skusWithSkuDetails; a null list posts an empty map.
        Map<String, SkuDetails> newSkusWithSkuDetails = new HashMap<>();
        if (skuDetailsList != null) {
            for (SkuDetails details : skuDetailsList) {
                newSkusWithSkuDetails.put(details.getSku(), details);
            }
        }
        Log.i(TAG, "onSkuDetailsResponse: count " + newSkusWithSkuDetails.size());
        skusWithSkuDetails.postValue(newSkusWithSkuDetails);
    }

    /**
     * The purchases the store holds for this user, delivered like a purchase update.
     */
    private void queryPurchases() {
        Log.d(TAG, "queryPurchases: SUBS");
        // A synchronous query of the store's subscriptions; on any response code other than OK, no
        // update is posted.
        Purchase.PurchasesResult result = billingClient.queryPurchases(BillingClient.SkuType.SUBS);
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            processPurchases(result.getPurchasesList());
        } else {
            Log.i(TAG, "queryPurchases: response code " + result.getResponseCode());
        }
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, @Nullable List<Purchase> purchases) {
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "onPurchasesUpdated: " + responseCode + " " + billingResult.getDebugMessage());
        // Only an OK answer with a list reaches observers; a user cancel is logged, and any other
        // code, or a null list, ends with the debug log above.
        if (responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases);
        } else if (responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
        }
    }

    private void processPurchases(@Nullable List<Purchase> purchasesList) {
        // Null becomes an empty list so observers always receive a list; a query with no
        // subscriptions posts [] and so clears purchases.
        List<Purchase> list = purchasesList == null ? new ArrayList<>() : purchasesList;
        Log.d(TAG, "processPurchases: " + list.size() + " purchase(s)");
        // The one-shot event is posted first for immediate handling; purchases keeps the same list
        // as lasting state.
        purchaseUpdateEvent.postValue(list);
        purchases.postValue(list);
    }

    /**
     * Returns the store's response code; the outcome arrives in onPurchasesUpdated.
     */
    public int launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!billingClient.isReady()) {
            Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
        }
        BillingResult billingResult = billingClient.launchBillingFlow(activity, params);
        int responseCode = billingResult.getResponseCode();
        Log.d(TAG, "launchBillingFlow: " + responseCode + " " + billingResult.getDebugMessage());
        return responseCode;
    }

    public void acknowledgePurchase(String purchaseToken) {
        Log.d(TAG, "acknowledgePurchase");
        AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken)
                .build();
        // The outcome of the acknowledgement is only logged; nothing is posted to observers.
        billingClient.acknowledgePurchase(params, billingResult ->
                Log.d(TAG, "acknowledgePurchase: " + billingResult.getResponseCode() + " "
                        + billingResult.getDebugMessage()));
    }
}
