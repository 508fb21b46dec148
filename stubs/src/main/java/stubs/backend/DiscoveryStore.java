// The Move discovery part of the stand-in backend (StubBackend): per member, her trainer (kept with POST
// /stub/discovery, answered by GET move/v1/trainer) and whether the app reported her discovery checklist
// completed (POST move/v1/discovery/completed, accepted the first time). GET /stub/discovery shows a test
// what is kept.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class DiscoveryStore {

    private static final class Content {
        /** The trainer as GET move/v1/trainer answers it (null until kept). */
        JsonObject trainer;
        /** How many times the completion was reported. */
        int completions;
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/move/v1/trainer") || path.equals("/move/v1/discovery/completed") || path.equals("/stub/discovery");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** Keeps a member's trainer (POST /stub/discovery: email and trainer). */
    void keep(String member, JsonObject body) {
        if (body.has("trainer") && body.get("trainer").isJsonObject()) {
            content(member).trainer = body.getAsJsonObject("trainer").deepCopy();
        }
    }

    /** What is kept for a member, as GET /stub/discovery shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.addProperty("completions", content(member).completions);
        return out;
    }

    MindStore.Reply answer(String member, String method, String path) {
        Content content = content(member);
        if (method.equals("GET") && path.equals("/move/v1/trainer")) {
            return content.trainer == null ? new MindStore.Reply(404, null) : new MindStore.Reply(200, content.trainer.deepCopy());
        }
        if (method.equals("POST") && path.equals("/move/v1/discovery/completed")) {
            content.completions++;
            JsonObject data = new JsonObject();
            // Only the first report is accepted: the plan is prescribed once.
            data.addProperty("accepted", content.completions == 1);
            JsonObject out = new JsonObject();
            out.add("data", data);
            return new MindStore.Reply(200, out);
        }
        return new MindStore.Reply(404, null);
    }
}
