// The Move favourite sessions part of the stand-in backend (StubBackend): per member, the sessions she marked as
// favourites (POST move/v1/session-favorites with a session_key, the internal name of one of her workouts kept with
// POST /stub/workouts), listed with the workout's name, type, focus and duration (GET) and taken off again
// (DELETE move/v1/session-favorites/{session_key}). GET /stub/session-favorites shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class FavoritesStore {

    private static final String PATH = "/move/v1/session-favorites";

    /** Each member's favourites by session key, in the order she added them. */
    private final Map<String, Map<String, JsonObject>> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals(PATH) || path.startsWith(PATH + "/") || path.equals("/stub/session-favorites");
    }

    private Map<String, JsonObject> favorites(String member) {
        return byMember.computeIfAbsent(member, key -> new LinkedHashMap<>());
    }

    /** The member's favourites as GET move/v1/session-favorites lists them. */
    JsonArray list(String member) {
        JsonArray out = new JsonArray();
        favorites(member).values().forEach(favorite -> out.add(favorite.deepCopy()));
        return out;
    }

    /** [workouts]: the member's workouts, as kept with POST /stub/workouts. */
    MindStore.Reply answer(String member, String method, String path, JsonObject body, Collection<JsonObject> workouts) {
        if (method.equals("GET") && path.equals(PATH)) {
            return new MindStore.Reply(200, list(member));
        }
        if (method.equals("POST") && path.equals(PATH)) {
            JsonElement key = body == null ? null : body.get("session_key");
            if (key == null || !key.isJsonPrimitive()) {
                return new MindStore.Reply(400, null);
            }
            for (JsonObject workout : workouts) {
                if (key.getAsString().equals(text(workout, "internal_name"))) {
                    JsonObject favorite = new JsonObject();
                    favorite.addProperty("key", key.getAsString());
                    favorite.addProperty("name", text(workout, "name"));
                    favorite.addProperty("type", text(workout, "category"));
                    favorite.addProperty("focus", text(workout, "focus"));
                    favorite.addProperty("duration", workout.has("approx_time_in_min") ? workout.get("approx_time_in_min").getAsInt() * 60 : 0);
                    favorites(member).put(key.getAsString(), favorite);
                    return new MindStore.Reply(201, null);
                }
            }
            return new MindStore.Reply(404, null);
        }
        if (method.equals("DELETE") && path.startsWith(PATH + "/")) {
            return favorites(member).remove(path.substring(PATH.length() + 1)) == null ? new MindStore.Reply(404, null)
                    : new MindStore.Reply(204, null);
        }
        return new MindStore.Reply(404, null);
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
