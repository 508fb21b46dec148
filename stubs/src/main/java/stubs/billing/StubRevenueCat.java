// Stand-in for RevenueCat's servers and the store behind them (billing can't be had): a small in-memory HTTP server
// on a free local port that the served RevenueCat client reaches through its proxy setting (StubBackend sets it).
// It answers the calls the client makes with what it keeps: the offering and its products that a test posts
// (POST /stub/revenuecat on the stub backend), and each member's entitlements, which are none (unpaid) until a test
// grants one (POST /stub/revenuecat/entitlement). A purchase posted by the client is refused: it grants nothing.
package stubs.billing;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.HashMap;
import java.util.Map;

public final class StubRevenueCat implements AutoCloseable {
    /** The key of the client's simulated store, which takes its products from this server instead of Play billing. */
    public static final String API_KEY = "test_guarda_stub";

    private final HttpServer server;
    private final Gson gson = new Gson();
    /** The offering every member is shown (identifier, description, packages: identifier and product), as posted. */
    private JsonObject offering;
    /** The offering's products by id (identifier, title, price_micros, currency, period, trial_period), as posted. */
    private final Map<String, JsonObject> products = new HashMap<>();
    /** Each member's granted entitlements by app user id: entitlement id to its product and expiry. */
    private final Map<String, JsonObject> entitlements = new HashMap<>();
    /** The purchases the client posted and that were refused, in order. */
    private final JsonArray refusedPurchases = new JsonArray();

    private StubRevenueCat(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
    }

    public static StubRevenueCat start() throws IOException {
        StubRevenueCat stub = new StubRevenueCat(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0));
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    /** Keeps the offering and its products: {"identifier", "description", "packages": [{"identifier", "product"}], "products": [...]}. */
    public synchronized JsonObject setOffering(JsonObject body) {
        offering = body.deepCopy();
        products.clear();
        for (var product : body.getAsJsonArray("products")) {
            products.put(product.getAsJsonObject().get("identifier").getAsString(), product.getAsJsonObject());
        }
        return offering;
    }

    /** Grants a member an entitlement: {"app_user_id", "entitlement", "product", "expires" (ISO instant)}. */
    public synchronized JsonObject grant(JsonObject body) {
        JsonObject granted = new JsonObject();
        granted.addProperty("product", body.get("product").getAsString());
        granted.addProperty("expires", body.get("expires").getAsString());
        entitlements.computeIfAbsent(body.get("app_user_id").getAsString(), id -> new JsonObject())
                .add(body.get("entitlement").getAsString(), granted);
        return granted;
    }

    /** The purchases refused so far. */
    public synchronized JsonArray refusedPurchases() {
        return refusedPurchases.deepCopy();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        int status = 200;
        JsonObject out;
        synchronized (this) {
            if (method.equals("GET") && path.matches("/v1/subscribers/[^/]+")) {
                out = customerInfo(decode(path.substring("/v1/subscribers/".length())));
            } else if (method.equals("GET") && path.matches("/v1/subscribers/[^/]+/offerings")) {
                out = offerings();
            } else if (method.equals("GET") && path.equals("/v1/product_entitlement_mapping")) {
                out = new JsonObject();
                out.add("product_entitlement_mapping", new JsonObject());
            } else if (method.equals("GET") && path.matches("/rcbilling/v1/subscribers/[^/]+/products")) {
                out = productDetails(exchange.getRequestURI().getRawQuery());
            } else if (method.equals("POST") && path.equals("/v1/receipts")) {
                // The store is a stand-in: it takes no payment, so a purchase is refused and grants nothing.
                refusedPurchases.add(JsonParser.parseString(
                        new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
                status = 403;
                out = new JsonObject();
                out.addProperty("code", 7231);
                out.addProperty("message", "The store takes no payment: the purchase is refused.");
            } else if (method.equals("POST")) {
                // Attributes, diagnostics and paywall events: taken and not kept.
                exchange.getRequestBody().readAllBytes();
                out = new JsonObject();
            } else {
                status = 404;
                out = new JsonObject();
                out.addProperty("message", "not found: " + path);
            }
        }
        byte[] bytes = gson.toJson(out).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
        exchange.close();
    }

    /** The member's customer info: her granted entitlements (none unless a test granted one) and their subscriptions. */
    private JsonObject customerInfo(String appUserId) {
        Instant now = Instant.now();
        JsonObject granted = entitlements.getOrDefault(appUserId, new JsonObject());
        JsonObject entitlementsOut = new JsonObject();
        JsonObject subscriptions = new JsonObject();
        for (String id : granted.keySet()) {
            JsonObject entitlement = granted.getAsJsonObject(id);
            String product = entitlement.get("product").getAsString();
            JsonObject out = new JsonObject();
            out.addProperty("product_identifier", product);
            out.addProperty("purchase_date", now.toString());
            out.addProperty("expires_date", entitlement.get("expires").getAsString());
            entitlementsOut.add(id, out);
            JsonObject subscription = new JsonObject();
            subscription.addProperty("purchase_date", now.toString());
            subscription.addProperty("original_purchase_date", now.toString());
            subscription.addProperty("expires_date", entitlement.get("expires").getAsString());
            subscription.addProperty("period_type", "normal");
            subscription.addProperty("store", "test_store");
            subscription.addProperty("is_sandbox", true);
            subscriptions.add(product, subscription);
        }
        JsonObject subscriber = new JsonObject();
        subscriber.addProperty("original_app_user_id", appUserId);
        subscriber.addProperty("first_seen", now.toString());
        subscriber.add("entitlements", entitlementsOut);
        subscriber.add("subscriptions", subscriptions);
        subscriber.add("non_subscriptions", new JsonObject());
        subscriber.add("other_purchases", new JsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("request_date", now.toString());
        out.addProperty("request_date_ms", now.toEpochMilli());
        out.add("subscriber", subscriber);
        return out;
    }

    /** The kept offering as the current one (none while no offering is kept). */
    private JsonObject offerings() {
        JsonObject out = new JsonObject();
        JsonArray list = new JsonArray();
        if (offering != null) {
            JsonObject kept = new JsonObject();
            kept.addProperty("identifier", offering.get("identifier").getAsString());
            kept.addProperty("description", offering.get("description").getAsString());
            JsonArray packages = new JsonArray();
            for (var item : offering.getAsJsonArray("packages")) {
                JsonObject pack = new JsonObject();
                pack.addProperty("identifier", item.getAsJsonObject().get("identifier").getAsString());
                pack.addProperty("platform_product_identifier", item.getAsJsonObject().get("product").getAsString());
                packages.add(pack);
            }
            kept.add("packages", packages);
            list.add(kept);
            out.addProperty("current_offering_id", offering.get("identifier").getAsString());
        }
        out.add("offerings", list);
        return out;
    }

    /** The kept products that the query's ids name, as the simulated store reads them. */
    private JsonObject productDetails(String query) {
        JsonArray details = new JsonArray();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] parts = pair.split("=", 2);
            JsonObject product = parts.length == 2 && parts[0].equals("id") ? products.get(decode(parts[1])) : null;
            if (product == null) continue;
            JsonObject price = new JsonObject();
            price.addProperty("amount_micros", product.get("price_micros").getAsLong());
            price.addProperty("currency", product.get("currency").getAsString());
            JsonObject base = new JsonObject();
            base.addProperty("period_duration", product.get("period").getAsString());
            base.add("price", price);
            JsonObject option = new JsonObject();
            option.add("base", base);
            if (product.has("trial_period")) {
                JsonObject trial = new JsonObject();
                trial.addProperty("period_duration", product.get("trial_period").getAsString());
                trial.addProperty("cycle_count", 1);
                option.add("trial", trial);
            }
            JsonObject options = new JsonObject();
            options.add("base", option);
            JsonObject detail = new JsonObject();
            detail.addProperty("identifier", product.get("identifier").getAsString());
            detail.addProperty("product_type", "subscription");
            detail.addProperty("title", product.get("title").getAsString());
            detail.addProperty("default_purchase_option_id", "base");
            detail.add("purchase_options", options);
            details.add(detail);
        }
        JsonObject out = new JsonObject();
        out.add("product_details", details);
        return out;
    }

    private static String decode(String value) {
        return URLDecoder.decode(value, StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
