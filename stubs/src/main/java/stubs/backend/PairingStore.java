// The device pairing part of the stand-in backend (StubBackend): per member, the component her program
// comes with (its component_type and component_version, kept with POST /stub/program-component as the
// backend's content, which the app cannot post itself); GET v1/programs/{program_uuid}/component
// answers it, 404 while none is kept.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class PairingStore {

    /** Each member's program component. */
    private final Map<String, JsonObject> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/stub/program-component") || path.startsWith("/v1/programs/") && path.endsWith("/component");
    }

    /** Keeps a member's program component (POST /stub/program-component: email, component); false without one. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("component") || !body.get("component").isJsonObject()) {
            return false;
        }
        byMember.put(member, body.getAsJsonObject("component").deepCopy());
        return true;
    }

    MindStore.Reply answer(String member, String method) {
        JsonObject component = byMember.get(member);
        if (!method.equals("GET") || component == null) {
            return new MindStore.Reply(404, null);
        }
        return new MindStore.Reply(200, component.deepCopy());
    }
}
