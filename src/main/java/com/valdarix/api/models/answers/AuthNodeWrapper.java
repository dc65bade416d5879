/*
 * Holds a node's answer to the auth request, plus three transient fields the caller attaches
 * afterwards: the endpoint that was asked, the InterfaceProxy holding the client's key pair, and
 * the NodeTable row of that node. Being transient, these fields are left out of the serialized
 * form, so they travel with the answer only inside the app.
 */
package com.valdarix.api.models.answers;

import com.valdarix.db.NodeTable;
import com.wireguard.android.viewmodel.InterfaceProxy;

/**
 * Answer of a node's "userAuthNode". Endpoint, key pair holder and node are set by the caller.
 */
public class AuthNodeWrapper {
    private ResultNodeAuth result;
    private ApiError error;
    private transient String endpoint;
    private transient InterfaceProxy interfaceProxy;
    private transient NodeTable nodeTable;

    public AuthNodeWrapper(Throwable throwable) {
        this.error = new ApiError(throwable);
    }

    public AuthNodeWrapper(ApiError error) {
        this.error = error;
    }

    public ResultNodeAuth getResult() {
        return result;
    }

    public ApiError getApiError() {
        return error;
    }

    /**
     * Looks only at the error side: both constructors set an error, while an answer filled from
     * JSON is an error only if the server sent one.
     */
    public boolean isError() {
        return error != null;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public void setEndpoint(String endpoint) {
        this.endpoint = endpoint;
    }

    public InterfaceProxy getInterfaceProxy() {
        return interfaceProxy;
    }

    public void setInterfaceProxy(InterfaceProxy interfaceProxy) {
        this.interfaceProxy = interfaceProxy;
    }

    public NodeTable getNodeTable() {
        return nodeTable;
    }

    public void setNodeTable(NodeTable nodeTable) {
        this.nodeTable = nodeTable;
    }
}
