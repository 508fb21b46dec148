// The health push part of the stand-in backend (StubBackend): per member, the heart-rate readings the
// wearable sync's health push sends (POST v1/health/heart-rate, a Move member's v1/move/health/heart-rate) and
// the resting heart rates (POST v1/health/resting-heart-rate): data, each a read_date, value, source and
// session_uuid; and the anchors it asks first (GET v1/health/anchors, v1/move/health/anchors): heart_rate and
// resting_heart_rate are the latest read_date kept of each, absent while none is.
// GET /stub/health-push shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class HealthPushStore {

    /** Per kind (heart_rate, resting_heart_rate), per member, the readings in the order they came. */
    private final Map<String, Map<String, JsonArray>> kept = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/health/anchors") || path.equals("/v1/move/health/anchors")
                || path.equals("/v1/health/heart-rate") || path.equals("/v1/move/health/heart-rate")
                || path.equals("/v1/health/resting-heart-rate")
                || path.equals("/stub/health-push");
    }

    private JsonArray readings(String kind, String member) {
        return kept.computeIfAbsent(kind, key -> new HashMap<>()).computeIfAbsent(member, key -> new JsonArray());
    }

    /** What the member's pushes kept, each kind's readings in the order they came, as GET /stub/health-push shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("heart_rate", readings("heart_rate", member).deepCopy());
        out.add("resting_heart_rate", readings("resting_heart_rate", member).deepCopy());
        return out;
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        if (path.endsWith("/anchors") && method.equals("GET")) {
            JsonObject anchors = new JsonObject();
            for (String kind : new String[] {"heart_rate", "resting_heart_rate"}) {
                String latest = null;
                for (JsonElement reading : readings(kind, member)) {
                    String date = reading.getAsJsonObject().get("read_date").getAsString();
                    if (latest == null || date.compareTo(latest) > 0) latest = date;
                }
                if (latest != null) anchors.addProperty(kind, latest);
            }
            return new MindStore.Reply(200, anchors);
        }
        if (path.endsWith("heart-rate") && method.equals("POST")) {
            if (!body.has("data") || !body.get("data").isJsonArray()) {
                return new MindStore.Reply(400, null);
            }
            for (JsonElement item : body.getAsJsonArray("data")) {
                if (!item.isJsonObject() || !item.getAsJsonObject().has("read_date") || !item.getAsJsonObject().has("value")) {
                    return new MindStore.Reply(400, null);
                }
            }
            readings(path.endsWith("/resting-heart-rate") ? "resting_heart_rate" : "heart_rate", member).addAll(body.getAsJsonArray("data"));
            return new MindStore.Reply(200, new JsonObject());
        }
        return new MindStore.Reply(404, null);
    }
}
