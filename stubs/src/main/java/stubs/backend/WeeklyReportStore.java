// The weekly progress report part of the stand-in backend (StubBackend): per member, the report of her
// last week (given by a test with POST /stub/weekly-report, as the real backend builds it from her
// sessions of the week); GET v1/weekly_progress_report answers with it, or 404 while she has none.
package stubs.backend;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class WeeklyReportStore {

    /** Each member's report (start_date, intro, sessions, badges, personal_goals, academy_videos, action). */
    private final Map<String, JsonObject> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/weekly_progress_report");
    }

    /** Keeps the report that POST /stub/weekly-report gives; false when it gives none. */
    boolean keep(String member, JsonObject body) {
        if (!body.has("report") || !body.get("report").isJsonObject()) {
            return false;
        }
        byMember.put(member, body.getAsJsonObject("report").deepCopy());
        return true;
    }

    /** The member's report, or null (404) while she has none or for another method. */
    JsonObject answer(String member, String method) {
        JsonObject report = byMember.get(member);
        return method.equals("GET") && report != null ? report.deepCopy() : null;
    }
}
