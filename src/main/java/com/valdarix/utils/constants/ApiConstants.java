package com.valdarix.utils.constants;

public class ApiConstants {

    /**
     * 4030 is the server's "premium subscription expired" code (AppUtils.processServerError sends
     * it to the premium expiry handling); the caller then falls back to a free token.
     */
    public static boolean isSubscriptionExpired(Integer code) {
        return code != null && code == 4030;
    }
}
