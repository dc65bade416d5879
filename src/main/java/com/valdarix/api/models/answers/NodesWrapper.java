/*
 * Carries the outcome of the node list request: either the deserialized result with its nodes, or,
 * when built from a Throwable, only a network-flagged error.
 */
package com.valdarix.api.models.answers;

import java.util.List;

/**
 * Answer of "getNodeList": result {nodes: [...]} or error.
 */
public class NodesWrapper {
    private Result result;
    private ApiError error;

    public NodesWrapper(Throwable throwable) {
        this.error = new ApiError(throwable);
    }

    public Result getResult() {
        return result;
    }

    public ApiError getError() {
        return error;
    }

    /**
     * Matches the nested {nodes: [...]} object inside result.
     */
    public static class Result {
        private List<Node> nodes;

        public List<Node> getNodes() {
            return nodes;
        }
    }
}
