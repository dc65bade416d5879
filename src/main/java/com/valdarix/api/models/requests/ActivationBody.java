package com.valdarix.api.models.requests;

/**
 * JSON-RPC request "userActivation": gets a new token for a free secret ("fbase") or a purchase
 * ("gp").
 */
public class ActivationBody {
    private final String jsonrpc = "2.0";
    private final String method = "userActivation";
    private final ActivationParams params;
    private final int id = 1;

    public ActivationBody(ActivationParams params) {
        this.params = params;
    }
}
