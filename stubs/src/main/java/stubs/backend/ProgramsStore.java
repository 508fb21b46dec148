// The programs part of the stand-in backend (StubBackend): per member, each program unit's get-started
// page (its image, get-started link, welcome and about-you texts), kept with POST /stub/programs as
// the backend's content, which the app cannot post itself; GET v1/get-started/{unit} answers it.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ProgramsStore {

    /** Each member's get-started pages, by unit. */
    private final Map<String, Map<String, JsonObject>> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.startsWith("/v1/get-started/");
    }

    /** Keeps a unit's get-started page for a member (POST /stub/programs: email, unit, program). */
    boolean keep(String member, JsonObject body) {
        if (!body.has("unit") || !body.has("program") || !body.get("program").isJsonObject()) {
            return false;
        }
        pages(member).put(body.get("unit").getAsString(), body.getAsJsonObject("program").deepCopy());
        return true;
    }

    private Map<String, JsonObject> pages(String member) {
        return byMember.computeIfAbsent(member, key -> new HashMap<>());
    }

    MindStore.Reply answer(String member, String method, String path) {
        String[] parts = path.split("/");
        // GET v1/get-started/{unit}: the unit's page as kept.
        if (method.equals("GET") && parts.length == 4) {
            JsonObject page = pages(member).get(parts[3]);
            return page == null ? new MindStore.Reply(404, null) : new MindStore.Reply(200, page.deepCopy());
        }
        return new MindStore.Reply(404, null);
    }
}
