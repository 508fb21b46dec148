// The profile settings part of the stand-in backend (StubBackend): per member, the Dawn routines
// (GET and POST v1/dawn/routines), kept first with POST /stub/routines (what the onboarding would
// have set: each routine's title, description, type, time, enabled, allowed_time_range and icon_url)
// and then as the app saves them (each routine's type, time and enabled). Every answer is built from
// what it keeps; GET /stub/routines shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ProfileExtrasStore {

    /** Each member's routines, as GET v1/dawn/routines answers them. */
    private final Map<String, JsonArray> routinesByMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/dawn/routines");
    }

    /** Keeps a member's routines (POST /stub/routines, "routines"); false when there are none. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("routines") || !body.get("routines").isJsonArray()) {
            return false;
        }
        routinesByMember.put(member, body.getAsJsonArray("routines").deepCopy());
        return true;
    }

    /** What is kept for a member, as GET /stub/routines shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("routines", routinesByMember.getOrDefault(member, new JsonArray()).deepCopy());
        return out;
    }

    MindStore.Reply answer(String member, String method, JsonObject body) {
        JsonArray routines = routinesByMember.get(member);
        if (method.equals("GET")) {
            return routines == null ? new MindStore.Reply(404, null) : new MindStore.Reply(200, state(member));
        }
        if (!method.equals("POST")) {
            return new MindStore.Reply(405, null);
        }
        if (routines == null || !body.has("routines") || !body.get("routines").isJsonArray()) {
            return new MindStore.Reply(400, null);
        }
        // Each saved routine updates the kept one of its type; a type the member has not is refused.
        for (JsonElement element : body.getAsJsonArray("routines")) {
            JsonObject saved = element.getAsJsonObject();
            if (!saved.has("type") || !saved.has("time") || !saved.has("enabled")) {
                return new MindStore.Reply(400, null);
            }
            JsonObject kept = null;
            for (JsonElement routine : routines) {
                if (routine.getAsJsonObject().get("type").getAsString().equals(saved.get("type").getAsString())) {
                    kept = routine.getAsJsonObject();
                }
            }
            if (kept == null) {
                return new MindStore.Reply(400, null);
            }
            kept.add("time", saved.get("time"));
            kept.add("enabled", saved.get("enabled"));
        }
        return new MindStore.Reply(200, null);
    }
}
