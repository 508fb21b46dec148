// The streaks part of the stand-in backend (StubBackend): per member, her streaks activation (given
// by a test with POST /stub/streaks, as the program's own rules that make one are the real backend's),
// the countdown start the app posts, the pages of a reward earned, a streak lost and the content
// flows, the streak events the app triggers and the pages it reports as viewed. Every answer is built
// from what it keeps; GET /stub/streaks shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

final class StreaksStore {

    /** An answer: its HTTP status and JSON body (null for none). */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private static final class Content {
        /** The activation (type, title, title_suffix, subtitle, description, time_config, start_date, end_date), or null. */
        JsonObject activation;
        /** The pages of a reward earned and of a streak lost ({screen_title, pages}), or null. */
        JsonObject rewardEarned;
        JsonObject streakLost;
        /** The content flows by state ({screen_title, pages}). */
        final JsonObject contentFlows = new JsonObject();
        /** The streak events the app triggered, and the member configs it put. */
        final JsonArray triggers = new JsonArray();
        final JsonObject memberConfigs = new JsonObject();
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.startsWith("/v1/streaks/") || path.startsWith("/v2/streaks/") || path.startsWith("/thrive/v1/streaks/")
                || path.equals("/move/v1/streak-trigger") || path.equals("/v1/member-configs");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** Keeps what POST /stub/streaks gives: activation, reward_earned, streak_lost, content_flows (by state). */
    void keep(String member, JsonObject body) {
        Content content = content(member);
        if (body.has("activation")) {
            content.activation = body.getAsJsonObject("activation").deepCopy();
        }
        if (body.has("reward_earned")) {
            content.rewardEarned = body.getAsJsonObject("reward_earned").deepCopy();
        }
        if (body.has("streak_lost")) {
            content.streakLost = body.getAsJsonObject("streak_lost").deepCopy();
        }
        if (body.has("content_flows")) {
            for (Map.Entry<String, JsonElement> flow : body.getAsJsonObject("content_flows").entrySet()) {
                content.contentFlows.add(flow.getKey(), flow.getValue().deepCopy());
            }
        }
    }

    /** What is kept for a member, as GET /stub/streaks shows it. */
    JsonObject state(String member) {
        Content content = content(member);
        JsonObject out = new JsonObject();
        if (content.activation != null) {
            out.add("activation", content.activation.deepCopy());
        }
        out.add("triggers", content.triggers.deepCopy());
        out.add("member_configs", content.memberConfigs.deepCopy());
        return out;
    }

    Reply answer(String member, String method, String path, JsonObject body, Map<String, String> query) {
        Content content = content(member);
        if (method.equals("GET") && path.equals("/v1/streaks/activation-info")) {
            return content.activation == null ? new Reply(404, null) : new Reply(200, content.activation.deepCopy());
        }
        if (method.equals("POST") && path.equals("/v1/streaks/activation/startcountdown")) {
            // The countdown runs from the start the app gives for the activation's time_config hours.
            if (content.activation == null) {
                return new Reply(404, null);
            }
            if (body == null || !body.has("start_date")) {
                return new Reply(400, null);
            }
            String start = body.get("start_date").getAsString();
            Instant startInstant;
            try {
                startInstant = Instant.parse(start);
            } catch (DateTimeParseException e) {
                return new Reply(400, null);
            }
            int hours = content.activation.has("time_config") ? content.activation.get("time_config").getAsInt() : 0;
            content.activation.addProperty("start_date", start);
            content.activation.addProperty("end_date", startInstant.plus(hours, ChronoUnit.HOURS).toString());
            return new Reply(200, null);
        }
        if (method.equals("GET") && path.equals("/v2/streaks/reward-earned")) {
            return pages("reward_earned", content.rewardEarned);
        }
        if (method.equals("GET") && path.equals("/v1/streaks/lost-info")) {
            return pages("streak_lost", content.streakLost);
        }
        if (method.equals("GET") && path.equals("/thrive/v1/streaks/content-flows")) {
            String state = query.get("state");
            return state == null || !content.contentFlows.has(state) ? new Reply(404, null)
                    : pages("data", content.contentFlows.getAsJsonObject(state));
        }
        if (method.equals("POST") && path.equals("/move/v1/streak-trigger")) {
            // The event is kept; a reward earned or a streak lost that is kept and not yet seen is announced.
            if (body == null || !body.has("type")) {
                return new Reply(400, null);
            }
            content.triggers.add(body.deepCopy());
            JsonObject out = new JsonObject();
            out.addProperty("show_reward_earned", content.rewardEarned != null);
            out.addProperty("show_streak_lost", content.streakLost != null);
            out.addProperty("streaks_unlocked", content.activation != null && content.activation.has("start_date"));
            return new Reply(200, out);
        }
        if (method.equals("PUT") && path.equals("/v1/member-configs")) {
            if (body == null) {
                return new Reply(400, null);
            }
            for (Map.Entry<String, JsonElement> config : body.entrySet()) {
                content.memberConfigs.add(config.getKey(), config.getValue().deepCopy());
            }
            return new Reply(200, null);
        }
        return new Reply(404, null);
    }

    private static Reply pages(String key, JsonObject kept) {
        if (kept == null) {
            return new Reply(404, null);
        }
        JsonObject out = new JsonObject();
        out.add(key, kept.deepCopy());
        return new Reply(200, out);
    }
}
