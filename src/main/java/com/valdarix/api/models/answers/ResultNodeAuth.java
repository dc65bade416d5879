package com.valdarix.api.models.answers;

/**
 * Result of a node's "userAuthNode": the client address (CIDR), the node's WireGuard port and
 * public key (base64).
 */
public class ResultNodeAuth {
    private String clientIp;
    private String serverPort;
    private String pubKey;

    public String getClientIp() {
        return clientIp;
    }

    public String getServerPort() {
        return serverPort;
    }

    public String getPubKey() {
        return pubKey;
    }
}
