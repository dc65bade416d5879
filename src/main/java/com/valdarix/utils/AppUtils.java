/*
 * Collects static helpers that turn server error codes into dialogs, token clearing and
 * notifications, store the access token and schedule its renewal alarm, build WireGuard configs
 * from a node auth result and a list of excluded app packages, and compute subscription prices and
 * discounts from Play Billing SKUs. The free flag, the subscription-change event and the restore
 * flag live on the PrivatixApplication object, so those getters and setters cast the context's
 * application context to that class. saveToken is the main token entry: it persists the token,
 * then startRenewAlarm picks the alarm time through getTokenRenewDate, which falls back from a
 * long lead time to a short one.
 */
package com.valdarix.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.valdarix.R;
import com.valdarix.activity.BaseActivity;
import com.valdarix.api.models.answers.ActivationWrapper;
import com.valdarix.api.models.answers.ApiError;
import com.valdarix.api.models.answers.AuthNodeWrapper;
import com.valdarix.api.models.answers.ResultActivation;
import com.valdarix.api.models.answers.ResultNodeAuth;
import com.valdarix.billing.SingleLiveEvent;
import com.valdarix.db.ExcludedAppTable;
import com.valdarix.db.NodeTable;
import com.valdarix.dialogs.SimpleAlertDialog;
import com.valdarix.models.PremiumDiscount;
import com.valdarix.utils.constants.Constants;
import com.valdarix.utils.sharedpreferences.SharedPreferenceHelper;
import com.wireguard.android.PrivatixApplication;
import com.wireguard.android.model.Tunnel;
import com.wireguard.android.util.ObservableSortedKeyedList;
import com.wireguard.android.viewmodel.ConfigProxy;
import com.wireguard.config.BadConfigException;

import java.time.Period;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AppUtils {
    private static final String LOG_TAG = AppUtils.class.getSimpleName();
    public static final int PERIODIC_JOB = 0;

    /**
     * Network failures get only a toast. Every other error goes through processServerError with
     * the IGNORE strategy.
     */
    public static void processApiError(BaseActivity act, ApiError apiError) {
        if (apiError.isNetworkError()) {
            Toast.makeText(act, R.string.message_check_network_connection, Toast.LENGTH_LONG).show();
        } else {
            processServerError(act, apiError, SimpleAlertDialog.ResolveStrategy.IGNORE);
        }
    }

    /**
     * Maps each server error code to an action. The caller's strategy applies only to -32603, 4000
     * and unlisted codes; -1 always uses IGNORE, and 4010/4001 always use FINISH after clearing
     * the token. 4030 and 4530 show no dialog here: 4030 posts notifications and clears the token,
     * and 4530 only clears it.
     */
    public static void processServerError(BaseActivity act, ApiError error, SimpleAlertDialog.ResolveStrategy strategy) {
        // error codes returned by the server
        switch (error.getCode()) {
            case -32603:
                if (act != null) {
                    act.showSimpleMessage(null, act.getString(R.string.error_internal_error), strategy);
                }
                break;

            case -1:
                act.showSimpleMessage(null, error.getMessage(), SimpleAlertDialog.ResolveStrategy.IGNORE);
                break;

            case 4030:
                processPremiumExpired(act, error.getMessage());
                break;

            case 4010:
            case 4001:
                processBrokenSid(act);
                if (act != null) {
                    act.showSimpleMessage(null, error.getMessage(), SimpleAlertDialog.ResolveStrategy.FINISH);
                }
                break;
            case 4530:
                processExpiredToken(act);
                break;

            case 4000:
                act.showSimpleMessage(null, error.getMessage(), strategy);
                break;

            default:
                if (act != null) {
                    act.showSimpleMessage(null, error.getMessage(), strategy);
                }
                break;
        }
    }

    /**
     * Covers 4010, 4030 and 4000 only; 4001, which processServerError handles like 4010, is not
     * counted. errorCode must not be null, since equals is called on it.
     */
    public static boolean checkIfSubscriptionError(Integer errorCode) {
        return errorCode.equals(4010) || errorCode.equals(4030) || errorCode.equals(4000);
    }

    /**
     * Saving null as the token drops the stored access token; the stored expiry date is not
     * touched here.
     */
    public static void processExpiredToken(BaseActivity act) {
        SharedPreferenceHelper.saveToken(act, null);
    }

    public static void processBrokenSid(BaseActivity act) {
        android.util.Log.d(LOG_TAG, "processBrokenSid");
        SharedPreferenceHelper.saveToken(act, null);
    }

    /**
     * Posts the premium-expired notification under a fixed id, so a repeat replaces the earlier
     * one, then clears the token. When the server message equals the on-hold error string, a
     * second notification links to the store subscription page.
     */
    public static void processPremiumExpired(BaseActivity act, String message) {
        NotificationUtils.showDefaultNotification(act, Constants.PREMIUM_EXPIRED_PUSH_NOTIFICATION_ID, act.getString(R.string.app_name), act.getString(R.string.premium_trial_expired_now_on_free));
        SharedPreferenceHelper.saveToken(act, null);
        if (message.equals(act.getString(R.string.subscription_on_hold_error))) {
            NotificationUtils.showNotificationUrl(act, act.getString(R.string.app_name), act.getString(R.string.premium_payment_issues), act.getString(R.string.play_store_subscription_link));
        }
    }

    /**
     * Flattens the hosts of every node into one list in node order, keeping duplicates; an empty
     * node list gives an empty list.
     */
    public static List<String> getHostList(List<NodeTable> listNodes) {
        List<String> hostsList = new ArrayList<>();
        for (NodeTable node : listNodes) {
            hostsList.addAll(node.getHosts());
        }
        return hostsList;
    }

    /**
     * Unpacks the activation result and delegates to the four-argument saveToken.
     */
    public static void saveToken(Context context, ActivationWrapper activation) {
        ResultActivation result = activation.getResult();
        saveToken(context, result.getToken(), result.getTokenExp(), result.isFree());
    }

    /**
     * Order matters: the expiry is saved first because the renew alarm is scheduled from the value
     * read back through getTokenExpDateMillis, not from tokenExp itself. The free flag goes to the
     * application object rather than to preferences.
     */
    public static void saveToken(Context context, String token, long tokenExp, boolean isFree) {
        android.util.Log.d(LOG_TAG, "saveToken " + isFree);
        SharedPreferenceHelper.saveTokenExpDate(context, tokenExp);
        SharedPreferenceHelper.saveToken(context, token);
        setIsFree(context, isFree);
        startRenewAlarm(context, SharedPreferenceHelper.getTokenExpDateMillis(context));
    }

    public static void setIsFree(Context context, boolean value) {
        android.util.Log.d(LOG_TAG, "setIsFree " + value);
        PrivatixApplication valdarixApplication = (PrivatixApplication) context.getApplicationContext();
        valdarixApplication.setIsFree(value);
    }

    /**
     * Unboxes the current LiveData value, so a value must have been set; a null value throws
     * NullPointerException.
     */
    public static boolean isFree(Context context) {
        return getFreeObservable(context).getValue();
    }

    public static MutableLiveData<Boolean> getFreeObservable(Context context) {
        PrivatixApplication valdarixApplication = (PrivatixApplication) context.getApplicationContext();
        return valdarixApplication.getIsFreeObservable();
    }

    public static SingleLiveEvent<Boolean> getChangeSubscriptionObservable(Context context) {
        PrivatixApplication valdarixApplication = (PrivatixApplication) context.getApplicationContext();
        return valdarixApplication.getChangeSubscriptionObservable();
    }

    /**
     * Chooses between two lead times. Example: with 3 minutes left, the time is under the 5-minute
     * threshold, so the short path gives expiry minus 2 minutes, which is 1 minute from now. With
     * 3 hours left, the long path gives expiry minus 119 minutes, which is 61 minutes from now.
     */
    private static long getTokenRenewDate(long tokenExpDate) {
        long res;
        long difference = tokenExpDate - System.currentTimeMillis();
        // less than 5 minutes left
        if (difference < 300000L) {
            res = getTokenRenewDateShort(tokenExpDate);
            android.util.Log.d(LOG_TAG, "difference<Constants.SHORTEST_SUBSCRIPTION_UPDATE_TIME ");
        } else {
            android.util.Log.d(LOG_TAG, "difference>");
            res = getTokenRenewDateLong(tokenExpDate);
        }
        return res;
    }

    /**
     * If 119 minutes before expiry has already passed, this falls back to the short rule. For
     * example, with 60 minutes left it gives expiry minus 2 minutes, 58 minutes from now.
     */
    private static long getTokenRenewDateLong(long tokenExpDate) {
        // 119 minutes before expiry
        long res = tokenExpDate - 7140000L;
        if (res < System.currentTimeMillis()) {
            res = getTokenRenewDateShort(tokenExpDate);
        }
        return res;
    }

    /**
     * The result is never earlier than now. For example, with 1 minute left, expiry minus 2
     * minutes is in the past, so now plus 60 seconds is used, which lands after expiry.
     */
    private static long getTokenRenewDateShort(long tokenExpDate) {
        // 2 minutes before expiry, or 1 minute from now if that has passed
        long res = tokenExpDate - 120000L;
        if (res < System.currentTimeMillis()) {
            res = System.currentTimeMillis() + 60000L;
        }
        return res;
    }

    /**
     * True once the short renew time of startRenewAlarm (2 minutes before expiry) has passed, also
     * for an expired token; the alarm's time is never before now, so it cannot be compared here.
     */
    public static boolean isTokenExpiredSoon(long tokenExpDate) {
        long date = tokenExpDate - 120000L;
        android.util.Log.d(LOG_TAG, "isTokenExpiredSoon " + new Date(date) + " currentDate " + new Date(System.currentTimeMillis()));
        return System.currentTimeMillis() > date;
    }

    /**
     * Builds a fresh AlarmUtils on each call and sets the renew alarm at the time
     * getTokenRenewDate derives from tokenExpDate.
     */
    public static void startRenewAlarm(Context context, long tokenExpDate) {
        android.util.Log.d(LOG_TAG, "tokenExpDate " + new Date(tokenExpDate));
        AlarmUtils alarmUtils = new AlarmUtils(context);
        alarmUtils.setRenewTokenAlarm(true, getTokenRenewDate(tokenExpDate));
    }

    /**
     * Builds a WireGuard config with one interface and one peer from the node auth result. If any
     * parse step throws BadConfigException, the interface or the peer stays null and null is
     * returned, so callers must check for null.
     */
    public static com.wireguard.config.Config getConfig(AuthNodeWrapper userAuth, List<String> excludedApps) {
        // Joins the packages with a trailing comma, e.g. [a, b] becomes "a,b,"; this string is
        // what parseExcludedApplications receives.
        StringBuilder exApps = new StringBuilder();
        for (String app : excludedApps) {
            exApps.append(app).append(",");
        }
        android.util.Log.d(LOG_TAG, "excluded apps " + exApps.toString());

        ResultNodeAuth result = userAuth.getResult();
        com.wireguard.config.Interface inter = null;
        com.wireguard.config.Peer peer = null;
        try {
            String endpoint = StringUtils.getCleanEndpoint(userAuth.getEndpoint());
            String endpointAndPort = endpoint + ":" + result.getServerPort();
            android.util.Log.d(LOG_TAG, "endpointAndPort " + endpointAndPort);
            android.util.Log.d(LOG_TAG, "userAuth.getPubKey() " + result.getPubKey());
            // The DNS servers are fixed, and the listen port is set to the server's port.
            inter = new com.wireguard.config.Interface.Builder()
                    .parseAddresses(result.getClientIp())
                    .parseDnsServers("8.8.8.8,1.1.1.1")
                    .parseListenPort(result.getServerPort())
                    .parsePrivateKey(userAuth.getInterfaceProxy().getPrivateKey())
                    .parseExcludedApplications(exApps.toString())
                    .build();
            peer = new com.wireguard.config.Peer.Builder()
                    .parseEndpoint(endpointAndPort)
                    .parseAllowedIPs("0.0.0.0/0")
                    .parsePublicKey(result.getPubKey())
                    .build();
        } catch (BadConfigException e) {
            e.printStackTrace();
        }
        com.wireguard.config.Config conf = null;
        if (inter != null && peer != null) {
            conf = new com.wireguard.config.Config.Builder()
                    .setInterface(inter)
                    .addPeer(peer)
                    .build();
        }
        return conf;
    }

    /**
     * The app's own package always comes first, followed by each table entry in order; duplicates
     * are not removed.
     */
    public static ArrayList<String> getExcludedAppPackages(Context act, List<ExcludedAppTable> excludedApps) {
        ArrayList<String> excludedAppPackages = new ArrayList<>();
        excludedAppPackages.add(act.getPackageName());
        for (ExcludedAppTable app : excludedApps) {
            excludedAppPackages.add(app.getAppPackageName());
        }
        return excludedAppPackages;
    }

    /**
     * Reads the secret from Firebase Remote Config under the key named by a string resource. An
     * empty value, which is what Remote Config returns for an unset key, falls back to the fixed
     * string below.
     */
    public static String getFbSecret(Context context) {
        FirebaseRemoteConfig cfg = FirebaseRemoteConfig.getInstance();
        String fbSecret = cfg.getString(context.getString(R.string.remote_config_fbase_secret));
        android.util.Log.d(LOG_TAG, "fbSecret remote empty " + TextUtils.isEmpty(fbSecret));
        String result;
        if (TextUtils.isEmpty(fbSecret)) {
            result = "FB_SECRET_PLACEHOLDER";
        } else {
            result = fbSecret;
        }
        return result;
    }

    /**
     * Edits the excluded applications through a ConfigProxy built from the tunnel's config: the
     * list is replaced by excludedApps with the app's own package added last, then resolved back
     * into a Config. Returns null if resolve throws BadConfigException.
     */
    public static com.wireguard.config.Config getNewConfigExcludedApps(Context context, Tunnel tunnel, List<String> excludedApps) {
        ConfigProxy configProxy = new ConfigProxy(tunnel.getConfig());
        ObservableList<String> exApps = configProxy.getInterface().getExcludedApplications();
        exApps.clear();
        exApps.addAll(excludedApps);
        exApps.add(context.getPackageName());
        com.wireguard.config.Config config = null;
        try {
            config = configProxy.resolve();
        } catch (BadConfigException e) {
            e.printStackTrace();
        }
        if (config != null) {
            for (String app : config.getInterface().getExcludedApplications()) {
                android.util.Log.d(LOG_TAG, "ex app new " + app);
            }
        }
        return config;
    }

    /**
     * Returns the first tunnel in list order whose state is UP, or null if none is. Logging here
     * goes through com.valdarix.utils.Log, so output follows that class's flags.
     */
    public static Tunnel getOnTunnel(ObservableSortedKeyedList<String, Tunnel> tunnels) {
        for (int i = 0; i < tunnels.size(); i++) {
            Tunnel tunnel = tunnels.get(i);
            Log.d(LOG_TAG, "tunnel loaded " + tunnel.getName() + " state " + tunnel.getState().name());
            if (tunnel.getState().equals(Tunnel.State.UP)) {
                return tunnel;
            }
        }
        return null;
    }

    /**
     * Converts price micros to currency units and divides by the period. Example: 59,990,000
     * micros over 12 months is 4.99916… before Utils.roundTwoDecimalsCeiling. A durationMonth of 0
     * yields Infinity.
     */
    public static String getPremiumPricePerMonth(SkuDetails subscriptionSku, double durationMonth) {
        double pricePerMonth = subscriptionSku.getPriceAmountMicros() / 1000000d / durationMonth;
        return subscriptionSku.getPriceCurrencyCode() + " " + Utils.roundTwoDecimalsCeiling(pricePerMonth);
    }

    /**
     * Gives the percentage saved against paying fullPrice (in currency units) every month for the
     * given number of months. Example: fullPrice 9.99, a 59.99 SKU and 12 months give (1 − 59.99 /
     * 119.88) × 100 = 49.958…, before Utils.roundToBiggerInt.
     */
    public static int getPremiumDiscount(double fullPrice, SkuDetails subscriptionSku, double months) {
        return Utils.roundToBiggerInt((1.0 - (subscriptionSku.getPriceAmountMicros() / 1000000d) / (fullPrice * months)) * 100.0);
    }

    /**
     * Here full is the per-month base SKU and periodSku is the SKU for the whole period. The label
     * shows the period price divided by periodMonth, e.g. 59.99 over 12 gives 4.99916… before
     * rounding.
     */
    public static PremiumDiscount getMonthBasedDiscount(SkuDetails full, SkuDetails periodSku, double periodMonth) {
        double periodPrice = periodSku.getPriceAmountMicros() / 1_000_000d;
        double fullPrice = full.getPriceAmountMicros() / 1_000_000d;
        // Uses the same formula as getPremiumDiscount, but both prices are converted from SKU
        // micros.
        int discount = Utils.roundToBiggerInt((1.0 - periodPrice / (fullPrice * periodMonth)) * 100.0);
        String price = periodSku.getPriceCurrencyCode() + " " + Utils.roundTwoDecimalsCeiling(periodPrice / periodMonth);
        return new PremiumDiscount(price, discount);
    }

    /**
     * Keeps only PURCHASED entries and returns the one with the latest purchase time. On equal
     * times the earlier list entry wins, because the comparison is strict. Returns null for an
     * empty list or when no entry is purchased.
     */
    public static Purchase getNewestSubscription(List<Purchase> purchases) {
        Purchase choosedPurchase = null;
        for (Purchase purchase : purchases) {
            android.util.Log.d(LOG_TAG, "purchase state " + purchase.getPurchaseState());
            android.util.Log.d(LOG_TAG, "purchase " + purchase.toString());
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                android.util.Log.d(LOG_TAG, "purchase state equals");
                if (choosedPurchase == null) {
                    choosedPurchase = purchase;
                } else {
                    if (choosedPurchase.getPurchaseTime() < purchase.getPurchaseTime()) {
                        choosedPurchase = purchase;
                    }
                }
            }
        }
        return choosedPurchase;
    }

    /**
     * Fills __0__ with the tunnel's country name and __1__ with its city name in the
     * location_selected string.
     */
    public static String getTunnelCountryCity(Context context, Tunnel tunnel) {
        return StringUtils.getParameterizedStringTwoParams(context, R.string.location_selected, tunnel.getCountryDisplayName(), tunnel.getCityDisplayName());
    }

    /**
     * Parses the SKU's ISO-8601 free trial period, using java.time on API 26 and up and the
     * ThreeTen backport below that. The result defaults to 7 when the period is null or fails to
     * parse. Only the days component is read: P3D gives 3, and P1W gives 7 because weeks parse
     * into days.
     */
    public static int getTrialPeriod(SkuDetails skuDetails) {
        int result = Integer.parseInt("7");
        String freeTrialPeriod = skuDetails.getFreeTrialPeriod();
        if (freeTrialPeriod != null) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    result = Period.parse(freeTrialPeriod).getDays();
                } else {
                    org.threeten.bp.Period period = org.threeten.bp.Period.parse(freeTrialPeriod);
                    result = period.getDays();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * The flag lives on the application object, so every reader going through
     * isAutomaticRestoreTried sees the same value.
     */
    public static void setIsAutomaticRestoreTried(Context context, boolean isAutomaticRestoreTried) {
        android.util.Log.d(LOG_TAG, "setIsAutomaticRestoreTried " + isAutomaticRestoreTried);
        PrivatixApplication mainApplication = (PrivatixApplication) context.getApplicationContext();
        mainApplication.setAutomaticRestoreTried(isAutomaticRestoreTried);
    }

    public static boolean isAutomaticRestoreTried(Context context) {
        PrivatixApplication mainApplication = (PrivatixApplication) context.getApplicationContext();
        return mainApplication.isAutomaticRestoreTried();
    }

    public static boolean isTestVersion() {
        return false;
    }
}
