// The calls part of the stand-in backend (StubBackend): per member, her appointments (as POST
// /stub/calls seeds them: uuid, title, start_time, call_link, platform, professional, completed,
// call_type, timezone, therapist_name, the free slots and the therapists who could take the call).
// The call screen (GET v1/screens/call/{uuid}) and the reschedule page (GET v1/appointments/{uuid}/reschedule,
// .../therapists) are built from what it keeps; a reschedule (POST) moves the appointment to the
// slot it names, takes that slot out of the free ones and keeps the therapist asked for.
// GET /stub/calls shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class CallsStore {

    /** An answer: its HTTP status and JSON body (null for none). */
    static final class Reply {
        final int status;
        final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Each member's appointments by uuid. */
    private final Map<String, JsonObject> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.startsWith("/v1/screens/call/") || (path.startsWith("/v1/appointments/") && path.contains("/reschedule"));
    }

    private JsonObject appointments(String member) {
        return byMember.computeIfAbsent(member, key -> new JsonObject());
    }

    /** Keeps the given appointments (each with its uuid) for a member. */
    void keep(String member, JsonArray appointments) {
        for (JsonElement element : appointments) {
            JsonObject appointment = element.getAsJsonObject();
            appointments(member).add(appointment.get("uuid").getAsString(), appointment.deepCopy());
        }
    }

    /** What is kept for a member, as GET /stub/calls shows it. */
    JsonObject state(String member) {
        return appointments(member).deepCopy();
    }

    Reply answer(String member, String method, String path, JsonObject body) {
        String[] parts = path.split("/");
        // v1/screens/call/{uuid}
        if (method.equals("GET") && parts.length == 5 && parts[2].equals("screens")) {
            JsonObject appointment = appointments(member).getAsJsonObject(parts[4]);
            return appointment == null ? new Reply(404, null) : new Reply(200, callScreen(appointment));
        }
        if (parts.length < 5 || !parts[4].equals("reschedule")) {
            return new Reply(404, null);
        }
        JsonObject appointment = appointments(member).getAsJsonObject(parts[3]);
        if (appointment == null) {
            return new Reply(404, null);
        }
        // v1/appointments/{uuid}/reschedule/therapists
        if (method.equals("GET") && parts.length == 6 && parts[5].equals("therapists")) {
            JsonObject out = new JsonObject();
            out.add("available_therapists", array(appointment, "therapists"));
            return new Reply(200, out);
        }
        if (parts.length != 5) {
            return new Reply(404, null);
        }
        if (method.equals("GET")) {
            return new Reply(200, reschedulePage(appointment));
        }
        if (method.equals("POST")) {
            if (body == null || !body.has("slot") || !body.get("slot").isJsonObject()) {
                return new Reply(400, null);
            }
            JsonObject slot = body.getAsJsonObject("slot");
            JsonArray free = array(appointment, "slots");
            JsonElement taken = null;
            for (JsonElement element : free) {
                if (element.getAsJsonObject().get("start").equals(slot.get("start"))) {
                    taken = element;
                }
            }
            if (taken == null) {
                return new Reply(409, null);
            }
            free.remove(taken);
            appointment.add("slots", free);
            appointment.add("start_time", slot.get("start"));
            appointment.add("end_time", slot.get("end"));
            appointment.add("timezone", body.get("timezone"));
            if (body.has("therapist_id")) {
                appointment.add("therapist_id", body.get("therapist_id"));
            }
            appointment.addProperty("rescheduled", true);
            return new Reply(200, new JsonObject());
        }
        return new Reply(404, null);
    }

    private static JsonArray array(JsonObject appointment, String key) {
        return appointment.has(key) ? appointment.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    private static String string(JsonObject appointment, String key, String fallback) {
        return appointment.has(key) && !appointment.get(key).isJsonNull() ? appointment.get(key).getAsString() : fallback;
    }

    private static JsonObject callScreen(JsonObject appointment) {
        JsonObject out = new JsonObject();
        out.addProperty("title", string(appointment, "title", ""));
        out.addProperty("start_time", string(appointment, "start_time", ""));
        out.addProperty("call_link", string(appointment, "call_link", ""));
        out.add("platform", appointment.has("platform") ? appointment.get("platform").deepCopy() : new JsonObject());
        out.addProperty("completed", appointment.has("completed") && appointment.get("completed").getAsBoolean());
        out.add("professional", appointment.has("professional") ? appointment.get("professional").deepCopy() : new JsonObject());
        return out;
    }

    private static JsonObject reschedulePage(JsonObject appointment) {
        JsonObject current = new JsonObject();
        current.addProperty("start_date", string(appointment, "start_time", ""));
        current.addProperty("duration", appointment.has("duration") ? appointment.get("duration").getAsInt() : 30);
        current.addProperty("end_date", string(appointment, "end_time", ""));
        current.addProperty("status", string(appointment, "status", "scheduled"));
        current.addProperty("event_type", string(appointment, "event_type", "onboarding"));
        current.addProperty("timezone", string(appointment, "timezone", "UTC"));
        current.addProperty("unit", string(appointment, "unit", "dpt"));
        JsonObject metadata = new JsonObject();
        metadata.addProperty("preferred_language", string(appointment, "preferred_language", "en"));
        metadata.addProperty("call_type", string(appointment, "call_type", "onboarding"));
        JsonObject out = new JsonObject();
        out.add("appointment", current);
        out.add("availability", array(appointment, "slots"));
        out.add("metadata", metadata);
        out.addProperty("therapist_name", string(appointment, "therapist_name", ""));
        return out;
    }
}
