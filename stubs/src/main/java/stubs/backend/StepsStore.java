// The steps part of the stand-in backend (StubBackend): per member, the daily step counts the app's
// steps sync sends (POST v1/step-counts: data, each a date and its steps), one count a day, a day sent
// again taking the newer count. GET /stub/steps shows a test what is kept, POST /stub/steps keeps days synced
// before (email, days: date to steps); the member's last synced day is what v4/me answers as step_count.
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

    /** Keeps days synced before (POST /stub/steps: days, each date to its steps); false without days. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("days") || !body.get("days").isJsonObject()) {
            return false;
        }
        body.getAsJsonObject("days").entrySet().forEach(day -> days(member).put(day.getKey(), day.getValue().getAsInt()));
        return true;
    }

    /** The member's step_count as v4/me answers it: the last synced day; null while no day is kept. */
    JsonObject stepCount(String member) {
        if (days(member).isEmpty()) {
            return null;
        }
        JsonObject out = new JsonObject();
        out.addProperty("last_sync_data", days(member).lastKey());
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
