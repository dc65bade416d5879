package com.valdarix.billing;

/**
 * A subscription as the server knows it. subAlreadyOwned means it is used by a different app
 * account.
 */
public class SubscriptionStatus {
    public String sku;
    public boolean subAlreadyOwned;
}
