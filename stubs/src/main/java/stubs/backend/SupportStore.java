// The support and feedback part of the stand-in backend (StubBackend): per member, the NPS answers
// the app sends (POST v1/nps/submit) and the testimonials (POST v1/testimonial). GET /stub/feedback shows a test
// what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class SupportStore {

    private static final class Content {
        /** The NPS answers, oldest first: recommendation_level, description, origin, allows_feedback_use. */
        final JsonArray nps = new JsonArray();
        /** The testimonials, oldest first: feedback (question and answer pairs), feeling, share_with_support, origin. */
        final JsonArray testimonials = new JsonArray();
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/nps/submit") || path.equals("/v1/testimonial");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** What is kept for a member, as GET /stub/feedback shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("nps", content(member).nps.deepCopy());
        out.add("testimonials", content(member).testimonials.deepCopy());
        return out;
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        Content content = content(member);
        if (method.equals("POST") && path.equals("/v1/nps/submit")) {
            // A level from 0 to 10 is required; the rest is kept as sent.
            if (body == null || !body.has("recommendation_level") || body.get("recommendation_level").isJsonNull()) {
                return new MindStore.Reply(400, null);
            }
            int level = body.get("recommendation_level").getAsInt();
            if (level < 0 || level > 10) {
                return new MindStore.Reply(400, null);
            }
            content.nps.add(body);
            return new MindStore.Reply(200, null);
        }
        if (method.equals("POST") && path.equals("/v1/testimonial")) {
            // The answers are required; the rest is kept as sent.
            if (body == null || !body.has("feedback") || !body.get("feedback").isJsonArray()) {
                return new MindStore.Reply(400, null);
            }
            content.testimonials.add(body);
            return new MindStore.Reply(200, null);
        }
        return new MindStore.Reply(404, null);
    }
}
