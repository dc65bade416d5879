package com.valdarix.api.models.requests;

/**
 * JSON-RPC request "renewToken": gives the token a new expiry.
 */
public class RenewTokenBody {
    private final String jsonrpc = "2.0";
    private final String method = "renewToken";
    private final RenewBodyParams params;
    private final int id = 1;

    public RenewTokenBody(RenewBodyParams params) {
        this.params = params;
    }
}
