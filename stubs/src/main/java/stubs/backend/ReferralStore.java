// The referral program part of the stand-in backend (StubBackend): per member, the program her profile
// offers and the referral check's content (kept by POST /stub/referral), the referrals and multimode
// invitations the app sends (each with the link handed out for it) and whether she dismissed the program.
// Every answer is built from what it keeps; GET /stub/referral shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class ReferralStore {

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
        /** The profile's referral_program (is_visible, button_type, button_text, how_to, drawer), null for none. */
        JsonObject program;
        /** The check's condition and content (title, subtitle, actions), null for none. */
        JsonObject check;
        /** The text a shared link goes with. */
        String message = "";
        /** The referrals (POST v1/referral) and invitations (POST v1/multimode/invitation) sent, each with its url. */
        final JsonArray referrals = new JsonArray();
        final JsonArray invitations = new JsonArray();
        boolean dismissed;
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v2/referral/check") || path.startsWith("/v1/referral") || path.equals("/v1/multimode/invitation");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** Keeps what POST /stub/referral gives: program, check and message, each optional. */
    void keep(String member, JsonObject body) {
        Content content = content(member);
        if (body.has("program")) content.program = body.getAsJsonObject("program");
        if (body.has("check")) content.check = body.getAsJsonObject("check");
        if (body.has("message")) content.message = body.get("message").getAsString();
    }

    /** The profile's referral_program (GET v2/profile): hidden once the member dismissed the program. */
    JsonObject program(String member) {
        Content content = content(member);
        if (content.program == null) return null;
        JsonObject program = content.program.deepCopy();
        if (content.dismissed) program.addProperty("is_visible", false);
        return program;
    }

    /** What is kept for a member, as GET /stub/referral shows it. */
    JsonObject state(String member) {
        Content content = content(member);
        JsonObject out = new JsonObject();
        out.add("referrals", content.referrals.deepCopy());
        out.add("invitations", content.invitations.deepCopy());
        out.addProperty("dismissed", content.dismissed);
        return out;
    }

    Reply answer(String member, String method, String path, JsonObject body) {
        Content content = content(member);
        if (method.equals("GET") && path.equals("/v2/referral/check")) {
            JsonObject out = new JsonObject();
            out.addProperty("show_referral", content.check != null && !content.dismissed);
            if (content.check != null) {
                out.add("condition", content.check.get("condition"));
                out.add("content", content.check.get("content"));
            }
            return new Reply(200, out);
        }
        if (method.equals("PATCH") && path.equals("/v1/referral/dismiss")) {
            content.dismissed = true;
            return new Reply(200, null);
        }
        boolean referral = path.equals("/v1/referral");
        if (method.equals("POST") && (referral || path.equals("/v1/multimode/invitation"))) {
            JsonArray sent = referral ? content.referrals : content.invitations;
            // Each send gets its own link: the member's, numbered by what she sent so far.
            String url = "https://link.guarda.example/" + (referral ? "r/" : "i/") + member.replaceAll("[^a-z0-9]", "")
                    + "-" + (content.referrals.size() + content.invitations.size() + 1);
            JsonObject kept = body == null ? new JsonObject() : body.deepCopy();
            kept.addProperty("url", url);
            sent.add(kept);
            JsonObject messages = new JsonObject();
            messages.addProperty("default", content.message + " " + url);
            messages.addProperty("email", content.message + "\n" + url);
            JsonObject out = new JsonObject();
            out.addProperty("url", url);
            out.add("messages", messages);
            return new Reply(200, out);
        }
        return new Reply(404, null);
    }
}
