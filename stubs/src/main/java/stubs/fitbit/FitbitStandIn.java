// Stand-in for Fitbit's sign-in and Web API (Fitbit's servers, which can't be had): a small in-memory HTTP server on a
// free local port doing the OAuth 2.0 authorization-code flow of the app's Fitbit sign-in (app.fitbit.FitbitAuthorizer).
// Its authorize page (GET oauth2/authorize, which the browser opens) stands for the member signing in and allowing the
// scopes asked: it issues a one-time code and redirects to the client's redirect URI with it and the request's state.
// The token endpoint (POST oauth2/token, the client's id in its Basic credentials) exchanges a code it issued, for the
// same client and redirect URI, or a refresh token, for a new Bearer token with the scopes allowed; POST oauth2/revoke
// forgets a token. The app reaches it through its fitbitApiUrl setting; a test plays the browser.
package stubs.fitbit;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class FitbitStandIn implements AutoCloseable {

    /** What a code or a token was issued for. */
    private record Grant(String clientId, String redirectUri, String scope) {
    }

    private final HttpServer server;
    private final Gson gson = new Gson();
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> accessTokens = new HashMap<>();
    private final Map<String, String> accessByRefresh = new HashMap<>();

    private FitbitStandIn(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    public static FitbitStandIn start(int port) throws IOException {
        FitbitStandIn stub = new FitbitStandIn(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0));
        stub.server.start();
        return stub;
    }

    /** The address the app is pointed at, ending with a slash as Retrofit base URLs do. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Whether [accessToken] is one this server issued and has not revoked. */
    public synchronized boolean isValid(String accessToken) {
        return accessTokens.containsKey(accessToken);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String method = exchange.getRequestMethod();
            if (method.equals("GET") && path.equals("/oauth2/authorize")) {
                authorize(exchange, form(exchange.getRequestURI().getRawQuery()));
            } else if (method.equals("POST") && path.equals("/oauth2/token")) {
                Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                token(exchange, body, basicClientId(exchange));
            } else if (method.equals("POST") && path.equals("/oauth2/revoke")) {
                revoke(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).get("token"));
                send(exchange, 200, new JsonObject());
            } else {
                send(exchange, 404, error("not_found", method + " " + path));
            }
        } finally {
            exchange.close();
        }
    }

    /** The member signs in and allows what is asked: a one-time code for the client, sent back to its redirect URI. */
    private synchronized void authorize(HttpExchange exchange, Map<String, String> query) throws IOException {
        String redirectUri = query.get("redirect_uri");
        if (!"code".equals(query.get("response_type")) || redirectUri == null || redirectUri.isEmpty()) {
            send(exchange, 400, error("invalid_request", "response_type code and a redirect_uri are required"));
            return;
        }
        String code = UUID.randomUUID().toString().replace("-", "");
        codes.put(code, new Grant(query.getOrDefault("client_id", ""), redirectUri, query.getOrDefault("scope", "")));
        String location = redirectUri + "?code=" + code
                + (query.containsKey("state") ? "&state=" + URLEncoder.encode(query.get("state"), StandardCharsets.UTF_8) : "");
        exchange.getResponseHeaders().set("Location", location);
        exchange.sendResponseHeaders(302, -1);
    }

    private synchronized void token(HttpExchange exchange, Map<String, String> body, String clientId) throws IOException {
        Grant grant;
        String grantType = body.getOrDefault("grant_type", "");
        if (grantType.equals("authorization_code")) {
            grant = codes.remove(body.getOrDefault("code", ""));
            if (grant == null || !grant.clientId().equals(clientId) || !grant.redirectUri().equals(body.get("redirect_uri"))) {
                send(exchange, 400, error("invalid_grant", "Authorization code invalid: " + body.get("code")));
                return;
            }
        } else if (grantType.equals("refresh_token")) {
            String access = accessByRefresh.remove(body.getOrDefault("refresh_token", ""));
            grant = access == null ? null : accessTokens.remove(access);
            if (grant == null || !grant.clientId().equals(clientId)) {
                send(exchange, 400, error("invalid_grant", "Refresh token invalid: " + body.get("refresh_token")));
                return;
            }
        } else {
            send(exchange, 400, error("unsupported_grant_type", "grant_type " + grantType));
            return;
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, grant);
        accessByRefresh.put(refresh, access);
        JsonObject token = new JsonObject();
        token.addProperty("access_token", access);
        token.addProperty("refresh_token", refresh);
        token.addProperty("user_id", "STAND1N");
        token.addProperty("token_type", "Bearer");
        token.addProperty("scope", grant.scope());
        token.addProperty("expires_in", Integer.parseInt(body.getOrDefault("expires_in", "28800")));
        send(exchange, 200, token);
    }

    private synchronized void revoke(String token) {
        if (token == null) return;
        accessTokens.remove(token);
        String access = accessByRefresh.remove(token);
        if (access != null) accessTokens.remove(access);
        accessByRefresh.values().remove(token);
    }

    /** The client id of the request's Basic credentials ("" without them). */
    private static String basicClientId(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Basic ")) return "";
        String credentials = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = credentials.indexOf(':');
        return colon < 0 ? credentials : credentials.substring(0, colon);
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return values;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            values.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return values;
    }

    /** Fitbit's error answer: success false, with the error's type and message. */
    private static JsonObject error(String type, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("errorType", type);
        error.addProperty("message", message);
        JsonArray errors = new JsonArray();
        errors.add(error);
        JsonObject body = new JsonObject();
        body.add("errors", errors);
        body.addProperty("success", false);
        return body;
    }

    private void send(HttpExchange exchange, int status, JsonObject body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
