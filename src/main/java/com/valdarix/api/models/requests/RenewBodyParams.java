/*
 * Params of the renew request: the token whose expiry is extended.
 */
package com.valdarix.api.models.requests;

public class RenewBodyParams {
    private final String token;

    public RenewBodyParams(String token) {
        this.token = token;
    }
}
