// The onboarding part of the stand-in backend (StubBackend): per member, the onboardings the app may show
// (its pages before and after a workout, as the server gives them: before_workout and after_workout, each page
// with its rive animations, cta copy and action, page key and progress). POST /stub/onboarding keeps one:
// email, type (move, precision_care or kit_arrival, with kit) and onboarding. GET move/v1/onboarding,
// move/v1/precision_care_onboarding and move/v1/kit_arrival_onboarding?kit= answer the kept one, or no content
// when none is kept.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class OnboardingStore {

    private static final String MOVE = "/move/v1/onboarding";
    private static final String PRECISION_CARE = "/move/v1/precision_care_onboarding";
    private static final String KIT_ARRIVAL = "/move/v1/kit_arrival_onboarding";

    /** Each member's onboardings by their kind: move, precision_care, or kit_arrival:KIT. */
    private final Map<String, Map<String, JsonObject>> byMember = new HashMap<>();

    /** True for the paths this store answers, its /stub/onboarding included. */
    static boolean serves(String path) {
        return path.equals(MOVE) || path.equals(PRECISION_CARE) || path.equals(KIT_ARRIVAL) || path.equals("/stub/onboarding");
    }

    /** Keeps a member's onboarding of the body's type (POST /stub/onboarding); false when type or onboarding lacks. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("type") || !body.has("onboarding") || !body.get("onboarding").isJsonObject()) {
            return false;
        }
        String type = body.get("type").getAsString();
        String kind = type.equals("kit_arrival") && body.has("kit") ? type + ":" + body.get("kit").getAsString() : type;
        byMember.computeIfAbsent(member, key -> new HashMap<>()).put(kind, body.getAsJsonObject("onboarding").deepCopy());
        return true;
    }

    /** The answer to a GET of one of the three onboardings; kit is the kit_arrival call's query. */
    MindStore.Reply answer(String member, String method, String path, String kit) {
        if (!method.equals("GET")) {
            return new MindStore.Reply(405, null);
        }
        String kind = path.equals(MOVE) ? "move" : path.equals(PRECISION_CARE) ? "precision_care" : "kit_arrival:" + kit;
        JsonObject onboarding = byMember.getOrDefault(member, Map.of()).get(kind);
        return onboarding == null ? new MindStore.Reply(204, null) : new MindStore.Reply(200, onboarding.deepCopy());
    }
}
