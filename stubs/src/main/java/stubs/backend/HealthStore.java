// The Health Connect setup part of the stand-in backend (StubBackend): per member, whether the app is
// to offer the Health Connect setup (set with POST /stub/health-setup: email and enabled) and whether
// the app has said the member saw it (POST v1/health/connection-setup-viewed). Member info reports
// both (health_connection_setup_enabled and health_connection_setup_seen); GET /stub/health-setup
// shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class HealthStore {

    private static final class Setup {
        boolean enabled;
        boolean seen;
    }

    private final Map<String, Setup> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/health/connection-setup-viewed") || path.equals("/stub/health-setup");
    }

    private Setup setup(String member) {
        return byMember.computeIfAbsent(member, key -> new Setup());
    }

    /** Sets whether the member is offered the setup (POST /stub/health-setup, "enabled"); false when it is missing. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("enabled")) {
            return false;
        }
        setup(member).enabled = body.get("enabled").getAsBoolean();
        return true;
    }

    /** The member's setup flags, as member info and GET /stub/health-setup show them. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        addTo(member, out);
        return out;
    }

    /** Adds the member's setup flags to a member info answer. */
    void addTo(String member, JsonObject memberInfo) {
        memberInfo.addProperty("health_connection_setup_enabled", setup(member).enabled);
        memberInfo.addProperty("health_connection_setup_seen", setup(member).seen);
    }

    MindStore.Reply answer(String member, String method) {
        if (!method.equals("POST")) {
            return new MindStore.Reply(404, null);
        }
        setup(member).seen = true;
        return new MindStore.Reply(200, null);
    }
}
