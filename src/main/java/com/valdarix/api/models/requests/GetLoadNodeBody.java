package com.valdarix.api.models.requests;

/**
 * JSON-RPC request "getLoadNode" sent to a node: asks for its current load, no params.
 */
public class GetLoadNodeBody {
    private final String jsonrpc = "2.0";
    private final String method = "getLoadNode";
    private final int id = 1;
}
