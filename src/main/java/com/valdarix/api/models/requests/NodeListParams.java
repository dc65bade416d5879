/*
 * Params of the node list request: only the token to check.
 */
package com.valdarix.api.models.requests;

public class NodeListParams {
    private final String token;

    public NodeListParams(String token) {
        this.token = token;
    }
}
