// The steps part of the stand-in backend (StubBackend): per member, the daily step counts the app's
// steps sync sends (POST v1/step-counts: data, each a date and its steps), one count a day, a day sent
// again taking the newer count. GET /stub/steps shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

final class StepsStore {

    private final Map<String, TreeMap<String, Integer>> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/step-counts");
    }

    private TreeMap<String, Integer> days(String member) {
        return byMember.computeIfAbsent(member, key -> new TreeMap<>());
    }

    /** The member's step counts by day (yyyy-MM-dd), oldest first, as GET /stub/steps shows them. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        days(member).forEach(out::addProperty);
        return out;
    }

    MindStore.Reply answer(String member, String method, JsonObject body) {
        if (!method.equals("POST")) {
            return new MindStore.Reply(404, null);
        }
        if (!body.has("data") || !body.get("data").isJsonArray()) {
            return new MindStore.Reply(400, null);
        }
        for (JsonElement item : body.getAsJsonArray("data")) {
            JsonObject day = item.getAsJsonObject();
            if (!day.has("date") || !day.has("steps")) {
                return new MindStore.Reply(400, null);
            }
        }
        for (JsonElement item : body.getAsJsonArray("data")) {
            JsonObject day = item.getAsJsonObject();
            days(member).put(day.get("date").getAsString(), day.get("steps").getAsInt());
        }
        return new MindStore.Reply(200, new JsonObject());
    }
}
