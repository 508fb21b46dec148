// The health push part of the stand-in backend (StubBackend): per member, what the wearable sync's health push
// sends: heart-rate readings (POST v1/health/heart-rate, a Move member's v1/move/health/heart-rate) and resting heart
// rates (POST v1/health/resting-heart-rate), data each a read_date, value, source and session_uuid; step counts (POST
// v1/health/steps, v1/move/health/steps), data each a from_time, to_time, count and source. The anchors it asks first
// (GET v1/health/anchors, v1/move/health/anchors) are each kind's latest date kept (read_date, to_time), absent while
// none is. GET /stub/health-push shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class HealthPushStore {

    /** The kinds kept, each with the field that dates an entry. */
    private static final String[][] KINDS = {{"heart_rate", "read_date"}, {"resting_heart_rate", "read_date"}, {"steps", "to_time"}};

    /** Per kind, per member, the entries in the order they came. */
    private final Map<String, Map<String, JsonArray>> kept = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/health/anchors") || path.equals("/v1/move/health/anchors")
                || path.equals("/v1/health/heart-rate") || path.equals("/v1/move/health/heart-rate")
                || path.equals("/v1/health/resting-heart-rate")
                || path.equals("/v1/health/steps") || path.equals("/v1/move/health/steps")
                || path.equals("/stub/health-push");
    }

    private JsonArray readings(String kind, String member) {
        return kept.computeIfAbsent(kind, key -> new HashMap<>()).computeIfAbsent(member, key -> new JsonArray());
    }

    /** What the member's pushes kept, each kind's readings in the order they came, as GET /stub/health-push shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        for (String[] kind : KINDS) {
            out.add(kind[0], readings(kind[0], member).deepCopy());
        }
        return out;
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        if (path.endsWith("/anchors") && method.equals("GET")) {
            JsonObject anchors = new JsonObject();
            for (String[] kind : KINDS) {
                String latest = null;
                for (JsonElement entry : readings(kind[0], member)) {
                    String date = entry.getAsJsonObject().get(kind[1]).getAsString();
                    if (latest == null || date.compareTo(latest) > 0) latest = date;
                }
                if (latest != null) anchors.addProperty(kind[0], latest);
            }
            return new MindStore.Reply(200, anchors);
        }
        if (method.equals("POST")) {
            String[] kind = path.endsWith("/resting-heart-rate") ? KINDS[1] : path.endsWith("/steps") ? KINDS[2] : KINDS[0];
            String value = kind == KINDS[2] ? "count" : "value";
            if (!body.has("data") || !body.get("data").isJsonArray()) {
                return new MindStore.Reply(400, null);
            }
            for (JsonElement item : body.getAsJsonArray("data")) {
                if (!item.isJsonObject() || !item.getAsJsonObject().has(kind[1]) || !item.getAsJsonObject().has(value)) {
                    return new MindStore.Reply(400, null);
                }
            }
            readings(kind[0], member).addAll(body.getAsJsonArray("data"));
            return new MindStore.Reply(200, new JsonObject());
        }
        return new MindStore.Reply(404, null);
    }
}
