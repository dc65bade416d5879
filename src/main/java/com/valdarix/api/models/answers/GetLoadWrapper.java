package com.valdarix.api.models.answers;

import com.valdarix.db.NodeTable;

/**
 * Answer of a node's "getLoadNode": result is the load. Endpoint and node are set by the caller.
 * Sorts by lowest load first; failed hosts (error or no load) sort last.
 */
public class GetLoadWrapper implements Comparable<GetLoadWrapper> {
    private Integer result;
    private ApiError error;
    private transient String endpoint;
    private transient NodeTable nodeTable;

    public GetLoadWrapper(Throwable throwable) {
        this.error = new ApiError(throwable);
    }

    public GetLoadWrapper(NodeTable nodeTable, String endpoint, int load) {
        this.nodeTable = nodeTable;
        this.endpoint = endpoint;
        this.result = load;
    }

    public Integer getResult() {
        return result;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public NodeTable getNodeTable() {
        return nodeTable;
    }

    public void setNodeTable(NodeTable nodeTable) {
        this.nodeTable = nodeTable;
    }

    private boolean isFailed() {
        return error != null || result == null;
    }

    @Override
    public int compareTo(GetLoadWrapper other) {
        if (isFailed() || other.isFailed()) {
            return Boolean.compare(isFailed(), other.isFailed());
        }
        return Integer.compare(result, other.result);
    }
}
