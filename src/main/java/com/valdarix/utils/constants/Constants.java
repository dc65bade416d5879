package com.valdarix.utils.constants;

/**
 * Notification ids; each id keeps one notification, which a newer one with the same id replaces.
 */
public class Constants {
    public static final int PUSH_NOTIFICATION_ID = 1001;
    public static final int NOTIFICATION_URL_ID = 1002;
    public static final Integer PREMIUM_EXPIRED_PUSH_NOTIFICATION_ID = 1003;
}
