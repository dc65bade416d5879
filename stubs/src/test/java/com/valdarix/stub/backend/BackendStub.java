/*
 * Stand-in for the VPN provider's backend: its JSON-RPC API (free tokens, renewal, node list; a
 * paid activation is a licence check and is always refused) on http://127.0.0.1:<port>/, and the
 * API of each of its VPN node servers (load check, WireGuard peer auth with a real server key
 * pair) on https://<host>:443/ for every host of the node list in nodes.json.
 */
package com.valdarix.stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import com.valdarix.BuildConfig;
import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyPair;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class BackendStub {
    /** The free-token secret the app sends when remote config has none (AppUtils.getFbSecret). */
    public static final String SECRET = "FB_SECRET_PLACEHOLDER";
    public static final int NODE_PORT = 443;
    public static final long TOKEN_LIFETIME_SECONDS = 24 * 3600;

    private static SSLContext sslContext;

    private final JsonObject data;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>(); // token -> expiry, epoch s
    private final Map<String, Integer> loads = new ConcurrentHashMap<>();
    private final Map<String, KeyPair> nodeKeys = new ConcurrentHashMap<>();
    private final Map<String, String> peers = new ConcurrentHashMap<>(); // client key -> address
    private final AtomicInteger nextPeer = new AtomicInteger(2);
    private final List<HttpServer> servers = new ArrayList<>();
    private HttpServer api;

    private BackendStub() throws Exception {
        try (InputStream in = BackendStub.class.getResourceAsStream("nodes.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        data.getAsJsonObject("loads").entrySet().forEach(e -> loads.put(e.getKey(), e.getValue().getAsInt()));
    }

    /** Starts the API on 127.0.0.1:apiPort (0 = any free port) and every node on its host:443. */
    public static BackendStub start(int apiPort) throws Exception {
        BackendStub stub = new BackendStub();
        try {
            stub.api = HttpServer.create(new InetSocketAddress("127.0.0.1", apiPort), 0);
            stub.serve(stub.api, BuildConfig.BACKEND_API_PATH, stub::api);
            for (String host : stub.hosts()) {
                HttpsServer node = HttpsServer.create(new InetSocketAddress(host, NODE_PORT), 0);
                node.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
                stub.nodeKeys.put(host, new KeyPair());
                stub.serve(node, "/", (method, params) -> stub.node(host, method, params));
            }
        } catch (Exception e) {
            stub.stop();
            throw e;
        }
        stub.servers.forEach(HttpServer::start);
        return stub;
    }

    public void stop() {
        servers.forEach(server -> server.stop(0));
    }

    /** Base URL for the system property "valdarix.api". */
    public String getApiUrl() {
        return "http://127.0.0.1:" + api.getAddress().getPort();
    }

    public List<String> hosts() {
        List<String> hosts = new ArrayList<>();
        data.getAsJsonArray("nodes").forEach(n -> n.getAsJsonObject().getAsJsonArray("hosts")
                .forEach(h -> hosts.add(h.getAsString())));
        return hosts;
    }

    public void setLoad(String host, int load) {
        loads.put(host, load);
    }

    /** Moves the expiry of an issued token, e.g. into the past to make it expired. */
    public void setTokenExp(String token, long expEpochSeconds) {
        tokens.put(token, expEpochSeconds);
    }

    public String getNodePublicKey(String host) {
        return nodeKeys.get(host).getPublicKey().toBase64();
    }

    private JsonElement api(String method, JsonObject params) throws RpcError {
        switch (method) {
            case "userActivation":
                String type = string(params, "type");
                if ("gp".equals(type)) {
                    // licence check of a purchase token: this stand-in never grants a paid token
                    throw new RpcError(4030, "Subscription is not active");
                }
                if (!"fbase".equals(type)) {
                    throw new RpcError(-32602, "Invalid params");
                }
                if (!SECRET.equals(string(params, "username"))) {
                    throw new RpcError(4001, "Wrong secret");
                }
                return issue(UUID.randomUUID().toString().replace("-", ""));
            case "renewToken":
                String token = string(params, "token");
                if (token == null || !tokens.containsKey(token)) {
                    throw new RpcError(4010, "Unknown token");
                }
                return issue(token);
            case "getNodeList":
                checkToken(string(params, "token"));
                JsonObject result = new JsonObject();
                result.add("nodes", data.get("nodes"));
                return result;
            default:
                throw new RpcError(-32601, "Method not found");
        }
    }

    private JsonElement node(String host, String method, JsonObject params) throws RpcError {
        switch (method) {
            case "getLoadNode":
                return new JsonPrimitive(loads.getOrDefault(host, 0));
            case "userAuthNode":
                checkToken(string(params, "token"));
                String clientKey = string(params, "publicKey");
                try {
                    Key.fromBase64(clientKey);
                } catch (Exception e) {
                    throw new RpcError(-32602, "Invalid public key");
                }
                JsonObject result = new JsonObject();
                result.addProperty("clientIp", peers.computeIfAbsent(clientKey,
                        k -> "10.8.0." + nextPeer.getAndIncrement() + "/32"));
                result.addProperty("serverPort", data.get("wireguardPort").getAsInt());
                result.addProperty("pubKey", getNodePublicKey(host));
                return result;
            default:
                throw new RpcError(-32601, "Method not found");
        }
    }

    private JsonObject issue(String token) {
        long exp = System.currentTimeMillis() / 1000 + TOKEN_LIFETIME_SECONDS;
        tokens.put(token, exp);
        JsonObject result = new JsonObject();
        result.addProperty("token", token);
        result.addProperty("tokenExp", exp);
        result.addProperty("free", true);
        return result;
    }

    private void checkToken(String token) throws RpcError {
        Long exp = token == null ? null : tokens.get(token);
        if (exp == null) {
            throw new RpcError(4010, "Unknown token");
        }
        if (exp <= System.currentTimeMillis() / 1000) {
            throw new RpcError(4530, "Token expired");
        }
    }

    private static String string(JsonObject params, String name) {
        JsonElement value = params.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private void serve(HttpServer server, String path, Rpc rpc) {
        servers.add(server);
        server.createContext(path, exchange -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("jsonrpc", "2.0");
            JsonElement id = null;
            try (InputStream in = exchange.getRequestBody()) {
                JsonObject request = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
                id = request.get("id");
                JsonObject params = request.has("params") ? request.getAsJsonObject("params") : new JsonObject();
                answer.add("result", rpc.call(request.get("method").getAsString(), params));
            } catch (Exception e) {
                JsonObject error = new JsonObject();
                error.addProperty("code", e instanceof RpcError ? ((RpcError) e).code : -32603);
                error.addProperty("message", e instanceof RpcError ? e.getMessage() : "Internal error");
                answer.add("error", error);
            }
            answer.add("id", id);
            byte[] body = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** One self-signed certificate for all nodes, made with the JDK's keytool. */
    private static synchronized SSLContext sslContext() throws Exception {
        if (sslContext == null) {
            Path dir = Files.createTempDirectory("backendstub");
            Path store = dir.resolve("node.p12");
            Process keytool = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "keytool").toString(),
                    "-genkeypair", "-alias", "node", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=vpn-node",
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", store.toString(), "-storepass", "changeit")
                    .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool failed");
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            try (InputStream in = Files.newInputStream(store)) {
                keyStore.load(in, "changeit".toCharArray());
            }
            Files.delete(store);
            Files.delete(dir);
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keyStore, "changeit".toCharArray());
            sslContext = SSLContext.getInstance("TLS");
            sslContext.init(kmf.getKeyManagers(), null, null);
        }
        return sslContext;
    }

    private interface Rpc {
        JsonElement call(String method, JsonObject params) throws RpcError;
    }

    private static class RpcError extends Exception {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Usage: BackendStub [apiPort] (default 8080); runs until killed. */
    public static void main(String[] args) throws Exception {
        BackendStub stub = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend API at " + stub.getApiUrl() + " (app: -Dvaldarix.api=" + stub.getApiUrl()
                + "), nodes at https://" + String.join(", https://", stub.hosts()));
    }
}
