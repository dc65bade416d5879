/*
 * Drives billing from the test side, pushing purchases into
 * BillingClientLifecycle.onPurchasesUpdated and reading results from notifications, dialogs,
 * preferences and the BillingLifecycle log tag. The first test expects a reported purchase to
 * leave the app free with the same token and the automatic restore flag set, and a second update
 * to add no dialog. The second taps the onboarding buy button and expects a cancelled flow. The
 * third posts the subscription-change event and expects a new free token.
 */
package com.valdarix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.valdarix.activity.MainActivity;
import com.valdarix.activity.OnBoardingActivity;
import com.valdarix.billing.BillingClientLifecycle;
import com.valdarix.utils.AppUtils;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.wireguard.android.PrivatixApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** J9 purchases, J7/J2 buy, J15 subscription change. The app stays free: the licence check refuses. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The application's billing lifecycle; purchaseUpdate calls onPurchasesUpdated on it directly.
     */
    private final BillingClientLifecycle billing = ((PrivatixApplication) app).getBillingClientLifecycle();

    @After
    public void tearDown() throws Exception {
        TestSupport.resetSingletons();
    }

    @Test
    public void purchaseIsRefusedByLicenceCheckAndRestoredOnlyOnce() throws Exception {
        MainActivity main = launchMain();
        String token = SharedPreferenceHelper.getToken(app);
        // The first update carries an unacknowledged purchase.
        purchaseUpdate(false);
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // Waits for both a notification and the end of any progress dialog, so the asserts run
        // once the refused purchase has been handled.
        TestSupport.waitUntil(() -> shadowOf(notifications).size() > 0 && !progressShowing());
        assertEquals(app.getString(R.string.premium_trial_expired_now_on_free),
                shadowOf(shadowOf(notifications).getAllNotifications().get(0)).getContentText());
        assertTrue(AppUtils.isFree(app));
        // The token is unchanged: the refused purchase did not replace the free one.
        assertEquals(token, SharedPreferenceHelper.getToken(app));
        assertTrue(AppUtils.isAutomaticRestoreTried(app));

        // a later update starts no second automatic restore (no new activation, no progress dialog)
        int shown = ShadowDialog.getShownDialogs().size();
        // This update is acknowledged, so the purchase list entry reports isAcknowledged. The
        // dialog count taken before it lets the next assert prove that no dialog was added.
        purchaseUpdate(true);
        TestSupport.waitUntil(() -> main.getPurchaseList().get(0).isAcknowledged());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        // The test expects no log line starting with acknowledgePurchase for a purchase that
        // arrives already acknowledged.
        assertFalse(logged("acknowledgePurchase"));
        assertTrue(AppUtils.isFree(app));
    }

    @Test
    public void buyButtonLaunchesBillingFlowThatEndsUnpaid() throws Exception {
        TestSupport.backend();
        OnBoardingActivity onBoarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        TestSupport.waitUntil(() -> SharedPreferenceHelper.getOneMonthTrialData(app) != null);
        onBoarding.findViewById(R.id.btnNext).performClick();
        TestSupport.waitUntil(() -> logged("onPurchasesUpdated: " + BillingClient.BillingResponseCode.USER_CANCELED));
        // The buy event carries the monthly trial subscription's sku details.
        assertEquals("subscription_monthly_with_trial_v2", onBoarding.billingViewModel.buyEvent.getValue().getSkuDetails().getSku());
        assertTrue(logged("launchBillingFlow: " + BillingClient.BillingResponseCode.USER_CANCELED));
        // After USER_CANCELED, the purchases list stays empty and onboarding stays open.
        assertTrue(billing.purchases.getValue().isEmpty());
        assertTrue(AppUtils.isFree(app));
        assertFalse(onBoarding.isFinishing());
    }

    @Test
    public void premiumEndFallsBackToFreeToken() throws Exception {
        MainActivity main = launchMain();
        String token = SharedPreferenceHelper.getToken(app);
        // PrivatixApplication.setIsFree posts this when a paid state ends (MainFragment on error
        // 4030). No paid state can be reached here, so the test posts the app's own event.
        AppUtils.getChangeSubscriptionObservable(app).setValue(true);
        // Waits until the saved token differs from the earlier one and no progress dialog is
        // showing.
        TestSupport.waitUntil(() -> !token.equals(SharedPreferenceHelper.getToken(app)) && !progressShowing());
        assertTrue(AppUtils.isFree(app));
        // Exactly one notification is posted for the fall back to free.
        assertEquals(1, shadowOf(app.getSystemService(NotificationManager.class)).size());
        assertEquals(View.VISIBLE, main.findViewById(R.id.btnTryPremium).getVisibility());
        assertEquals(app.getString(R.string.menu_upgrade_to_premium),
                ((TextView) main.findViewById(R.id.tvPremium)).getText().toString());
    }

    /**
     * Runs the splash first, so MainActivity starts with a saved token.
     */
    private MainActivity launchMain() throws Exception {
        TestSupport.splash();
        return TestSupport.mainActivity();
    }

    /** The store reports a purchase: the one way a test may make the billing stand-in do so. */
    private void purchaseUpdate(boolean acknowledged) throws Exception {
        // A purchase as JSON in the billing library's format, with an empty signature.
        // purchaseState 1 is the library's PURCHASED state, and the acknowledged flag comes from
        // the argument.
        Purchase purchase = new Purchase("{\"productId\":\"subscription_monthly_v2\",\"purchaseToken\":\"gp-token\","
                + "\"purchaseTime\":1,\"purchaseState\":1,\"acknowledged\":" + acknowledged + "}", "");
        // Response code OK with a single-element list, as the store reports one purchase.
        billing.onPurchasesUpdated(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(),
                Collections.singletonList(purchase));
    }

    /**
     * True only while the latest dialog is a ProgressDialog that is still showing; false when no
     * dialog was shown, since instanceof is false on null.
     */
    private static boolean progressShowing() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ProgressDialog && dialog.isShowing();
    }

    private static boolean logged(String prefix) {
        // Matches by prefix, so a message with more text after the prefix still counts, for
        // example "launchBillingFlow: " followed by the response code.
        return ShadowLog.getLogsForTag("BillingLifecycle").stream().anyMatch(item -> item.msg.startsWith(prefix));
    }
}
