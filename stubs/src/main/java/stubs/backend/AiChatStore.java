// The AI chat part of the stand-in backend (StubBackend): no language model is rebuilt. Per member it
// keeps each text conversation with the Phoenix coach: the moment's context the app asks first (POST
// v1/loki/messages answers the moment, unit and session it was sent) and every turn of the conversation
// (POST loki/loki-text-conversation: the history the app sends, the answer given and the conversation
// state). The opening answer names the moment; each later answer quotes the member's last message (answerTo, which
// the AI chat's participant on the in-house chat's server answers with too). GET /stub/ai-chat shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

final class AiChatStore {

    /** Each member's conversations, by the session they belong to ("" without one). */
    private final Map<String, JsonObject> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/loki/messages") || path.equals("/loki/loki-text-conversation") || path.equals("/stub/ai-chat");
    }

    /** What is kept for a member, as GET /stub/ai-chat shows it: her conversations by session. */
    JsonObject state(String member) {
        return conversations(member).deepCopy();
    }

    private JsonObject conversations(String member) {
        return byMember.computeIfAbsent(member, key -> new JsonObject());
    }

    MindStore.Reply answer(String member, String method, String path, JsonObject body) {
        if (!method.equals("POST")) {
            return new MindStore.Reply(404, null);
        }
        if (path.equals("/v1/loki/messages")) {
            // The moment's context: what the app sent of the moment, which the conversation then carries.
            if (!body.has("message_type")) {
                return new MindStore.Reply(400, null);
            }
            JsonObject context = new JsonObject();
            context.add("session_moment", body.get("message_type").deepCopy());
            for (String key : new String[] {"sword_vertical", "current_session"}) {
                if (body.has(key)) {
                    context.add(key, body.get(key).deepCopy());
                }
            }
            return new MindStore.Reply(200, context);
        }
        JsonObject data = body.has("conversation_data") && body.get("conversation_data").isJsonObject()
                ? body.getAsJsonObject("conversation_data") : null;
        if (data == null || !data.has("chat_history") || !data.get("chat_history").isJsonArray()) {
            return new MindStore.Reply(400, null);
        }
        JsonArray history = data.getAsJsonArray("chat_history");
        JsonObject conversation = conversation(member, body);
        String said = null;
        for (JsonElement message : history) {
            JsonObject entry = message.getAsJsonObject();
            if ("user".equals(string(entry, "role"))) {
                said = string(entry, "content");
            }
        }
        String answer = said == null
                ? "Hello! Let's talk about your " + string(body, "session_moment").replace('_', ' ') + "."
                : answerTo(said);
        int turns = conversation.getAsJsonArray("turns").size() + 1;
        JsonObject state = new JsonObject();
        state.addProperty("turns", turns);

        JsonObject turn = new JsonObject();
        turn.add("history", history.deepCopy());
        turn.addProperty("answer", answer);
        conversation.getAsJsonArray("turns").add(turn);
        conversation.add("conversation_state", state);

        JsonObject reply = new JsonObject();
        reply.addProperty("message", answer);
        reply.add("conversation_state", state.deepCopy());
        reply.addProperty("activity_end", false);
        return new MindStore.Reply(200, reply);
    }

    /**
     * The AI's answer to what the member said: it quotes her. The Phoenix coach's turns and the AI chat's (the chat
     * server's AI participant, stubs.chat.StubSocketIoServer) answer so.
     */
    static String answerTo(String said) {
        return "You said: \"" + said + "\". What made you feel that way?";
    }

    /** The conversation of the session the context names, started on its first turn. */
    private JsonObject conversation(String member, JsonObject body) {
        String session = "";
        JsonObject context = body.has("context") && body.get("context").isJsonObject() ? body.getAsJsonObject("context") : null;
        if (context != null && context.has("current_session") && context.get("current_session").isJsonObject()) {
            String uuid = string(context.getAsJsonObject("current_session"), "session_uuid");
            session = uuid == null ? "" : uuid;
        }
        JsonObject conversations = conversations(member);
        if (!conversations.has(session)) {
            JsonObject conversation = new JsonObject();
            conversation.addProperty("session_moment", string(body, "session_moment"));
            conversation.add("turns", new JsonArray());
            conversations.add(session, conversation);
        }
        return conversations.getAsJsonObject(session);
    }

    private static String string(JsonObject object, String key) {
        return object.has(key) && object.get(key).isJsonPrimitive() ? object.get(key).getAsString() : null;
    }
}
