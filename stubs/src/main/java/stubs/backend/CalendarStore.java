// The calendar part of the stand-in backend (StubBackend): per member, the session status of her days
// (given by a test with POST /stub/calendar, as the real backend has them from her sessions), from which
// GET v1/calendar/monthly builds the month asked (each of its days, not_done where none is kept); the
// calendar providers she may connect (POST /stub/calendar "providers"), the one she connects (POST
// v1/calendar/{provider}/connect, whose sign-in page is a plain stand-in: the connection is kept as
// active at once) and the connection status answered from it; and whether her Dawn setup is finished
// (POST v1/dawn/setup-finished). GET /stub/calendar shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

final class CalendarStore {

    private static final class Content {
        /** The session status of each day kept, by yyyy-MM-dd. */
        final Map<String, String> days = new HashMap<>();
        /** The provider names she may connect. */
        final JsonArray providers = new JsonArray();
        /** The provider connected (null until one is). */
        String connected;
        /** The connection's status as GET v1/calendar/connection/status answers it (null: none asked yet). */
        String status;
        boolean setupFinished;
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.startsWith("/v1/calendar/") || path.equals("/v1/dawn/setup-finished");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** Keeps what POST /stub/calendar gives: days ({day, session_status} each) and providers (names); false when neither. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("days") && !body.has("providers")) {
            return false;
        }
        Content content = content(member);
        if (body.has("days")) {
            for (JsonElement day : body.getAsJsonArray("days")) {
                JsonObject kept = day.getAsJsonObject();
                content.days.put(kept.get("day").getAsString(), kept.get("session_status").getAsString());
            }
        }
        if (body.has("providers")) {
            for (JsonElement name : body.getAsJsonArray("providers")) {
                content.providers.add(name.getAsString());
            }
        }
        return true;
    }

    /** What is kept for a member, as GET /stub/calendar shows it. */
    JsonObject state(String member) {
        Content content = content(member);
        JsonObject out = new JsonObject();
        out.addProperty("connected", content.connected);
        out.addProperty("status", content.status);
        out.addProperty("setup_finished", content.setupFinished);
        return out;
    }

    /** The answer to a calendar path; month and year are the monthly calendar's query. */
    MindStore.Reply answer(String member, String method, String path, String month, String year, String baseUrl) {
        Content content = content(member);
        if (method.equals("GET") && path.equals("/v1/calendar/monthly")) {
            if (month == null || year == null) {
                return new MindStore.Reply(400, null);
            }
            LocalDate day = LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), 1);
            JsonArray days = new JsonArray();
            for (int month0 = day.getMonthValue(); day.getMonthValue() == month0; day = day.plusDays(1)) {
                JsonObject kept = new JsonObject();
                kept.addProperty("day", day.toString());
                kept.addProperty("session_status", content.days.getOrDefault(day.toString(), "not_done"));
                kept.addProperty("can_navigate_to_details", content.days.containsKey(day.toString()));
                days.add(kept);
            }
            JsonObject calendar = new JsonObject();
            calendar.add("achieved_weekly_goals", new JsonArray());
            calendar.add("monthly_days", days);
            JsonObject out = new JsonObject();
            out.add("monthly_calendar", calendar);
            return new MindStore.Reply(200, out);
        }
        if (method.equals("GET") && path.equals("/v1/calendar/providers")) {
            JsonArray providers = new JsonArray();
            for (JsonElement name : content.providers) {
                JsonObject provider = new JsonObject();
                provider.add("name", name);
                providers.add(provider);
            }
            JsonObject out = new JsonObject();
            out.add("providers", providers);
            return new MindStore.Reply(200, out);
        }
        if (method.equals("GET") && path.equals("/v1/calendar/connection/status")) {
            JsonObject out = new JsonObject();
            out.addProperty("status", content.connected == null ? "unknown" : content.status);
            return new MindStore.Reply(200, out);
        }
        String[] parts = path.split("/");
        if (method.equals("POST") && parts.length == 5 && parts[4].equals("connect")) {
            if (!content.providers.contains(new com.google.gson.JsonPrimitive(parts[3]))) {
                return new MindStore.Reply(404, null);
            }
            content.connected = parts[3];
            content.status = "active";
            JsonObject out = new JsonObject();
            out.addProperty("url", baseUrl + "stub/calendar-sign-in/" + parts[3]);
            return new MindStore.Reply(200, out);
        }
        if (method.equals("POST") && path.equals("/v1/dawn/setup-finished")) {
            content.setupFinished = true;
            return new MindStore.Reply(200, null);
        }
        return new MindStore.Reply(404, null);
    }
}
