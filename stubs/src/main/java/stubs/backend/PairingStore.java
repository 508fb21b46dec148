// The device pairing part of the stand-in backend (StubBackend): per member, the component her program
// comes with (its component_type and component_version, kept with POST /stub/program-component as the
// backend's content, which the app cannot post itself); GET v1/programs/{program_uuid}/component
// answers it, 404 while none is kept. The wearable the app says a member paired (POST v1/pair-device, its
// wearable_type) is kept until she unpairs it (PUT v1/pair-device); GET /stub/pair-device shows it.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class PairingStore {

    /** Each member's program component. */
    private final Map<String, JsonObject> byMember = new HashMap<>();

    /** Each member's paired wearable, as the app posted it. */
    private final Map<String, JsonObject> pairedByMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/stub/program-component") || path.startsWith("/v1/programs/") && path.endsWith("/component")
                || path.equals("/v1/pair-device") || path.equals("/stub/pair-device");
    }

    /** Keeps a member's program component (POST /stub/program-component: email, component); false without one. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("component") || !body.get("component").isJsonObject()) {
            return false;
        }
        byMember.put(member, body.getAsJsonObject("component").deepCopy());
        return true;
    }

    /** A member's paired wearable (GET /stub/pair-device): paired, with its wearable_type while one is kept. */
    JsonObject paired(String member) {
        JsonObject state = new JsonObject();
        JsonObject device = pairedByMember.get(member);
        state.addProperty("paired", device != null);
        if (device != null) {
            state.add("wearable_type", device.get("wearable_type"));
        }
        return state;
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        if (path.equals("/v1/pair-device")) {
            if (method.equals("POST") && body != null && body.has("wearable_type")) {
                pairedByMember.put(member, body.deepCopy());
                return new MindStore.Reply(200, new JsonObject());
            }
            if (method.equals("PUT")) {
                pairedByMember.remove(member);
                return new MindStore.Reply(200, new JsonObject());
            }
            return new MindStore.Reply(400, new JsonObject());
        }
        JsonObject component = byMember.get(member);
        if (!method.equals("GET") || component == null) {
            return new MindStore.Reply(404, null);
        }
        return new MindStore.Reply(200, component.deepCopy());
    }
}
