/*
 * Drives in-app subscription purchases for activities built on BaseActivity. onCreate ties the
 * billing client lifecycle to this activity and observes purchase updates, product details and buy
 * requests. On a purchase update, the first unacknowledged purchase is activated by exchanging its
 * purchase token through MainViewModel. The purchase is then acknowledged and the node list is
 * loaded. The newest subscription is kept in purchaseToRestore for a later restore, and product
 * details are stored as JSON in shared preferences per known product id. Subclasses implement
 * premiumPurchased and may override the onSkuRegistered and automaticPurchaseRestore hooks.
 */
package com.valdarix.activity;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.valdarix.R;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.ApiError;
import com.valdarix.api.models.answers.NodesWrapper;
import com.valdarix.billing.BillingClientLifecycle;
import com.valdarix.dialogs.PremiumActiveDialog;
import com.valdarix.dialogs.SimpleAlertDialog;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.NotificationUtils;
import com.valdarix.utils.constants.ApiConstants;
import com.valdarix.utils.constants.Constants;
import com.valdarix.utils.interfaces.OnDialogButtonClicked;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.valdarix.viewmodel.BillingViewModel;
import com.valdarix.viewmodel.MainViewModel;
import com.wireguard.android.PrivatixApplication;

import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class BillingActivity extends BaseActivity{

    private final static String TAG = BillingActivity.class.getSimpleName();

    /**
     * Created in onCreate and handed the activity's CompositeDisposable, which BaseActivity clears
     * on destroy.
     */
    MainViewModel mainViewModel;

    public BillingViewModel billingViewModel;

    private BillingClientLifecycle billingClientLifecycle;

    /**
     * Last list received from the purchase update event; null until the first update arrives.
     */
    List<Purchase> purchaseList;

    /**
     * Newest subscription from the last purchase update, chosen by AppUtils.getNewestSubscription.
     */
    public Purchase purchaseToRestore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        billingViewModel = new ViewModelProvider(this).get(BillingViewModel.class);
        mainViewModel = new ViewModelProvider(this).get(MainViewModel.class);
        mainViewModel.init(disposable);

        // Taken from the application object rather than created here; adding it as an observer
        // lets it follow this activity's lifecycle.
        billingClientLifecycle = ((PrivatixApplication) getApplication()).getBillingClientLifecycle();

        getLifecycle().addObserver(billingClientLifecycle);

        // A null list is skipped, so purchaseList and purchaseToRestore keep their previous
        // values.
        billingClientLifecycle.purchaseUpdateEvent.observe(this, purchases -> {
            if (purchases != null) {
                Log.d(TAG, "purchaseUpdateEvent");
                registerPurchases(purchases);
            }
        });

        billingClientLifecycle.skusWithSkuDetails.observe(this, this::registerSku);

        billingViewModel.buyEvent.observe(this, billingFlowParams -> {
            Log.i("Billing", "billingFlow start ");
            if (billingFlowParams != null) {
                Log.i("Billing", "billingFlowParams != null ");
                billingClientLifecycle.launchBillingFlow(this, billingFlowParams);
            }
        });
    }

    public void startPurchaseRestoreFlow() {
        // With no subscription recorded from the last purchase update, the user gets a message
        // instead of a restore request.
        if (purchaseToRestore != null){
            restorePurchase();
        }else {
            showSimpleMessage(getString(R.string.message_not_have_subscription));
        }

    }

    /**
     * Precondition: purchaseToRestore is non-null, which startPurchaseRestoreFlow checks before
     * calling.
     */
    public void restorePurchase(){
        Log.d(TAG, "purchase time" + new Date(purchaseToRestore.getPurchaseTime()).toString()
                +" purchase " + purchaseToRestore.getSku() +
                " purchase json" + purchaseToRestore.getOriginalJson());

        showProgressDialog();

        // The progress dialog shown above is closed by processActivationResult on error, or by
        // processNodesResult after the node list arrives.
        mainViewModel.getNewToken(purchaseToRestore.getPurchaseToken(),
                purchaseToRestore.getSku(), "gp").observe(this, activationWrapper -> {
            processActivationResult(activationWrapper, purchaseToRestore);
        });
    }

    @Override
    protected void onResume() {

        super.onResume();
    }

    private void registerPurchases(List<Purchase> purchases) {
        this.purchaseList = purchases;
        for (Purchase purchase : purchases) {
            String sku = purchase.getSku();
            String purchaseToken = purchase.getPurchaseToken();
            Log.d(TAG, "Register purchase with sku: " + sku + ", token: " + purchaseToken
                    + " date " + new Date(purchase.getPurchaseTime()).toString());
            // Only the first unacknowledged purchase in list order is activated per call. For
            // example, with [A acknowledged, B unacknowledged, C unacknowledged], only B is saved
            // and sent for a token, and C is not processed in this call.
            if (!purchase.isAcknowledged()) {

                savePurchasedData(purchase);
                showProgressDialog();
                mainViewModel.getNewToken(purchaseToken, sku, "gp").observe(this, activationWrapper -> {
                    processActivationResult(activationWrapper, purchase);
                });
                break;
            }
        }
        // Runs whether or not an activation started, so the restore candidate is picked from the
        // full list, including acknowledged purchases.
        purchaseToRestore = AppUtils.getNewestSubscription(purchases);
        automaticPurchaseRestore();
    }

    public void savePurchasedData(Purchase purchase){
        // Only these two product ids set a flag; any other id leaves preferences untouched.
        if (purchase.getSku().equals("subscription_monthly_with_trial_v2")){
            SharedPreferenceHelper.saveTrialPurchased(this, true);
        }
        else if (purchase.getSku().equals("one_year_offer")){
            SharedPreferenceHelper.saveYearOfferPurchased(this, true);
        }
    }

    public List<Purchase> getPurchaseList() {
        return purchaseList;
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        return billingClientLifecycle;
    }

    public void processActivationResult(ActivationWrapper activationWrapper, Purchase purchase){
        ApiError apiError = activationWrapper.getError();

        // On success the token is saved before acknowledging, and the node list request uses the
        // fresh token; the progress dialog stays up until processNodesResult.
        if (apiError == null) {
            String token = activationWrapper.getResult().getToken();

            AppUtils.saveToken(this, activationWrapper);

            // Acknowledging only after the server accepted the token means a rejected purchase
            // stays unacknowledged, so registerPurchases would select it again on a later purchase
            // update.
            billingClientLifecycle.acknowledgePurchase(purchase.getPurchaseToken());

            mainViewModel.getNewNodesList(token).observe(this, this::processNodesResult);

            savePurchasedData(purchase);

        } else{
            dismissProgressDialog();
            // A network error closes the activity. An expired-subscription code only posts a
            // notification and leaves the activity open. Any other error is handed to AppUtils
            // with the FINISH strategy.
            if (apiError.isNetworkError()){
                Toast.makeText(this, R.string.message_check_network_connection, Toast.LENGTH_LONG).show();
                finish();
            }else if (ApiConstants.isSubscriptionExpired(apiError.getCode())){
                NotificationUtils.showDefaultNotification(getContext(), Constants.PREMIUM_EXPIRED_PUSH_NOTIFICATION_ID,
                        getString(R.string.app_name), getString(R.string.premium_trial_expired_now_on_free));
            }
            else {
                AppUtils.processServerError(this, apiError, SimpleAlertDialog.ResolveStrategy.FINISH);
            }
        }
    }

    public void processNodesResult(NodesWrapper nodesWrapper){
        dismissProgressDialog();
        ApiError apiError = nodesWrapper.getError();
        if (apiError == null) {
            // Even after a successful activation the stored state may mark the user as free, and
            // then a toast replaces the premiumPurchased callback.
            if (AppUtils.isFree(getContext())){
                Toast.makeText(getContext(), R.string.premium_trial_expired_now_on_free, Toast.LENGTH_LONG).show();
            }else {
                premiumPurchased();
            }
        }else {
            AppUtils.processApiError(this, apiError);
        }
    }

    private void registerSku(Map<String, SkuDetails> skuDetailsMap) {

        // Ids outside the switch are only logged; onSkuRegistered is called once after the loop,
        // even for an empty map.
        for (Map.Entry<String, SkuDetails> entry : skuDetailsMap.entrySet()) {
            Log.d(TAG, "Register registerSku: " + entry.getKey() + ", token: " + entry.getValue());

            switch (entry.getKey()){
                case "subscription_monthly_with_trial_v2":
                    SharedPreferenceHelper.saveOneMonthTrialJson(this, entry.getValue().getOriginalJson());
                    break;
                case "subscription_monthly_v2":
                    SharedPreferenceHelper.saveOneMonthJson(this, entry.getValue().getOriginalJson());
                    break;
                case "subscription_3month_v2":
                    SharedPreferenceHelper.saveThreeMonthJson(this, entry.getValue().getOriginalJson());
                    break;
                case "subscription_6month_v2":
                    SharedPreferenceHelper.saveSixMonthJson(this, entry.getValue().getOriginalJson());
                    break;
                case "subscription_yearly_v2":
                    SharedPreferenceHelper.saveYearJson(this, entry.getValue().getOriginalJson());
                    break;
                case "one_year_offer":
                    SharedPreferenceHelper.saveYearOfferJson(this, entry.getValue().getOriginalJson());
                    break;
            }
        }
        onSkuRegistered();
    }

    /**
     * Empty hooks for subclasses: onSkuRegistered runs after product JSON is stored, and
     * automaticPurchaseRestore runs after purchaseToRestore is updated.
     */
    public void onSkuRegistered() {

    }
    public void automaticPurchaseRestore() {

    }

    public abstract void premiumPurchased();

    public void showSubscribedDialog(OnDialogButtonClicked onDialogButtonClicked){
        try {
            PremiumActiveDialog dialog = PremiumActiveDialog.newInstance();

            // With a listener, the dialog cannot be cancelled and reports its positive button to
            // it; with null, cancelability is left as the dialog sets it.
            if (onDialogButtonClicked != null) {
                dialog.setCancelable(false);
                dialog.setOnDialogButtonPositiveButtonClicked(onDialogButtonClicked);
            }

            dialog.show(getSupportFragmentManager(), PremiumActiveDialog.class.getSimpleName());

        }catch (Exception e){
            // Any failure while creating or showing the dialog is printed, not thrown.
            e.printStackTrace();
        }
    }
}
