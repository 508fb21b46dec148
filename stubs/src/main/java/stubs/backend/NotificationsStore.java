// The notification centre's part of the stand-in backend (StubBackend): per member, the notifications
// the backend has sent her (kept with POST /stub/notifications: id, title, body, icon, sent_time, is_read),
// the page of them that GET v1/notifications answers (offset, limit; newest first) and the read marks
// that POST v1/notifications/read sets; and her notification settings (kept with the same call's
// "notification_settings": id, title_translated, description_translated, editable, enable), listed by
// GET v1/notification-settings and switched by PATCH v1/notification-settings ({"<id>": true|false}; an
// unknown or non-editable setting is refused; a member with none kept gets 404). GET /stub/notifications
// shows a test what is kept.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class NotificationsStore {

    private final Map<String, List<JsonObject>> byMember = new HashMap<>();
    private final Map<String, JsonArray> settingsByMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.equals("/v1/notifications") || path.equals("/v1/notifications/read")
                || path.equals("/v1/notification-settings");
    }

    private List<JsonObject> notifications(String member) {
        return byMember.computeIfAbsent(member, key -> new ArrayList<>());
    }

    /**
     * Keeps the notifications of POST /stub/notifications ("notifications": a list), after those kept before,
     * and its "notification_settings" in place of those kept before.
     */
    void keep(String member, JsonObject body) {
        if (body.has("notification_settings")) {
            settingsByMember.put(member, body.getAsJsonArray("notification_settings").deepCopy());
        }
        if (!body.has("notifications")) {
            return;
        }
        for (JsonElement item : body.getAsJsonArray("notifications")) {
            JsonObject notification = item.getAsJsonObject().deepCopy();
            if (!notification.has("is_read")) {
                notification.addProperty("is_read", false);
            }
            notifications(member).add(notification);
        }
    }

    /** What is kept for a member, as GET /stub/notifications shows it. */
    JsonObject state(String member) {
        JsonArray all = new JsonArray();
        notifications(member).forEach(all::add);
        JsonObject out = new JsonObject();
        out.add("notifications", all);
        out.add("notification_settings", settingsByMember.getOrDefault(member, new JsonArray()).deepCopy());
        return out;
    }

    /** The answer's body, or null for an unknown method or path; a body without the read ids is refused (400). */
    MindStore.Reply answer(String member, String method, String path, JsonObject body, String offset, String limit) {
        List<JsonObject> kept = notifications(member);
        if (method.equals("GET") && path.equals("/v1/notifications")) {
            List<JsonObject> newestFirst = new ArrayList<>(kept);
            newestFirst.sort(Comparator.comparing((JsonObject n) -> n.get("sent_time").getAsString()).reversed());
            int from = offset == null ? 0 : Integer.parseInt(offset);
            int count = limit == null ? newestFirst.size() : Integer.parseInt(limit);
            JsonArray page = new JsonArray();
            for (int i = from; i < Math.min(newestFirst.size(), from + count); i++) {
                page.add(newestFirst.get(i).deepCopy());
            }
            JsonObject out = new JsonObject();
            out.add("notifications", page);
            return new MindStore.Reply(200, out);
        }
        if (method.equals("POST") && path.equals("/v1/notifications/read")) {
            if (body == null || !body.has("ids") || !body.get("ids").isJsonArray()) {
                return new MindStore.Reply(400, null);
            }
            for (JsonElement id : body.getAsJsonArray("ids")) {
                for (JsonObject notification : kept) {
                    if (notification.get("id").getAsString().equals(id.getAsString())) {
                        notification.addProperty("is_read", true);
                    }
                }
            }
            return new MindStore.Reply(200, new JsonObject());
        }
        if (path.equals("/v1/notification-settings")) {
            return settings(member, method, body);
        }
        return new MindStore.Reply(404, null);
    }

    /** GET lists the member's settings; PATCH sets "enable" of each setting the body names. */
    private MindStore.Reply settings(String member, String method, JsonObject body) {
        JsonArray kept = settingsByMember.get(member);
        if (kept == null) {
            return new MindStore.Reply(404, null);
        }
        if (method.equals("GET")) {
            JsonObject out = new JsonObject();
            out.add("notification_settings", kept.deepCopy());
            return new MindStore.Reply(200, out);
        }
        if (!method.equals("PATCH")) {
            return new MindStore.Reply(404, null);
        }
        if (body == null || body.size() == 0) {
            return new MindStore.Reply(400, null);
        }
        Map<String, JsonObject> byId = new HashMap<>();
        kept.forEach(item -> byId.put(item.getAsJsonObject().get("id").getAsString(), item.getAsJsonObject()));
        for (Map.Entry<String, JsonElement> change : body.entrySet()) {
            JsonObject setting = byId.get(change.getKey());
            if (setting == null || !setting.get("editable").getAsBoolean() || !change.getValue().isJsonPrimitive()
                    || !change.getValue().getAsJsonPrimitive().isBoolean()) {
                return new MindStore.Reply(400, null);
            }
        }
        body.entrySet().forEach(change -> byId.get(change.getKey()).addProperty("enable", change.getValue().getAsBoolean()));
        return new MindStore.Reply(200, new JsonObject());
    }
}
