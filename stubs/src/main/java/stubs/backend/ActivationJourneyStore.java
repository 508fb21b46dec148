// The activation-journey part of the stand-in backend (StubBackend): per member, the journey kept with
// POST /stub/activation-journey (its pt_info with the PT's video_url, intake_specialist, onboarding_call_date,
// program, kit and streaks, as GET v1/activation-journey answers it; none kept answers 404) and what the app
// reports of it: the journey viewed (PATCH v1/activation-journey/viewed), the PT's video watched (PATCH
// v1/activation-journey/pt-video-watched) and the kit video viewed (PUT v1/user/info/kit-video-viewed).
// GET /stub/activation-journey shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ActivationJourneyStore {

    private static final class Content {
        /** The journey as GET v1/activation-journey answers it (null until kept). */
        JsonObject journey;
        boolean viewed;
        boolean ptVideoWatched;
        boolean kitVideoViewed;
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/activation-journey") || path.equals("/v1/activation-journey/viewed")
                || path.equals("/v1/activation-journey/pt-video-watched") || path.equals("/v1/user/info/kit-video-viewed")
                || path.equals("/stub/activation-journey");
    }

    /** Keeps a member's journey (POST /stub/activation-journey, its "journey"); false when there is none. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("journey") || !body.get("journey").isJsonObject()) {
            return false;
        }
        content(member).journey = body.getAsJsonObject("journey").deepCopy();
        return true;
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** What is kept for a member, as GET /stub/activation-journey shows it. */
    JsonObject state(String member) {
        Content content = content(member);
        JsonObject out = new JsonObject();
        out.addProperty("viewed", content.viewed);
        out.addProperty("pt_video_watched", content.ptVideoWatched);
        out.addProperty("kit_video_viewed", content.kitVideoViewed);
        return out;
    }

    MindStore.Reply answer(String member, String method, String path) {
        Content content = content(member);
        if (method.equals("GET") && path.equals("/v1/activation-journey")) {
            return content.journey == null ? new MindStore.Reply(404, null) : new MindStore.Reply(200, content.journey.deepCopy());
        }
        if (content.journey == null) {
            return new MindStore.Reply(404, null);
        }
        if (method.equals("PATCH") && path.equals("/v1/activation-journey/viewed")) {
            content.viewed = true;
            return new MindStore.Reply(200, new JsonObject());
        }
        if (method.equals("PATCH") && path.equals("/v1/activation-journey/pt-video-watched")) {
            content.ptVideoWatched = true;
            return new MindStore.Reply(200, new JsonObject());
        }
        if (method.equals("PUT") && path.equals("/v1/user/info/kit-video-viewed")) {
            content.kitVideoViewed = true;
            return new MindStore.Reply(200, new JsonObject());
        }
        return new MindStore.Reply(404, null);
    }
}
