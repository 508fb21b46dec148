// The camera (computer vision) session part of the stand-in backend (StubBackend): per member, her upcoming camera
// session, as POST /stub/cv-session seeds it (email, session_id, the session as GET
// thrive/v1/computer-vision/upcoming-session answers it, and each exercise's details by its session exercise id, as GET
// .../sessions/{session_id}/exercises/{session_exercise_id} answers them). The exercise results the app posts (POST
// .../sessions/{session_id}/exercises/{session_exercise_id}) and the finished mark (PUT .../sessions/{session_id}/finished)
// are kept; GET /stub/cv-session shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class CvSessionStore {

    private static final String SESSIONS = "/thrive/v1/computer-vision/sessions/";
    private static final String UPCOMING = "/thrive/v1/computer-vision/upcoming-session";

    private final Map<String, JsonObject> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals(UPCOMING) || path.startsWith(SESSIONS);
    }

    /** Keeps a member's upcoming session (session_id, session, exercises), with no results yet. */
    void keep(String member, JsonObject body) {
        JsonObject kept = body.deepCopy();
        kept.remove("email");
        kept.add("results", new JsonObject());
        byMember.put(member, kept);
    }

    /** What is kept for a member (her session, the results by session exercise id and the finished mark). */
    JsonObject state(String member) {
        JsonObject kept = byMember.get(member);
        return kept == null ? new JsonObject() : kept.deepCopy();
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        JsonObject kept = byMember.get(member);
        if (path.equals(UPCOMING)) {
            // No body when the member has no upcoming session.
            return method.equals("GET") ? new MindStore.Reply(kept == null ? 204 : 200,
                    kept == null ? null : kept.getAsJsonObject("session").deepCopy()) : new MindStore.Reply(404, null);
        }
        // sessions/{session_id}/exercises/{session_exercise_id} or sessions/{session_id}/finished
        String[] parts = path.substring(SESSIONS.length()).split("/");
        if (kept == null || !parts[0].equals(kept.get("session_id").getAsString())) {
            return new MindStore.Reply(404, null);
        }
        if (parts.length == 2 && parts[1].equals("finished") && method.equals("PUT")) {
            kept.add("finished", body == null ? new JsonObject() : body.deepCopy());
            return new MindStore.Reply(200, null);
        }
        if (parts.length == 3 && parts[1].equals("exercises")) {
            JsonObject exercises = kept.getAsJsonObject("exercises");
            if (!exercises.has(parts[2])) {
                return new MindStore.Reply(404, null);
            }
            if (method.equals("GET")) {
                return new MindStore.Reply(200, exercises.getAsJsonObject(parts[2]).deepCopy());
            }
            if (method.equals("POST")) {
                kept.getAsJsonObject("results").add(parts[2], body == null ? new JsonObject() : body.deepCopy());
                return new MindStore.Reply(201, null);
            }
        }
        return new MindStore.Reply(404, null);
    }
}
