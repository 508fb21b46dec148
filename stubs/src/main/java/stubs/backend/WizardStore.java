// The program wizards' part of the stand-in backend (StubBackend): per member, the welcome wizard's sections
// (kept by POST /stub/wizard: pt_intro, personal_goals, program, pt_video, weekly_goal, get_started, cbt and
// streaks_activation, each as v2/wizard answers it) and whether the member viewed the wizard (PUT
// v1/user/info/wizard-viewed). GET v2/wizard answers the kept sections the app asks for; GET /stub/wizard
// shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

final class WizardStore {

    private static final class Content {
        /** The wizard's sections by name, null until kept. */
        JsonObject wizard;
        boolean viewed;
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v2/wizard") || path.equals("/v1/user/info/wizard-viewed") || path.equals("/stub/wizard");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** Whether the member has a wizard kept that she has not viewed (v4/me's show_wizard). */
    boolean showWizard(String member) {
        Content content = content(member);
        return content.wizard != null && !content.viewed;
    }

    /** POST /stub/wizard keeps the member's wizard (its "wizard" sections, viewed again false); GET shows what is kept. */
    MindStore.Reply stub(String member, String method, JsonObject body) {
        Content content = content(member);
        if (method.equals("POST")) {
            if (body == null || !body.has("wizard") || !body.get("wizard").isJsonObject()) {
                return new MindStore.Reply(400, null);
            }
            content.wizard = body.getAsJsonObject("wizard").deepCopy();
            content.viewed = false;
            return new MindStore.Reply(201, new JsonObject());
        }
        JsonObject out = new JsonObject();
        out.add("wizard", content.wizard == null ? null : content.wizard.deepCopy());
        out.addProperty("viewed", content.viewed);
        return new MindStore.Reply(200, out);
    }

    /** GET v2/wizard?sections=...: the kept sections asked for; PUT v1/user/info/wizard-viewed: the wizard viewed. */
    MindStore.Reply answer(String member, String method, String path, String rawQuery) {
        Content content = content(member);
        if (method.equals("GET") && path.equals("/v2/wizard")) {
            if (content.wizard == null) {
                return new MindStore.Reply(404, null);
            }
            Set<String> asked = new HashSet<>();
            for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
                if (pair.startsWith("sections=")) {
                    asked.add(URLDecoder.decode(pair.substring("sections=".length()), StandardCharsets.UTF_8));
                }
            }
            JsonObject out = new JsonObject();
            for (String section : content.wizard.keySet()) {
                if (asked.contains(section)) {
                    out.add(section, content.wizard.get(section).deepCopy());
                }
            }
            return new MindStore.Reply(200, out);
        }
        if (method.equals("PUT") && path.equals("/v1/user/info/wizard-viewed")) {
            content.viewed = true;
            return new MindStore.Reply(200, null);
        }
        return new MindStore.Reply(404, null);
    }
}
