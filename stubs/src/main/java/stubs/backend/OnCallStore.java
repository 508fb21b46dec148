// The on-call part of the stand-in backend (StubBackend): per member, the ratings of her on-call
// conversations (POST v2/prevention/on-call/feedback) and her dismissals of the rating
// (PUT v1/prevention/on-call/feedback/dismiss). GET /stub/on-call shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class OnCallStore {

    private static final class Content {
        /** The ratings, oldest first: stars and the two medical-assistance answers, as sent. */
        final JsonArray feedback = new JsonArray();
        int dismissals;
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v2/prevention/on-call/feedback") || path.equals("/v1/prevention/on-call/feedback/dismiss");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** What is kept for a member, as GET /stub/on-call shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("feedback", content(member).feedback.deepCopy());
        out.addProperty("dismissals", content(member).dismissals);
        return out;
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        Content content = content(member);
        if (method.equals("POST") && path.equals("/v2/prevention/on-call/feedback")) {
            // A rating of 1 to 5 stars is required; the answers are kept as sent.
            if (body == null || !body.has("stars") || body.get("stars").isJsonNull()) {
                return new MindStore.Reply(400, null);
            }
            int stars = body.get("stars").getAsInt();
            if (stars < 1 || stars > 5) {
                return new MindStore.Reply(400, null);
            }
            content.feedback.add(body);
            return new MindStore.Reply(200, null);
        }
        if (method.equals("PUT") && path.equals("/v1/prevention/on-call/feedback/dismiss")) {
            content.dismissals++;
            return new MindStore.Reply(200, null);
        }
        return new MindStore.Reply(404, null);
    }
}
