// The personal goals part of the stand-in backend (StubBackend): a member's personal goals are the
// "personal_goals" section of her home feed (kept with POST /stub/home, answered by v5/homepage);
// POST v3/personal-goals/mark sets each named goal's is_achieved there, so the feed answers the
// goals as marked, and keeps every mark in the order it came (GET /stub/goals shows them).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class GoalsStore {

    /** The marks posted per member, in the order they came. */
    private final Map<String, JsonArray> marks = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v3/personal-goals/mark");
    }

    /** What is kept for a member, as GET /stub/goals shows it: her marks. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("marks", marks.computeIfAbsent(member, key -> new JsonArray()).deepCopy());
        return out;
    }

    /**
     * POST v3/personal-goals/mark: goals, each with goal_id and is_achieved; every goal named must be one of the
     * member's personal goals (the home feed's personal_goals section, homeSections).
     */
    MindStore.Reply answer(String member, JsonObject homeSections, String method, JsonObject body) {
        if (!method.equals("POST")) {
            return new MindStore.Reply(405, null);
        }
        if (body == null || !body.has("goals") || !body.get("goals").isJsonArray()) {
            return new MindStore.Reply(400, null);
        }
        JsonArray kept = homeSections.has("personal_goals") && homeSections.getAsJsonObject("personal_goals").has("goals")
                ? homeSections.getAsJsonObject("personal_goals").getAsJsonArray("goals") : new JsonArray();
        Map<String, JsonObject> byId = new HashMap<>();
        for (JsonElement goal : kept) {
            byId.put(goal.getAsJsonObject().get("goal_id").getAsString(), goal.getAsJsonObject());
        }
        for (JsonElement mark : body.getAsJsonArray("goals")) {
            JsonObject m = mark.getAsJsonObject();
            if (!m.has("goal_id") || !m.has("is_achieved") || !byId.containsKey(m.get("goal_id").getAsString())) {
                return new MindStore.Reply(404, null);
            }
        }
        for (JsonElement mark : body.getAsJsonArray("goals")) {
            JsonObject m = mark.getAsJsonObject();
            byId.get(m.get("goal_id").getAsString()).addProperty("is_achieved", m.get("is_achieved").getAsBoolean());
            marks.computeIfAbsent(member, key -> new JsonArray()).add(m.deepCopy());
        }
        return new MindStore.Reply(200, new JsonObject());
    }
}
