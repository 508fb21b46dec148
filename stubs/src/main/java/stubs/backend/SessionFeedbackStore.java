// The Move session feedback part of the stand-in backend (StubBackend): per member, the feedbacks she gave after a
// workout (POST move/v2/feedbacks: her patient id, the type and the payload with the challenge, the rate, the reasons,
// the other text and the session result rated), kept in the order they came. GET /stub/session-feedbacks shows a
// test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class SessionFeedbackStore {

    private static final String PATH = "/move/v2/feedbacks";

    private final Map<String, JsonArray> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals(PATH) || path.equals("/stub/session-feedbacks");
    }

    /** The member's feedbacks, as GET /stub/session-feedbacks shows them. */
    JsonArray list(String member) {
        return byMember.getOrDefault(member, new JsonArray()).deepCopy();
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        if (method.equals("POST") && path.equals(PATH)) {
            if (body == null || !body.has("payload") || !body.get("payload").isJsonObject()) {
                return new MindStore.Reply(400, null);
            }
            JsonObject payload = body.getAsJsonObject("payload");
            if (!payload.has("rate") || !payload.has("session_result_id")) {
                return new MindStore.Reply(400, null);
            }
            byMember.computeIfAbsent(member, key -> new JsonArray()).add(body.deepCopy());
            return new MindStore.Reply(201, null);
        }
        return new MindStore.Reply(404, null);
    }
}
