// The badges' assignment part of the stand-in backend (StubBackend): per member, the badges the app
// assigns her (POST v2/badges/assign, by key), each kept once in the order first assigned. GET
// /stub/badge-assignments shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.HashMap;
import java.util.Map;

final class BadgesStore {

    private final Map<String, JsonArray> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v2/badges/assign") || path.equals("/stub/badge-assignments");
    }

    private JsonArray assigned(String member) {
        return byMember.computeIfAbsent(member, key -> new JsonArray());
    }

    /** What is kept for a member, as GET /stub/badge-assignments shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("assigned", assigned(member).deepCopy());
        return out;
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        if (!method.equals("POST") || !path.equals("/v2/badges/assign")) {
            return new MindStore.Reply(404, null);
        }
        JsonElement key = body == null ? null : body.get("badge_key");
        if (key == null || !key.isJsonPrimitive() || key.getAsString().isEmpty()) {
            return new MindStore.Reply(400, null);
        }
        JsonPrimitive badge = new JsonPrimitive(key.getAsString());
        if (!assigned(member).contains(badge)) {
            assigned(member).add(badge);
        }
        return new MindStore.Reply(200, null);
    }
}
