// The academy part of the stand-in backend (StubBackend): per member, the academy home, the member's
// interests, the series with their episodes, the topics, what the search finds and its popular searches, as a test keeps
// them (POST /stub/academy), and what the member does with them: likes, watched episodes and watched
// time, dismissed unfinished content, the interests picked, the academy survey seen and answered. Every answer is built from what it keeps.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Each member's academy lives in a Content made on first use by content(), so a call for an
 * unknown member starts from empty objects and maps. keep() fills it from a test's body, indexing
 * series, episodes, topics and shorts by their integer ids and tagging each episode with its
 * series_id, which the series page and the like, watch and watched-time routes later match on.
 * answer() routes on the method and on the path split at its slashes. Several replies hand back
 * the kept JSON objects themselves rather than copies, and the likes, watches and watched time the
 * app posts change those same objects in place, so state() returns them as the app left them.
 */
final class AcademyStore {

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
        JsonObject home = new JsonObject();
        JsonObject interests = new JsonObject();
        final Map<Integer, JsonObject> series = new LinkedHashMap<>();
        final Map<Integer, JsonObject> episodes = new LinkedHashMap<>();
        final Map<Integer, JsonObject> topics = new LinkedHashMap<>();
        final Map<Integer, JsonObject> shorts = new LinkedHashMap<>();
        final JsonArray searchItems = new JsonArray();
        final JsonArray suggestions = new JsonArray();
        final JsonObject surveys = new JsonObject();
    }

    private final Map<String, Content> byMember = new HashMap<>();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.startsWith("/v1/academy/") || path.startsWith("/v2/academy/") || path.startsWith("/v3/academy/")
                || path.startsWith("/v2/prevention/series/") || path.startsWith("/v2/prevention/episodes/");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /**
     * Keeps a member's academy: home (the academy home as GET v3/academy/home answers it), interests,
     * series (each with its episodes), topics (by id, as GET v1/academy/topics/{id} answers them), shorts
     * (by id, as GET v1/academy/shorts/{id} answers them), search (the items the academy search looks through) and suggestions (its popular searches, each an id
     * and a text). What is given replaces what was kept.
     */
    void keep(String member, JsonObject body) {
        Content content = content(member);
        if (body.has("home")) content.home = body.getAsJsonObject("home");
        if (body.has("interests")) content.interests = body.getAsJsonObject("interests");
        if (body.has("series")) {
            for (JsonElement element : body.getAsJsonArray("series")) {
                JsonObject series = element.getAsJsonObject();
                content.series.put(series.get("id").getAsInt(), series);
                for (JsonElement episode : series.getAsJsonArray("episodes")) {
                    JsonObject kept = episode.getAsJsonObject();
                    kept.addProperty("series_id", series.get("id").getAsInt());
                    content.episodes.put(kept.get("id").getAsInt(), kept);
                }
            }
        }
        if (body.has("topics")) {
            for (Map.Entry<String, JsonElement> topic : body.getAsJsonObject("topics").entrySet()) {
                content.topics.put(Integer.parseInt(topic.getKey()), topic.getValue().getAsJsonObject());
            }
        }
        if (body.has("shorts")) {
            for (JsonElement element : body.getAsJsonArray("shorts")) {
                content.shorts.put(element.getAsJsonObject().get("id").getAsInt(), element.getAsJsonObject());
            }
        }
        if (body.has("search")) content.searchItems.addAll(body.getAsJsonArray("search"));
        if (body.has("suggestions")) content.suggestions.addAll(body.getAsJsonArray("suggestions"));
    }

    /** The member's academy as the app left it: for a test to read what was liked, watched or dismissed. */
    JsonObject state(String member) {
        Content content = content(member);
        JsonObject out = new JsonObject();
        JsonArray episodes = new JsonArray();
        content.episodes.values().forEach(episodes::add);
        out.add("episodes", episodes);
        JsonArray shorts = new JsonArray();
        content.shorts.values().forEach(shorts::add);
        out.add("shorts", shorts);
        out.add("home", content.home);
        out.add("interests", content.interests);
        out.add("surveys", content.surveys);
        return out;
    }

    /**
     * Keeps the member's pick: the interests whose ids are in selected_ids are selected, the others not. The
     * academy's updates (has_updates, which open the academy intro) count as seen once interests are picked.
     */
    private Reply saveInterests(Content content, JsonObject body) {
        if (body == null || !body.has("selected_ids") || !content.interests.has("data")) {
            return new Reply(400, null);
        }
        JsonArray selected = body.getAsJsonArray("selected_ids");
        for (JsonElement element : content.interests.getAsJsonArray("data")) {
            JsonObject interest = element.getAsJsonObject();
            interest.addProperty("is_selected", selected.contains(interest.get("id")));
        }
        content.interests.addProperty("count", selected.size());
        if (content.home != null && content.home.has("has_updates")) content.home.addProperty("has_updates", false);
        return new Reply(200, null);
    }

    /**
     * The academy home's survey with this id, seen or answered: what is kept under its id; answered, the home
     * offers it no more.
     */
    private Reply survey(Content content, int id, String action, JsonObject body) {
        JsonElement offered = content.home.get("academy_survey");
        if (offered == null || !offered.isJsonObject() || offered.getAsJsonObject().get("id").getAsInt() != id) {
            return new Reply(404, null);
        }
        String key = String.valueOf(id);
        if (!content.surveys.has(key)) content.surveys.add(key, new JsonObject());
        JsonObject kept = content.surveys.getAsJsonObject(key);
        if (action.equals("seen")) {
            kept.addProperty("seen", true);
            return new Reply(200, null);
        }
        if (!action.equals("answers")) return new Reply(404, null);
        if (body == null || !body.has("answers")) return new Reply(400, null);
        kept.add("answers", body.getAsJsonArray("answers"));
        content.home.remove("academy_survey");
        return new Reply(200, null);
    }

    Reply answer(String member, String method, String path, Map<String, String> query, JsonObject body) {
        Content content = content(member);
        String[] parts = path.substring(1).split("/");
        String route = method + " " + path;
        if (route.equals("GET /v3/academy/home")) {
            return new Reply(200, content.home);
        }
        if (route.equals("GET /v1/academy/personal-interests")) {
            return new Reply(200, content.interests);
        }
        if (route.equals("PUT /v1/academy/personal-interests")) {
            return saveInterests(content, body);
        }
        if (route.equals("GET /v3/academy/liked/")) {
            return liked(content);
        }
        if (route.equals("GET /v3/academy/search")) {
            return search(content, query);
        }
        if (route.equals("GET /v1/academy/search-suggestions")) {
            JsonObject out = new JsonObject();
            out.add("popular", content.suggestions);
            return new Reply(200, out);
        }
        // POST v1/academy/surveys/{surveyId}/seen|answers
        if (method.equals("POST") && parts.length == 5 && parts[2].equals("surveys")) {
            return survey(content, Integer.parseInt(parts[3]), parts[4], body);
        }
        if (route.equals("POST /v1/academy/unfinished-content/dismiss")) {
            return dismiss(content, body);
        }
        if (method.equals("GET") && path.startsWith("/v2/prevention/series/")) {
            JsonObject series = content.series.get(Integer.parseInt(parts[3]));
            if (series == null) return new Reply(404, null);
            JsonObject out = series.deepCopy();
            JsonArray episodes = new JsonArray();
            for (JsonObject episode : content.episodes.values()) {
                if (episode.get("series_id").getAsInt() == series.get("id").getAsInt()) episodes.add(episode);
            }
            out.add("episodes", episodes);
            return new Reply(200, out);
        }
        if (method.equals("GET") && path.startsWith("/v2/prevention/episodes/")) {
            JsonObject episode = content.episodes.get(Integer.parseInt(parts[3]));
            return episode == null ? new Reply(404, null) : new Reply(200, episode);
        }
        if (method.equals("GET") && path.startsWith("/v1/academy/topics/")) {
            JsonObject topic = content.topics.get(Integer.parseInt(parts[3]));
            if (topic == null) return new Reply(404, null);
            // The topic's items of the asked type (series, shorts or audios; all when none is asked).
            String type = query.getOrDefault("type", "");
            JsonObject out = topic.deepCopy();
            JsonArray data = new JsonArray();
            for (JsonElement item : topic.getAsJsonArray("data")) {
                if (type.isEmpty() || type.equals(item.getAsJsonObject().get("type").getAsString())) data.add(item);
            }
            out.add("data", data);
            out.addProperty("total", data.size());
            return new Reply(200, out);
        }
        // POST v2/academy/series/{seriesId}/episodes/{episodeId}/like|watch|watched-time
        if (method.equals("POST") && parts.length == 7 && parts[1].equals("academy") && parts[2].equals("series")) {
            JsonObject episode = content.episodes.get(Integer.parseInt(parts[5]));
            if (episode == null || episode.get("series_id").getAsInt() != Integer.parseInt(parts[3])) return new Reply(404, null);
            switch (parts[6]) {
                case "like":
                    episode.addProperty("liked", !episode.has("liked") || !episode.get("liked").getAsBoolean());
                    return new Reply(200, null);
                case "watch":
                    episode.addProperty("watched", true);
                    return new Reply(200, null);
                case "watched-time":
                    episode.add("duration_viewed", body.get("watched_time"));
                    return new Reply(200, null);
                default:
                    return new Reply(404, null);
            }
        }
        // GET v1/academy/shorts/{shortId}; POST v1/academy/shorts/{shortId}/like|watch|watched-time
        if (parts.length >= 4 && parts[1].equals("academy") && parts[2].equals("shorts")) {
            JsonObject shortItem = content.shorts.get(Integer.parseInt(parts[3]));
            if (shortItem == null) return new Reply(404, null);
            String action = method + " " + (parts.length == 5 ? parts[4] : "");
            switch (action) {
                case "GET ":
                    return new Reply(200, shortItem);
                case "POST like":
                    shortItem.addProperty("liked", !shortItem.has("liked") || !shortItem.get("liked").getAsBoolean());
                    return new Reply(200, null);
                case "POST watch":
                    shortItem.addProperty("watched", true);
                    return new Reply(200, null);
                case "POST watched-time":
                    shortItem.add("duration_viewed", body.get("watched_time"));
                    return new Reply(200, null);
                default:
                    return new Reply(404, null);
            }
        }
        return new Reply(404, null);
    }

    /** The liked episodes and shorts, as LikedEpisode items. */
    private static Reply liked(Content content) {
        JsonArray data = new JsonArray();
        for (JsonObject episode : content.episodes.values()) {
            if (episode.has("liked") && episode.get("liked").getAsBoolean()) data.add(likedItem(episode, "EPISODE"));
        }
        for (JsonObject shortItem : content.shorts.values()) {
            if (shortItem.has("liked") && shortItem.get("liked").getAsBoolean()) data.add(likedItem(shortItem, "SHORT"));
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return new Reply(200, out);
    }

    private static JsonObject likedItem(JsonObject item, String type) {
        JsonObject out = new JsonObject();
        out.add("id", item.get("id"));
        if (item.has("series_id")) out.add("series_id", item.get("series_id"));
        out.addProperty("title", item.has("title") ? item.get("title").getAsString() : "");
        out.addProperty("description", item.has("description") ? item.get("description").getAsString() : "");
        out.addProperty("thumbnail", item.has("thumbnail") ? item.get("thumbnail").getAsString() : "");
        out.addProperty("duration", item.has("duration") ? item.get("duration").getAsInt() : 0);
        out.addProperty("sort_order", 0);
        out.addProperty("is_new", false);
        out.addProperty("liked", true);
        out.addProperty("watched", item.has("watched") && item.get("watched").getAsBoolean());
        out.addProperty("duration_viewed", item.has("duration_viewed") ? item.get("duration_viewed").getAsInt() : 0);
        out.addProperty("type", type);
        return out;
    }

    /** The search items whose title holds the key (any case), of the asked type when one is given, one page. */
    private static Reply search(Content content, Map<String, String> query) {
        String key = query.getOrDefault("search_key", "").toLowerCase(Locale.ROOT);
        String type = query.get("type");
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "20"));
        JsonArray found = new JsonArray();
        for (JsonElement element : content.searchItems) {
            JsonObject item = element.getAsJsonObject();
            boolean matches = item.get("title").getAsString().toLowerCase(Locale.ROOT).contains(key);
            if (matches && (type == null || type.equals(item.get("type").getAsString()))) found.add(item);
        }
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) data.add(found.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("total", found.size());
        out.addProperty("per_page", perPage);
        out.addProperty("offset", (page - 1) * perPage);
        out.addProperty("last_page", Math.max(1, (found.size() + perPage - 1) / perPage));
        out.addProperty("current_page", page);
        out.addProperty("from", (page - 1) * perPage + 1);
        out.add("data", data);
        return new Reply(200, out);
    }

    /** Takes the item out of the home's unfinished content and answers with what is left there. */
    private static Reply dismiss(Content content, JsonObject body) {
        int id = body.get("id").getAsInt();
        JsonArray left = new JsonArray();
        if (content.home.has("sections")) {
            for (JsonElement element : content.home.getAsJsonArray("sections")) {
                JsonObject section = element.getAsJsonObject();
                if (!"unfinished_content".equals(section.has("type") ? section.get("type").getAsString() : null)) continue;
                JsonArray items = new JsonArray();
                for (JsonElement item : section.getAsJsonArray("items")) {
                    if (item.getAsJsonObject().get("id").getAsInt() != id) items.add(item);
                }
                section.add("items", items);
                left = items;
            }
        }
        return new Reply(200, left);
    }
}
