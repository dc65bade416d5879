/*
 * Static setters and getters, each bound to one key constant and built on the typed set and get
 * methods inherited from SharedPreferenceMainHelper. Each getter supplies its own default, so the
 * default is what callers see until the first save. The subscription product details are kept as
 * JSON strings and rebuilt into SkuDetails on every read. Renaming a key string makes the values
 * stored under the old name unreachable.
 */
package com.valdarix.utils.sharedpreferences;

import android.content.Context;

import androidx.annotation.Nullable;

import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;

/**
 * Named settings of the app, each stored under its own key in the "valdarix" file.
 */
public class SharedPreferenceHelper extends SharedPreferenceMainHelper {

    private static final String TAG = SharedPreferenceHelper.class.getSimpleName();

    /**
     * TokenPreferenceLiveData watches this key.
     */
    private static final String KEY_TOKEN = "token";
    /**
     * The stored value is in seconds; getTokenExpDateMillis converts it.
     */
    private static final String KEY_TOKEN_EXP_DATE = "token_exp_date";
    private static final String KEY_IS_FREE = "is_free";
    /**
     * Package-private so that DisconnectedOnceLiveData, in this package, watches the same key.
     */
    static final String KEY_DISCONNECTED_ONCE = "disconnected_once";
    private static final String KEY_RATING_COUNTER = "rating_counter";
    private static final String KEY_IS_NEED_SHOW_RATING = "is_need_show_rating";
    private static final String KEY_PREMIUM_AD_COUNT = "premium_ad_count";
    private static final String KEY_OPTIMIZATION_BATTERY_COUNT = "optimization_battery_count";
    /**
     * Raised by one on each update prompt from InAppUpdateLifecycle.checkSavedVersion.
     */
    private static final String KEY_UPDATE_DIALOG_COUNT = "update_dialog_count";
    private static final String KEY_LAST_VERSION_CODE = "last_version_code";
    /**
     * Stored as a float because it is compared with VERSION_NAME parsed as a float.
     */
    private static final String KEY_PLAY_MARKET_VERSION = "play_market_version";
    private static final String KEY_REMOTE_CONFIG_LOADED = "remote_config_loaded";
    private static final String KEY_TRIAL_PURCHASED = "trial_purchased";
    private static final String KEY_YEAR_OFFER_PURCHASED = "year_offer_purchased";
    private static final String KEY_AD_POINTS = "ad_points";
    private static final String KEY_APP_STARTED = "app_started";
    /**
     * These six keys hold product detail JSON, read back through getSkuDetails.
     */
    private static final String KEY_ONE_MONTH_TRIAL_JSON = "one_month_trial_json";
    private static final String KEY_ONE_MONTH_JSON = "one_month_json";
    private static final String KEY_THREE_MONTH_JSON = "three_month_json";
    private static final String KEY_SIX_MONTH_JSON = "six_month_json";
    private static final String KEY_YEAR_JSON = "year_json";
    private static final String KEY_YEAR_OFFER_JSON = "year_offer_json";

    /**
     * A null token removes the key, so TokenPreferenceLiveData observers get null.
     */
    public static void saveToken(Context context, @Nullable String token) {
        setString(context, KEY_TOKEN, token);
    }

    public static @Nullable String getToken(Context context) {
        // null means no token, which RefreshNodesService and RenewTokenReceiver treat as nothing
        // to fetch or renew.
        return getString(context, KEY_TOKEN, null);
    }

    /**
     * Stores the expiry as the server sends it, in seconds since the epoch.
     */
    public static void saveTokenExpDate(Context context, long tokenExpDate) {
        setLong(context, KEY_TOKEN_EXP_DATE, tokenExpDate);
    }

    public static long getTokenExpDate(Context context) {
        // 0 when no expiry has been saved, so the millisecond form is 0 too.
        return getLong(context, KEY_TOKEN_EXP_DATE, 0L);
    }

    public static long getTokenExpDateMillis(Context context) {
        // The long literal keeps the product in long range, e.g. 1700000000 seconds gives
        // 1700000000000 milliseconds.
        return getTokenExpDate(context) * 1000L;
    }

    public static void saveIsFree(Context context, boolean isFree) {
        setBoolean(context, KEY_IS_FREE, isFree);
    }

    /**
     * True when nothing is saved yet.
     */
    public static boolean getIsFree(Context context) {
        return getBoolean(context, KEY_IS_FREE, true);
    }

    public static void saveRatingCounter(Context context, int count) {
        setInt(context, KEY_RATING_COUNTER, count);
    }

    public static int getRatingCounter(Context context) {
        // The count starts at 0 until a value is saved.
        return getInt(context, KEY_RATING_COUNTER, 0);
    }

    public static void saveIsNeedShowRating(Context context, boolean isNeedShow) {
        setBoolean(context, KEY_IS_NEED_SHOW_RATING, isNeedShow);
    }

    public static boolean getIsNeedShowRating(Context context) {
        // Defaults to true, so the rating prompt counts as wanted until false is saved.
        return getBoolean(context, KEY_IS_NEED_SHOW_RATING, true);
    }

    /**
     * DisconnectedOnceLiveData watches this flag.
     */
    public static void saveDisconnectedOnce(Context context, boolean isDisconnectedOnce) {
        setBoolean(context, KEY_DISCONNECTED_ONCE, isDisconnectedOnce);
    }

    public static boolean getIsDisconnectedOnce(Context context) {
        // The false default matches the one DisconnectedOnceLiveData uses for the same key.
        return getBoolean(context, KEY_DISCONNECTED_ONCE, false);
    }

    public static void savePremiumAdCount(Context context, int count) {
        setInt(context, KEY_PREMIUM_AD_COUNT, count);
    }

    public static int getPremiumAdCount(Context context) {
        return getInt(context, KEY_PREMIUM_AD_COUNT, 0);
    }

    public static void saveOptimizationBatteryCount(Context context, int count) {
        setInt(context, KEY_OPTIMIZATION_BATTERY_COUNT, count);
    }

    public static int getOptimizationBatteryCount(Context context) {
        return getInt(context, KEY_OPTIMIZATION_BATTERY_COUNT, 0);
    }

    public static void saveUpdateDialogCount(Context context, int count) {
        // InAppUpdateLifecycle saves the previous count plus one here before each update prompt.
        setInt(context, KEY_UPDATE_DIALOG_COUNT, count);
    }

    public static int getUpdateDialogCount(Context context) {
        return getInt(context, KEY_UPDATE_DIALOG_COUNT, 0);
    }

    public static void saveLastVersionCode(Context context, int versionCode) {
        setInt(context, KEY_LAST_VERSION_CODE, versionCode);
    }

    public static int getLastVersionCode(Context context) {
        // 0 until a version code is first saved.
        return getInt(context, KEY_LAST_VERSION_CODE, 0);
    }

    public static void savePlayMarketVersion(Context context, float version) {
        // DownloadUpdateFileService writes here only a version above the app's own.
        setFloat(context, KEY_PLAY_MARKET_VERSION, version);
    }

    public static float getPlayMarketVersion(Context context) {
        // The 0f default keeps checkSavedVersion from prompting when nothing was saved.
        return getFloat(context, KEY_PLAY_MARKET_VERSION, 0f);
    }

    /**
     * Only written here; there is no matching getter in this helper.
     */
    public static void saveRemoteConfigLoaded(Context context, boolean isLoaded) {
        setBoolean(context, KEY_REMOTE_CONFIG_LOADED, isLoaded);
    }

    public static void saveTrialPurchased(Context context, boolean isPurchased) {
        setBoolean(context, KEY_TRIAL_PURCHASED, isPurchased);
    }

    public static boolean getIsTrialPurchased(Context context) {
        return getBoolean(context, KEY_TRIAL_PURCHASED, false);
    }

    public static void saveYearOfferPurchased(Context context, boolean isPurchased) {
        setBoolean(context, KEY_YEAR_OFFER_PURCHASED, isPurchased);
    }

    public static boolean isYearOfferPurchased(Context context) {
        // False until a purchase is saved.
        return getBoolean(context, KEY_YEAR_OFFER_PURCHASED, false);
    }

    public static void saveAdPoints(Context context, int points) {
        setInt(context, KEY_AD_POINTS, points);
    }

    public static int getAdPoints(Context context) {
        // The points start at 0 until a value is saved.
        return getInt(context, KEY_AD_POINTS, 0);
    }

    public static void addAdPoints(Context context, int points) {
        // Reads, adds and saves, so 3 saved points plus 2 gives 5; a negative argument takes
        // points away.
        saveAdPoints(context, getAdPoints(context) + points);
    }

    public static void saveAppStarted(Context context, boolean isStarted) {
        setBoolean(context, KEY_APP_STARTED, isStarted);
    }

    public static boolean getAppStarted(Context context) {
        // False until the app marks itself as started.
        return getBoolean(context, KEY_APP_STARTED, false);
    }

    public static void saveOneMonthTrialJson(Context context, String json) {
        // The stored string must be JSON that the SkuDetails constructor accepts, or the matching
        // getter returns null.
        setString(context, KEY_ONE_MONTH_TRIAL_JSON, json);
    }

    public static void saveOneMonthJson(Context context, String json) {
        setString(context, KEY_ONE_MONTH_JSON, json);
    }

    public static void saveThreeMonthJson(Context context, String json) {
        setString(context, KEY_THREE_MONTH_JSON, json);
    }

    public static void saveSixMonthJson(Context context, String json) {
        setString(context, KEY_SIX_MONTH_JSON, json);
    }

    public static void saveYearJson(Context context, String json) {
        setString(context, KEY_YEAR_JSON, json);
    }

    public static void saveYearOfferJson(Context context, String json) {
        setString(context, KEY_YEAR_OFFER_JSON, json);
    }

    public static @Nullable SkuDetails getOneMonthTrialData(Context context) {
        // Each product getter maps to its own key, and all of them share getSkuDetails.
        return getSkuDetails(context, KEY_ONE_MONTH_TRIAL_JSON);
    }

    public static @Nullable SkuDetails getOneMonthData(Context context) {
        return getSkuDetails(context, KEY_ONE_MONTH_JSON);
    }

    public static @Nullable SkuDetails getThreeMonthData(Context context) {
        return getSkuDetails(context, KEY_THREE_MONTH_JSON);
    }

    public static @Nullable SkuDetails getSixMonthData(Context context) {
        return getSkuDetails(context, KEY_SIX_MONTH_JSON);
    }

    public static @Nullable SkuDetails getYearData(Context context) {
        return getSkuDetails(context, KEY_YEAR_JSON);
    }

    public static @Nullable SkuDetails getYearOfferData(Context context) {
        return getSkuDetails(context, KEY_YEAR_OFFER_JSON);
    }

    /**
     * Null when no JSON is stored under the key or it does not parse.
     */
    private static @Nullable SkuDetails getSkuDetails(Context context, String key) {
        // A missing key gives null before any parsing is tried.
        String json = getString(context, key, null);
        if (json == null) {
            return null;
        }
        try {
            // The SkuDetails constructor parses the JSON and throws JSONException when the string
            // is malformed.
            return new SkuDetails(json);
        } catch (JSONException e) {
            // Logs the key and the parse error, then reports the product as absent.
            android.util.Log.d(TAG, "sku json " + key + " " + e.getMessage());
            return null;
        }
    }
}
