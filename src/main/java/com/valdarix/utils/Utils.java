/*
 * Stateless static helpers. The three version getters and the fingerprint share getPackageInfo,
 * which turns a missing package into null. The intent helpers start activities straight from the
 * given context, and the rounding helpers always round upward.
 */
package com.valdarix.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Package info, connectivity, outgoing intents and price rounding.
 */
public class Utils {

    /**
     * Empty when the package info cannot be read.
     */
    public static String getAppVersion(Context context) {
        // versionName itself can be null when the manifest sets none.
        PackageInfo info = getPackageInfo(context, 0);
        return info != null ? info.versionName : "";
    }

    public static String getAppVersionCode(Context context) {
        return String.valueOf(getAppVersionCodeInt(context));
    }

    public static int getAppVersionCodeInt(Context context) {
        PackageInfo info = getPackageInfo(context, 0);
        // 0 stands in when the package info cannot be read.
        return info != null ? info.versionCode : 0;
    }

    /**
     * SHA-1 of the first signing certificate as colon-separated upper-case hex, or null when the
     * package has no signature.
     */
    public static String getCertificateSHA1Fingerprint(Context context) {
        PackageInfo info = getPackageInfo(context, PackageManager.GET_SIGNATURES);
        if (info == null || info.signatures == null || info.signatures.length == 0) {
            return null;
        }
        try {
            // Hashes the first certificate's bytes only; any further signatures are ignored.
            byte[] digest = MessageDigest.getInstance("SHA1").digest(info.signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Puts a colon before every byte except the first, so 20 digest bytes give 59
                // characters.
                if (hex.length() > 0) {
                    hex.append(':');
                }
                // %02X prints a byte as unsigned, so 10 gives "0A" and -1 gives "FF".
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Any flags, such as GET_SIGNATURES, pass straight through; NameNotFoundException becomes
     * null.
     */
    private static PackageInfo getPackageInfo(Context context, int flags) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), flags);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // No active network gives null and therefore false.
        return networkInfo != null && networkInfo.isConnected();
    }

    public static void openWebUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void sendFeedbackEmail(Context context, String email, String subject) {
        // ACTION_SENDTO with a mailto URI limits the choice to email apps, and the address is part
        // of the URI.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email));
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        context.startActivity(intent);
    }

    /**
     * Opens the store app on this package, or its web page when no store app is installed.
     */
    public static void goToPlayMarket(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme opens the store app; the catch handles devices where nothing
            // resolves it.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * Rounds up to two decimals, e.g. 4.99916 gives "5.00" and 4.99 stays "4.99".
     */
    public static String roundTwoDecimalsCeiling(double value) {
        // BigDecimal.valueOf uses the double's decimal form, so 4.99 stays exact and is not pushed
        // to 5.00 by binary error; negatives move toward zero, so -1.234 gives "-1.23".
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.CEILING).toPlainString();
    }

    public static int roundToBiggerInt(double value) {
        // Whole values stay as they are: 5.0 gives 5 and 4.01 gives 5.
        return (int) Math.ceil(value);
    }
}
