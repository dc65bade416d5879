package com.valdarix.api.models.requests;

/**
 * JSON-RPC request "userAuthNode" sent to a node: registers the client's WireGuard public key.
 */
public class UserAuthNodeBody {
    private final String jsonrpc = "2.0";
    private final String method = "userAuthNode";
    private final Params params;
    private final int id = 1;

    public UserAuthNodeBody(String token, String publicKey) {
        this.params = new Params(token, publicKey);
    }

    private static class Params {
        private final String token;
        private final String publicKey;

        Params(String token, String publicKey) {
            this.token = token;
            this.publicKey = publicKey;
        }
    }
}
