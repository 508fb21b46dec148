// Part of the stand-in for the app's own REST backend (StubBackend): what it keeps of the Bloom program, each
// member's prescription (the sessions the backend would prescribe, in order) and the session results the app sends.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

final class BloomStub {
    /** Each member's prescription by e-mail: program_code, prescription_uuid and sessions (next-session answers). */
    private final Map<String, JsonObject> prescriptions = new HashMap<>();
    /** Each member's session results by e-mail, then by session uuid (POST v1/bloom/results, then PATCH). */
    private final Map<String, Map<String, JsonObject>> results = new HashMap<>();
    /** Each member's session data log as the app sent it (POST v1/programs/current/session-data/raw), in order. */
    private final Map<String, JsonArray> sessionData = new HashMap<>();

    void keepPrescription(String email, JsonObject prescription) {
        prescriptions.put(email, prescription);
    }

    /**
     * The member's next session (GET v2/bloom/prescriptions/next-session): the first of the prescription's sessions
     * that no completed result covers, with the prescription's program and uuid; null when none is left.
     */
    JsonObject nextSession(String email) {
        JsonObject prescription = prescriptions.get(email);
        if (prescription == null) {
            return null;
        }
        JsonArray sessions = prescription.getAsJsonArray("sessions");
        int done = (int) results.getOrDefault(email, Map.of()).values().stream()
                .filter(result -> result.has("completed") && result.get("completed").getAsBoolean()).count();
        if (done >= sessions.size()) {
            return null;
        }
        JsonObject next = sessions.get(done).getAsJsonObject().deepCopy();
        next.add("program_code", prescription.get("program_code"));
        next.add("prescription_uuid", prescription.get("prescription_uuid"));
        return next;
    }

    /** Keeps the start of a session's results (POST v1/bloom/results): the body as sent, under its session uuid. */
    boolean startResults(String email, JsonObject body) {
        String uuid = body.has("session_uuid") ? body.get("session_uuid").getAsString() : null;
        if (uuid == null) {
            return false;
        }
        results.computeIfAbsent(email, key -> new LinkedHashMap<>()).put(uuid, body);
        return true;
    }

    /**
     * Adds the results of a session (PATCH v1/bloom/results/{sessionUuid}) to what was started: the fields sent
     * replace the kept ones; the session counts as done. Null when no such session was started.
     */
    JsonObject completeResults(String email, String uuid, JsonObject body) {
        JsonObject kept = results.getOrDefault(email, Map.of()).get(uuid);
        if (kept == null) {
            return null;
        }
        for (Map.Entry<String, JsonElement> field : body.entrySet()) {
            kept.add(field.getKey(), field.getValue());
        }
        kept.addProperty("completed", true);
        return kept;
    }

    /** What the app sent of the member's sessions, by session uuid (GET /stub/bloom-results). */
    JsonObject results(String email) {
        JsonObject out = new JsonObject();
        results.getOrDefault(email, Map.of()).forEach(out::add);
        return out;
    }

    /** Adds the records of one upload of the session data log (its "data") to what the member sent before. */
    void keepSessionData(String email, JsonArray records) {
        sessionData.computeIfAbsent(email, key -> new JsonArray()).addAll(records);
    }

    /** The member's session data log records, in the order they came. */
    JsonArray sessionData(String email) {
        return sessionData.getOrDefault(email, new JsonArray()).deepCopy();
    }
}
