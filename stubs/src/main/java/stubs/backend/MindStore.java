// The mind and CBT part of the stand-in backend (StubBackend): per member, what the app reports of
// the CBT lessons it plays (what was watched of a session, and that it is done), the feedbacks it
// sends (a session's rating, POST v2/feedbacks), and the member's mind prescription (kept with POST
// /stub/mind: its areas, their activities and each activity's details, which the AI chat's activity
// cards open through GET v1/screens/activity/{uuid}), the session results posted for
// its activities (which complete them) and the mood pulses given. Every answer is built from what it
// keeps; GET /stub/mind shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class MindStore {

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
        /** The CBT sessions the app reported on, by session id: meta (the last metadata sent) and done. */
        final JsonObject cbtSessions = new JsonObject();
        /** The feedbacks sent (POST v2/feedbacks), in the order they came. */
        final JsonArray feedbacks = new JsonArray();
        /** The mind prescription: prescription_uuid, info and areas, each activity with its details (null until kept). */
        JsonObject prescription;
        /** The session results posted, in order: activity_uuid, prescription_uuid (when given) and the body. */
        final JsonArray sessionResults = new JsonArray();
        /** The mood pulses posted, in order, as sent. */
        final JsonArray moodPulses = new JsonArray();
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.startsWith("/v1/cbt/") || path.equals("/v2/feedbacks") || path.startsWith("/v2/mind/") || path.startsWith("/v1/mind/")
                || path.startsWith("/v1/screens/activity/");
    }

    /**
     * Keeps a member's mind prescription (POST /stub/mind): prescription_uuid, info and areas, each area's
     * activities as the list shows them, each with its "details" (what the activity's details answer).
     */
    void keep(String member, JsonObject body) {
        content(member).prescription = body.deepCopy();
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** What is kept for a member, as GET /stub/mind shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("cbt_sessions", content(member).cbtSessions.deepCopy());
        out.add("feedbacks", content(member).feedbacks.deepCopy());
        out.add("session_results", content(member).sessionResults.deepCopy());
        out.add("mood_pulses", content(member).moodPulses.deepCopy());
        return out;
    }

    Reply answer(String member, String method, String path, JsonObject body) {
        Content content = content(member);
        String[] parts = path.split("/");
        // POST v2/feedbacks: a list of feedbacks, each with its uuid, date and type.
        if (method.equals("POST") && path.equals("/v2/feedbacks")) {
            if (!body.has("items") || !body.get("items").isJsonArray()) {
                return new Reply(400, null);
            }
            for (JsonElement item : body.getAsJsonArray("items")) {
                JsonObject feedback = item.getAsJsonObject();
                if (!feedback.has("uuid") || !feedback.has("date") || !feedback.has("type")) {
                    return new Reply(400, null);
                }
            }
            content.feedbacks.addAll(body.getAsJsonArray("items"));
            return new Reply(201, null);
        }
        // PUT v1/cbt/sessions/{sessionId}/meta (start_timestamp, duration_viewed) and .../done.
        if (method.equals("PUT") && parts.length == 6 && parts[3].equals("sessions")) {
            JsonObject session = content.cbtSessions.has(parts[4]) ? content.cbtSessions.getAsJsonObject(parts[4]) : new JsonObject();
            content.cbtSessions.add(parts[4], session);
            if (parts[5].equals("meta")) {
                if (!body.has("start_timestamp") || !body.has("duration_viewed")) {
                    return new Reply(400, null);
                }
                session.add("meta", body);
                return new Reply(200, null);
            }
            if (parts[5].equals("done")) {
                session.addProperty("done", true);
                return new Reply(200, null);
            }
        }
        if (path.startsWith("/v1/cbt/")) {
            return new Reply(404, null);
        }
        return mindAnswer(member, content, method, path, body);
    }

    private Reply mindAnswer(String member, Content content, String method, String path, JsonObject body) {
        String[] parts = path.split("/");
        // GET v2/mind/activities: the prescription's areas and activities, without their details.
        if (method.equals("GET") && path.equals("/v2/mind/activities")) {
            if (content.prescription == null) {
                return new Reply(404, null);
            }
            JsonObject out = new JsonObject();
            out.addProperty("prescription_uuid", content.prescription.get("prescription_uuid").getAsString());
            out.add("info", content.prescription.get("info").deepCopy());
            JsonArray areas = new JsonArray();
            for (JsonElement element : content.prescription.getAsJsonArray("areas")) {
                JsonObject area = element.getAsJsonObject().deepCopy();
                for (JsonElement activity : area.getAsJsonArray("activities")) {
                    activity.getAsJsonObject().remove("details");
                }
                areas.add(area);
            }
            out.add("areas", areas);
            return new Reply(200, out);
        }
        // GET v1/mind/prescriptions/{p}/activities/{a}: the activity's details.
        if (method.equals("GET") && parts.length == 7 && parts[3].equals("prescriptions") && parts[5].equals("activities")) {
            JsonObject activity = activity(content, parts[4], parts[6]);
            if (activity == null || !activity.has("details")) {
                return new Reply(404, null);
            }
            JsonObject details = activity.getAsJsonObject("details").deepCopy();
            details.addProperty("activity_uuid", parts[6]);
            details.addProperty("prescription_uuid", parts[4]);
            return new Reply(200, details);
        }
        // GET v1/screens/activity/{a}: the activity as the AI chat opens it (its card's details), from the kept one.
        if (method.equals("GET") && parts.length == 5 && parts[3].equals("activity")) {
            JsonObject activity = activity(content, null, parts[4]);
            if (activity == null || !activity.has("details")) {
                return new Reply(404, null);
            }
            JsonObject details = activity.getAsJsonObject("details");
            JsonObject video = details.has("session_video") && details.get("session_video").isJsonObject()
                    ? details.getAsJsonObject("session_video") : new JsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("uuid", parts[4]);
            out.add("name", activity.get("name"));
            out.addProperty("account_uuid", member);
            out.add("program_uuid", content.prescription.get("prescription_uuid"));
            out.add("activity_internal_name", details.get("activity_internal_name"));
            out.add("duration", activity.get("duration"));
            out.add("media_asset_url", video.get("hls"));
            out.add("orientation", video.get("media_format"));
            return new Reply(200, out);
        }
        // POST v1/mind/activities/{a}/session-results and v1/mind/prescriptions/{p}/session-results/activities/{a}.
        boolean byActivity = parts.length == 6 && parts[3].equals("activities") && parts[5].equals("session-results");
        boolean byPrescription = parts.length == 8 && parts[3].equals("prescriptions") && parts[5].equals("session-results")
                && parts[6].equals("activities");
        if (method.equals("POST") && (byActivity || byPrescription)) {
            String prescriptionUuid = byPrescription ? parts[4] : null;
            String activityUuid = byActivity ? parts[4] : parts[7];
            JsonObject activity = activity(content, prescriptionUuid, activityUuid);
            if (activity == null) {
                return new Reply(404, null);
            }
            if (body == null || !body.has("start_timestamp") || !body.has("activity_result_uuid")) {
                return new Reply(400, null);
            }
            JsonObject result = new JsonObject();
            result.addProperty("activity_uuid", activityUuid);
            if (prescriptionUuid != null) result.addProperty("prescription_uuid", prescriptionUuid);
            result.add("result", body);
            content.sessionResults.add(result);
            // A finished session completes the activity; its duration adds to what was completed.
            if (body.has("finished") && body.get("finished").getAsBoolean()) {
                activity.addProperty("status", "completed");
            }
            int done = activity.has("duration_completed") ? activity.get("duration_completed").getAsInt() : 0;
            int duration = body.has("duration") && !body.get("duration").isJsonNull() ? body.get("duration").getAsInt() : 0;
            activity.addProperty("duration_completed", done + duration);
            if (body.has("result_value") && !body.get("result_value").isJsonNull()) {
                activity.add("result_value", body.get("result_value"));
            }
            return new Reply(200, null);
        }
        // POST v1/mind/activity/mood_pulse: kept; after the activity it answers the change from the pulse before it.
        if (method.equals("POST") && path.equals("/v1/mind/activity/mood_pulse")) {
            if (body == null || !body.has("activity_uuid") || !body.has("mood_pulse") || !body.has("activity_performed")) {
                return new Reply(400, null);
            }
            Integer before = null;
            for (JsonElement element : content.moodPulses) {
                JsonObject pulse = element.getAsJsonObject();
                if (pulse.get("activity_uuid").getAsString().equals(body.get("activity_uuid").getAsString())
                        && pulse.get("activity_performed").getAsString().equals("start_activity")) {
                    before = pulse.get("mood_pulse").getAsInt();
                }
            }
            content.moodPulses.add(body);
            JsonObject out = new JsonObject();
            if (!body.get("activity_performed").getAsString().equals("start_activity")) {
                JsonObject change = new JsonObject();
                change.addProperty("previous", before);
                change.addProperty("current", body.get("mood_pulse").getAsInt());
                out.add("mood_change", change);
            }
            return new Reply(200, out);
        }
        return new Reply(404, null);
    }

    /** The kept activity of that uuid (in that prescription, when one is named), or null. */
    private static JsonObject activity(Content content, String prescriptionUuid, String activityUuid) {
        if (content.prescription == null || (prescriptionUuid != null
                && !content.prescription.get("prescription_uuid").getAsString().equals(prescriptionUuid))) {
            return null;
        }
        for (JsonElement area : content.prescription.getAsJsonArray("areas")) {
            for (JsonElement activity : area.getAsJsonObject().getAsJsonArray("activities")) {
                if (activity.getAsJsonObject().get("uuid").getAsString().equals(activityUuid)) {
                    return activity.getAsJsonObject();
                }
            }
        }
        return null;
    }
}
