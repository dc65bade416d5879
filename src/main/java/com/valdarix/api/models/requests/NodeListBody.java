package com.valdarix.api.models.requests;

/**
 * JSON-RPC request "getNodeList": the nodes the token may use.
 */
public class NodeListBody {
    private final String jsonrpc = "2.0";
    private final String method = "getNodeList";
    private final NodeListParams params;
    private final int id = 1;

    public NodeListBody(NodeListParams params) {
        this.params = params;
    }
}
