// Stand-in for Google Play Billing Library 3.x BillingClient (not on Maven Central). It answers as
// a store where this user has paid for nothing: setup succeeds, SKU details come from the
// catalogue sku_catalogue.json (class path resource beside this class), queryPurchases finds no
// purchase, a billing flow is never completed (USER_CANCELED) and acknowledging finds no purchase
// (ITEM_NOT_OWNED). There is no switch to make it paid. Callbacks are posted on the main looper.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    private static final String CATALOGUE = "com/android/billingclient/api/sku_catalogue.json";

    public static final class BillingResponseCode {
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int ERROR = 6;
        public static final int ITEM_NOT_OWNED = 8;
    }

    public static final class SkuType {
        public static final String SUBS = "subs";
    }

    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public boolean isReady() {
        return ready;
    }

    public void startConnection(BillingClientStateListener stateListener) {
        mainHandler.post(() -> {
            ready = true;
            stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, ""));
        });
    }

    public void endConnection() {
        ready = false;
    }

    /**
     * Answers even before startConnection or after endConnection; the library reports
     * SERVICE_DISCONNECTED when not ready.
     */
    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> details = new ArrayList<>();
        BillingResult billingResult = result(BillingResponseCode.OK, "");
        try {
            JSONArray catalogue = new JSONArray(readCatalogue());
            for (int i = 0; i < catalogue.length(); i++) {
                SkuDetails skuDetails = new SkuDetails(catalogue.getJSONObject(i).toString());
                if (params.getSkusList().contains(skuDetails.getSku())
                        && skuDetails.getType().equals(params.getSkuType())) {
                    details.add(skuDetails);
                }
            }
        } catch (IOException | JSONException e) {
            billingResult = result(BillingResponseCode.ERROR, "SKU catalogue unreadable: " + e);
            details.clear();
        }
        BillingResult answer = billingResult;
        mainHandler.post(() -> responseListener.onSkuDetailsResponse(answer, details));
    }

    /**
     * ready is not checked here either, unlike the library.
     */
    public Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), new ArrayList<>());
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingResult billingResult = result(BillingResponseCode.USER_CANCELED, "The purchase flow was not completed");
        mainHandler.post(() -> listener.onPurchasesUpdated(billingResult, null));
        return billingResult;
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(
                result(BillingResponseCode.ITEM_NOT_OWNED, "No purchase with token " + params.getPurchaseToken())));
    }

    private static BillingResult result(int responseCode, String debugMessage) {
        return BillingResult.newBuilder().setResponseCode(responseCode).setDebugMessage(debugMessage).build();
    }

    private static String readCatalogue() throws IOException {
        try (InputStream in = BillingClient.class.getClassLoader().getResourceAsStream(CATALOGUE)) {
            if (in == null) {
                throw new IOException(CATALOGUE + " not on the class path");
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }

    public static class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored here; the library's build throws unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * No null check on the listener, which the library's build rejects.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
