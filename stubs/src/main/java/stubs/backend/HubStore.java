// The hub part of the stand-in backend (StubBackend): per member, the hub she may browse (given by a
// test with POST /stub/hub: its programs, each with id, unit, title_text, description_text, eligibility,
// ongoing, status, url_get_started, and its on_call_available, show_learn_more, show_triage and
// kit_not_returned flags), the page of the triage helper (triage_url), the programs she said she is
// interested in (POST v1/program-interest) and her triage requests (POST v1/triage). GET v2/hub answers
// with her hub (no programs while none is kept); GET /stub/hub shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class HubStore {

    private static final class Content {
        /** The hub as GET v2/hub answers it. */
        JsonObject hub = emptyHub();
        /** The page that POST v1/triage hands out (null: no triage helper). */
        String triageUrl;
        /** The units of the programs she is interested in, in the order she said so. */
        final JsonArray interests = new JsonArray();
        /** How many times she asked for the triage helper. */
        int triageRequests;
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers (its /stub/hub way for tests among them). */
    static boolean serves(String path) {
        return path.equals("/v2/hub") || path.equals("/v1/program-interest") || path.equals("/v1/triage")
                || path.equals("/stub/hub");
    }

    private static JsonObject emptyHub() {
        JsonObject hub = new JsonObject();
        hub.add("programs", new JsonArray());
        return hub;
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** Keeps a member's hub (POST /stub/hub: "hub", "triage_url"); false when it gives no hub. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("hub") || !body.get("hub").isJsonObject()) {
            return false;
        }
        content(member).hub = body.getAsJsonObject("hub").deepCopy();
        content(member).triageUrl = body.has("triage_url") ? body.get("triage_url").getAsString() : null;
        return true;
    }

    /** What is kept for a member, as GET /stub/hub shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("hub", content(member).hub.deepCopy());
        out.add("interests", content(member).interests.deepCopy());
        out.addProperty("triage_requests", content(member).triageRequests);
        return out;
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        Content content = content(member);
        if (method.equals("GET") && path.equals("/v2/hub")) {
            return new MindStore.Reply(200, content.hub.deepCopy());
        }
        // POST v1/program-interest: {"id": the program's unit}, one of her hub's programs.
        if (method.equals("POST") && path.equals("/v1/program-interest")) {
            if (body == null || !body.has("id")) {
                return new MindStore.Reply(400, null);
            }
            String unit = body.get("id").getAsString();
            if (!hasProgram(content.hub, unit)) {
                return new MindStore.Reply(404, null);
            }
            if (!content.interests.contains(body.get("id"))) {
                content.interests.add(unit);
            }
            return new MindStore.Reply(201, null);
        }
        // POST v1/triage (no body): the triage helper's page.
        if (method.equals("POST") && path.equals("/v1/triage")) {
            content.triageRequests++;
            if (content.triageUrl == null) {
                return new MindStore.Reply(404, null);
            }
            JsonObject out = new JsonObject();
            out.addProperty("redirect_url", content.triageUrl);
            return new MindStore.Reply(200, out);
        }
        return new MindStore.Reply(404, null);
    }

    private static boolean hasProgram(JsonObject hub, String unit) {
        if (!hub.has("programs") || !hub.get("programs").isJsonArray()) {
            return false;
        }
        for (JsonElement program : hub.getAsJsonArray("programs")) {
            if (program.getAsJsonObject().has("unit") && program.getAsJsonObject().get("unit").getAsString().equals(unit)) {
                return true;
            }
        }
        return false;
    }
}
