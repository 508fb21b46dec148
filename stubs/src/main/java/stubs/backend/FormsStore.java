// The clinical forms part of the stand-in backend (StubBackend): per member, the forms kept by token
// (POST /stub/forms: the form as GET v1/forms/{token} answers it, and optionally the injury area it
// is the mini reassessment of, and the success info a final renravo submission or a pelvic profile answers), the answers the app submits to a
// token, and the mini reassessments the app asks for (a copy of the area's form under a new token). GET /stub/forms shows what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class FormsStore {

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
        /** The forms by token. */
        final JsonObject forms = new JsonObject();
        /** Each token's submissions, in the order they came. */
        final JsonObject submissions = new JsonObject();
        /** The token of the form to copy for a mini reassessment, by injury area. */
        final Map<String, String> miniByArea = new HashMap<>();
        /** The success info a token's final renravo submission answers. */
        final JsonObject successInfo = new JsonObject();
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.startsWith("/v1/forms/") || path.startsWith("/v1/bloom/forms/");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** Keeps a form (token, form, optional injury_area and success_info); false when a field is missing. */
    boolean keep(String member, JsonObject body) {
        if (body == null || !body.has("token") || !body.has("form")) {
            return false;
        }
        Content content = content(member);
        String token = body.get("token").getAsString();
        content.forms.add(token, body.getAsJsonObject("form").deepCopy());
        if (body.has("injury_area")) {
            content.miniByArea.put(body.get("injury_area").getAsString(), token);
        }
        if (body.has("success_info")) {
            content.successInfo.add(token, body.get("success_info").deepCopy());
        }
        return true;
    }

    /** What is kept for a member, as GET /stub/forms shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("forms", content(member).forms.deepCopy());
        out.add("submissions", content(member).submissions.deepCopy());
        return out;
    }

    Reply answer(String member, String method, String path, JsonObject body) {
        Content content = content(member);
        // POST v1/bloom/forms/{token}/submit-pelvic-profile: the pelvic profile's answers are kept with the token; the
        // profile kept for it (its success info: description, animation_url) answers.
        if (path.startsWith("/v1/bloom/")) {
            String[] parts = path.split("/");
            if (!method.equals("POST") || parts.length != 6 || !parts[5].equals("submit-pelvic-profile")
                    || !content.forms.has(parts[4])) {
                return new Reply(404, null);
            }
            if (body == null) {
                return new Reply(400, null);
            }
            keepSubmission(content, parts[4], body);
            return new Reply(200, content.successInfo.has(parts[4]) ? content.successInfo.get(parts[4]).deepCopy() : new JsonObject());
        }
        String[] parts = path.split("/");
        // POST v1/forms/mini-reassessments (injury_area, session_number): a new token for the area's form.
        if (method.equals("POST") && path.equals("/v1/forms/mini-reassessments")) {
            String area = body == null || !body.has("injury_area") ? null : body.get("injury_area").getAsString();
            String template = content.miniByArea.get(area);
            if (template == null) {
                return new Reply(404, null);
            }
            String token = "mini-" + area + "-" + (content.forms.size() + 1);
            content.forms.add(token, content.forms.getAsJsonObject(template).deepCopy());
            JsonObject out = new JsonObject();
            out.addProperty("token", token);
            return new Reply(200, out);
        }
        if (parts.length < 4 || !content.forms.has(parts[3])) {
            return new Reply(404, null);
        }
        String token = parts[3];
        // GET v1/forms/{token}: the form kept under the token.
        if (method.equals("GET") && parts.length == 4) {
            return new Reply(200, content.forms.get(token).deepCopy());
        }
        // POST v1/forms/{token}/submit and .../renravo: the answers are kept with the token.
        if (method.equals("POST") && parts.length == 5 && (parts[4].equals("submit") || parts[4].equals("renravo"))) {
            if (body == null) {
                return new Reply(400, null);
            }
            keepSubmission(content, token, body);
            JsonObject out = new JsonObject();
            // A final renravo submission answers the success info kept for its token.
            boolean finalSubmit = body.has("finalSubmit") && body.get("finalSubmit").getAsBoolean();
            if (parts[4].equals("renravo") && finalSubmit && content.successInfo.has(token)) {
                out.add("success_info", content.successInfo.get(token).deepCopy());
            }
            return new Reply(200, out);
        }
        return new Reply(404, null);
    }

    private static void keepSubmission(Content content, String token, JsonObject body) {
        if (!content.submissions.has(token)) {
            content.submissions.add(token, new JsonArray());
        }
        content.submissions.getAsJsonArray(token).add(body.deepCopy());
    }
}
