// Stand-in for the in-house chat server (Socket.IO at the chat endpoint), which can't be had: a small in-memory
// server on a free loopback port that speaks Socket.IO (v5) over engine.io's (v4) HTTP long-polling transport, the
// transport the app's socket options allow (it offers no upgrade). The member is the one whose access token comes in
// the Authorization header (as the REST backend knows her). It answers the events the app emits: users:me,
// client:ready, v2:conversation:list, conversation:message:page, conversation:message:new, conversation:message:seen,
// conversation:message:reaction, conversation:typing and heartbeat, and sends conversation:message:new (conversation:typing,
// conversation:message:reaction) to the member's open sockets when her care team writes (types, reacts). It keeps
// each member's care-team channel (made on first use), its messages with their reactions and her read cursor. A member
// whose home is the AI chat has her channel with the AI instead, which greets her and answers each message she sends
// (answers names its answer to what she said).
package stubs.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;

public final class StubSocketIoServer implements AutoCloseable {
    /** How often the server pings a socket (engine.io's heartbeat), and how long a poll waits for packets. */
    private static final int PING_INTERVAL_MS = 5000;
    private static final int PING_TIMEOUT_MS = 10000;
    /** How many messages a history page holds. */
    private static final int PAGE_SIZE = 30;
    /** engine.io v4 separates the packets of a polling payload with this character. */
    private static final String SEPARATOR = "\u001e";

    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stub-socket-io");
        thread.setDaemon(true);
        return thread;
    });
    /** A member (uuid, first name, last name, and "ai" when her channel is with the AI) by her access token; null for a token nobody holds. */
    private final Function<String, String[]> members;
    /** The AI's answer to what a member said in her channel with it. */
    private final Function<String, String> answers;
    private final Map<String, Session> sessions = new ConcurrentHashMap<>();
    private final Map<String, Channel> channelsByMember = new HashMap<>();
    private final Map<String, byte[]> fileData = new HashMap<>();

    /** One engine.io connection: the member it speaks for and the packets waiting for her next poll. */
    private static final class Session {
        final String sid = UUID.randomUUID().toString();
        final String[] member;
        final LinkedBlockingQueue<String> outbox = new LinkedBlockingQueue<>();
        volatile long lastPing = System.currentTimeMillis();

        Session(String[] member) {
            this.member = member;
        }
    }

    /** A member's channel with her care team (or the AI): its participants, messages (oldest first) and her read cursor. */
    private static final class Channel {
        final String uuid = UUID.randomUUID().toString();
        final String memberUuid;
        /** The other participant: her therapist, or the AI for a member whose home is the AI chat. */
        final String careTeam;
        final boolean ai;
        final JsonArray participants = new JsonArray();
        final List<JsonObject> messages = new ArrayList<>();
        /** The files the member uploaded for the channel (POST v1/files), by uuid. */
        final Map<String, JsonObject> files = new HashMap<>();
        /** The actions the care team pinned in the channel, the first one first. */
        final List<JsonObject> pins = new ArrayList<>();
        JsonObject lastSeen;

        Channel(String[] member) {
            this.memberUuid = member[0];
            this.ai = member.length > 3 && "ai".equals(member[3]);
            this.careTeam = ai ? "ai-" + member[0] : therapist(member[0]);
            participants.add(participant(member[0], member[1], member[2], "member"));
            JsonObject therapist = ai ? participant(careTeam, "AI", "coach", "ai") : participant(careTeam, "Your", "therapist", "pt");
            // The app shows who is typing by their pictures.
            therapist.addProperty("profile_picture", "https://localhost/pictures/" + careTeam + ".png");
            participants.add(therapist);
            if (ai) {
                // The AI opens the conversation, greeting her by name.
                JsonObject greeting = new JsonObject();
                greeting.addProperty("uuid", UUID.randomUUID().toString());
                greeting.addProperty("contents", "Hello " + member[1] + "! How are you feeling today?");
                greeting.addProperty("sent_at", Instant.now().toString());
                greeting.addProperty("channel_uuid", uuid);
                greeting.addProperty("author_uuid", careTeam);
                greeting.addProperty("pos", "1");
                messages.add(greeting);
            }
        }
    }

    private StubSocketIoServer(HttpServer server, Function<String, String[]> members, Function<String, String> answers) {
        this.server = server;
        this.members = members;
        this.answers = answers;
        server.createContext("/socket.io/", this::handle);
        server.setExecutor(executor);
    }

    /** Starts the server on a free loopback port; members names the member of an access token, answers the AI's answers. */
    public static StubSocketIoServer start(Function<String, String[]> members, Function<String, String> answers) throws IOException {
        StubSocketIoServer out = new StubSocketIoServer(
                HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0), members, answers);
        out.server.start();
        return out;
    }

    /** The chat endpoint the app is pointed at. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    @Override
    public void close() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The care team writes in the member's channel; her open sockets get the message. */
    public synchronized JsonObject careTeamWrites(String[] member, String contents, String repliesTo) {
        Channel channel = channel(member);
        return post(channel, channel.careTeam, contents, null, new JsonArray(), repliesTo);
    }

    /**
     * The care team (the AI, in a channel with it) sends a message that offers something (custom_type, with its metadata:
     * an activity to do); her open sockets get the message.
     */
    public synchronized JsonObject careTeamSendsCard(String[] member, String contents, String customType, JsonObject metadata) {
        Channel channel = channel(member);
        return post(channel, channel.careTeam, contents, null, new JsonArray(), null, customType, metadata);
    }

    /** The care team pins an action (its title and subtitle) in the member's channel; the pin list answers it. */
    public synchronized JsonObject careTeamPins(String[] member, String title, String subtitle) {
        Channel channel = channel(member);
        JsonObject pin = new JsonObject();
        pin.addProperty("uuid", UUID.randomUUID().toString());
        pin.addProperty("channel_uuid", channel.uuid);
        pin.addProperty("user_uuid", channel.careTeam);
        pin.addProperty("title", title);
        pin.addProperty("subtitle", subtitle);
        pin.addProperty("created_at", Instant.now().toString());
        channel.pins.add(pin);
        return pin;
    }

    /** The care team sends a file in the member's channel (kept as an upload is), with its text; her open sockets get the message. */
    public synchronized JsonObject careTeamSendsFile(String[] member, String contents, String fileName, byte[] data) {
        Channel channel = channel(member);
        JsonObject file = keepFile(member, channel.uuid, fileName, data);
        JsonArray files = new JsonArray();
        files.add(file);
        return post(channel, channel.careTeam, contents, null, files, null);
    }

    /** The bytes of a file the chat server keeps; null if none (GET v1/files/download-url names where to fetch them). */
    public synchronized byte[] fileData(String fileUuid) {
        return fileData.get(fileUuid);
    }

    /** The care team starts or stops typing in the member's channel; her open sockets get conversation:typing. */
    public synchronized JsonObject careTeamTypes(String[] member, boolean typing) {
        Channel channel = channel(member);
        JsonObject typingEvent = new JsonObject();
        typingEvent.addProperty("user_uuid", channel.careTeam);
        typingEvent.addProperty("channel_uuid", channel.uuid);
        typingEvent.addProperty("is_typing", typing);
        JsonArray event = new JsonArray();
        event.add("conversation:typing");
        event.add(typingEvent);
        for (Session session : sessions.values()) {
            if (session.member[0].equals(channel.memberUuid)) {
                session.outbox.add("42" + event);
            }
        }
        return typingEvent;
    }

    /**
     * The care team reacts to a message of the member's channel (the newest when messageUuid is null) with emoji, or
     * takes its reaction back (a null emoji): the message keeps one reaction of each user, and her open sockets get
     * conversation:message:reaction. Null when the channel has no such message.
     */
    public synchronized JsonObject careTeamReacts(String[] member, String messageUuid, String emoji) {
        Channel channel = channel(member);
        return react(channel, channel.careTeam, messageUuid, emoji);
    }

    /** The user's reaction to a message of the channel (the newest when messageUuid is null), as careTeamReacts keeps it. */
    private JsonObject react(Channel channel, String user, String messageUuid, String emoji) {
        JsonObject message = null;
        for (JsonObject kept : channel.messages) {
            if (messageUuid == null || kept.get("uuid").getAsString().equals(messageUuid)) message = kept;
        }
        if (message == null) return null;
        JsonArray reactions = new JsonArray();
        if (message.has("reactions")) {
            message.getAsJsonArray("reactions").forEach(r -> {
                if (!r.getAsJsonObject().get("user_uuid").getAsString().equals(user)) reactions.add(r);
            });
        }
        JsonObject reaction = new JsonObject();
        reaction.addProperty("channel_uuid", channel.uuid);
        reaction.addProperty("user_uuid", user);
        reaction.addProperty("message_uuid", message.get("uuid").getAsString());
        reaction.addProperty("emoji", emoji);
        if (emoji != null) reactions.add(reaction);
        message.add("reactions", reactions);
        JsonArray event = new JsonArray();
        event.add("conversation:message:reaction");
        event.add(reaction);
        for (Session session : sessions.values()) {
            if (session.member[0].equals(channel.memberUuid)) {
                session.outbox.add("42" + event);
            }
        }
        return reaction;
    }

    /**
     * Keeps a file the member uploads for her channel (POST v1/files): its name, extension, size and type, which a
     * message naming its uuid carries, and its bytes. Null when the channel is not hers.
     */
    public synchronized JsonObject keepFile(String[] member, String channelUuid, String fileName, byte[] data) {
        int size = data.length;
        Channel channel = channel(member);
        if (!channel.uuid.equals(channelUuid)) return null;
        String extension = fileName.lastIndexOf('.') < 0 ? null : fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(java.util.Locale.ROOT);
        JsonObject file = new JsonObject();
        file.addProperty("uuid", UUID.randomUUID().toString());
        file.addProperty("original_filename", fileName);
        file.addProperty("extension", extension);
        file.addProperty("size", size);
        file.addProperty("file_type", extension == null ? "document"
                : extension.matches("jpe?g|png|gif|webp|heic") ? "image" : extension.matches("mp4|mov|webm|3gp") ? "video" : "document");
        channel.files.put(file.get("uuid").getAsString(), file);
        fileData.put(file.get("uuid").getAsString(), data);
        return file;
    }

    /** The member's channel as kept: its uuid, messages and her read cursor. */
    public synchronized JsonObject channelAsKept(String[] member) {
        Channel channel = channel(member);
        JsonObject out = new JsonObject();
        out.addProperty("uuid", channel.uuid);
        JsonArray messages = new JsonArray();
        channel.messages.forEach(messages::add);
        out.add("messages", messages);
        out.add("last_seen", channel.lastSeen == null ? JsonNull.INSTANCE : channel.lastSeen);
        return out;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String sid = query(exchange, "sid");
            String[] member = members.apply(bearer(exchange));
            if (member == null || !"polling".equals(query(exchange, "transport"))) {
                send(exchange, 400, "{\"code\":3,\"message\":\"Bad request\"}");
            } else if (sid == null) {
                Session session = new Session(member);
                sessions.put(session.sid, session);
                JsonObject open = new JsonObject();
                open.addProperty("sid", session.sid);
                open.add("upgrades", new JsonArray());
                open.addProperty("pingInterval", PING_INTERVAL_MS);
                open.addProperty("pingTimeout", PING_TIMEOUT_MS);
                open.addProperty("maxPayload", 1000000);
                send(exchange, 200, "0" + open);
            } else if (!sessions.containsKey(sid) || !sessions.get(sid).member[0].equals(member[0])) {
                send(exchange, 400, "{\"code\":1,\"message\":\"Session ID unknown\"}");
            } else if (exchange.getRequestMethod().equals("POST")) {
                String payload = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                for (String packet : payload.split(SEPARATOR)) {
                    received(sessions.get(sid), packet);
                }
                send(exchange, 200, "ok");
            } else {
                send(exchange, 200, poll(sessions.get(sid)));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (RuntimeException e) {
            send(exchange, 500, "{\"message\":\"" + e + "\"}");
        }
    }

    /** The packets waiting for the session, waiting for one until a ping is due; a ping when it is. */
    private String poll(Session session) throws InterruptedException {
        long wait = session.lastPing + PING_INTERVAL_MS - System.currentTimeMillis();
        String first = session.outbox.poll(Math.max(wait, 0), TimeUnit.MILLISECONDS);
        List<String> packets = new ArrayList<>();
        if (first != null) packets.add(first);
        session.outbox.drainTo(packets);
        if (System.currentTimeMillis() - session.lastPing >= PING_INTERVAL_MS) {
            session.lastPing = System.currentTimeMillis();
            packets.add("2");
        }
        return String.join(SEPARATOR, packets);
    }

    /** One engine.io packet from the client: a close, a pong or a Socket.IO packet. */
    private void received(Session session, String packet) {
        if (packet.equals("1")) {
            sessions.remove(session.sid);
        } else if (packet.startsWith("40")) {
            // The Socket.IO connect to the main namespace: answered with the socket's id.
            session.outbox.add("40{\"sid\":\"" + UUID.randomUUID() + "\"}");
        } else if (packet.startsWith("41")) {
            sessions.remove(session.sid);
        } else if (packet.startsWith("42")) {
            // An event: 42, the ack id the client waits on (if any), then the event's name and arguments.
            int start = 2;
            while (start < packet.length() && Character.isDigit(packet.charAt(start))) start++;
            String ackId = packet.substring(2, start);
            JsonArray event = JsonParser.parseString(packet.substring(start)).getAsJsonArray();
            JsonElement argument = event.size() > 1 ? event.get(1) : JsonNull.INSTANCE;
            JsonObject answer;
            synchronized (this) {
                answer = answer(session, event.get(0).getAsString(), argument);
            }
            if (!ackId.isEmpty()) {
                JsonArray ack = new JsonArray();
                ack.add(answer);
                session.outbox.add("43" + ackId + ack);
            }
            // In a channel with the AI, the AI answers what the member just sent, after her message's ack.
            if (event.get(0).getAsString().equals("conversation:message:new") && answer.has("data")) {
                synchronized (this) {
                    Channel channel = channel(session.member);
                    JsonElement said = answer.getAsJsonObject("data").get("contents");
                    if (channel.ai && said != null && !said.isJsonNull()) {
                        post(channel, channel.careTeam, answers.apply(said.getAsString()), null, new JsonArray(), null);
                    }
                }
            }
        }
    }

    /** What the server answers an event with ({"data": ...}), doing what it asks. */
    private JsonObject answer(Session session, String event, JsonElement argument) {
        Channel channel = channel(session.member);
        JsonObject request = argument.isJsonObject() ? argument.getAsJsonObject() : new JsonObject();
        JsonObject out = new JsonObject();
        switch (event) {
            case "users:me": {
                JsonObject me = participant(session.member[0], session.member[1], session.member[2], "member");
                me.addProperty("uuid", session.member[0]);
                me.addProperty("type", "member");
                out.add("data", me);
                break;
            }
            case "client:ready": {
                JsonObject ready = new JsonObject();
                ready.addProperty("status", "ready");
                // How many sockets the member has open.
                ready.addProperty("count", sessions.values().stream().filter(open -> open.member[0].equals(session.member[0])).count());
                out.add("data", ready);
                break;
            }
            case "v2:conversation:list": {
                JsonArray channels = new JsonArray();
                channels.add(channelJson(channel));
                out.add("data", channels);
                break;
            }
            case "conversation:message:page":
                out.add("data", page(channel, request.has("options") && request.get("options").isJsonObject()
                        ? request.getAsJsonObject("options") : new JsonObject()));
                break;
            case "conversation:message:new":
                JsonArray files = new JsonArray();
                if (request.has("files")) request.getAsJsonArray("files").forEach(id -> files.add(channel.files.get(id.getAsString())));
                if (!channel.uuid.equals(string(request, "channel_uuid"))) {
                    out.addProperty("error", "no such channel");
                } else if (files.contains(JsonNull.INSTANCE)) {
                    out.addProperty("error", "no such file");
                } else {
                    out.add("data", post(channel, session.member[0], string(request, "contents"), session, files, string(request, "replies_to")));
                }
                break;
            case "conversation:message:seen":
                if (request.has("cursor") && request.get("cursor").isJsonObject()) {
                    channel.lastSeen = request.getAsJsonObject("cursor");
                }
                out.add("data", new JsonObject());
                break;
            case "conversation:message:reaction": {
                // The member reacts to a message of her channel (a null emoji takes her reaction back).
                JsonElement emoji = request.get("emoji");
                JsonObject reaction = channel.uuid.equals(string(request, "channel_uuid"))
                        ? react(channel, session.member[0], string(request, "message_uuid"),
                                emoji == null || emoji.isJsonNull() ? null : emoji.getAsString())
                        : null;
                if (reaction == null) out.addProperty("error", "no such message");
                else out.add("data", reaction);
                break;
            }
            case "conversation:message:pin:list": {
                JsonArray pins = new JsonArray();
                if (channel.uuid.equals(string(request, "channel_uuid"))) channel.pins.forEach(pins::add);
                out.add("data", pins);
                break;
            }
            case "conversation:typing":
            case "heartbeat":
                out.addProperty("data", "ok");
                break;
            default:
                out.addProperty("error", "unknown event " + event);
        }
        return out;
    }

    /**
     * A page of the channel's messages: older (or newer) than the options' cursor position, the newest ones when
     * there is no cursor; both ways around the cursor for direction both. Paging names the cursors to go on from.
     */
    private static JsonObject page(Channel channel, JsonObject options) {
        String direction = string(options, "direction") == null ? "both" : string(options, "direction");
        JsonObject cursor = options.has("cursor") && options.get("cursor").isJsonObject()
                ? options.getAsJsonObject("cursor") : null;
        int position = cursor == null ? channel.messages.size() + 1 : Integer.parseInt(string(cursor, "p"));
        int from;
        int to;
        if (direction.equals("newer")) {
            from = Math.min(position, channel.messages.size());
            to = Math.min(from + PAGE_SIZE, channel.messages.size());
        } else if (direction.equals("older")) {
            to = Math.min(position - 1, channel.messages.size());
            from = Math.max(to - PAGE_SIZE, 0);
        } else {
            from = Math.max(Math.min(position, channel.messages.size()) - PAGE_SIZE / 2, 0);
            to = Math.min(from + PAGE_SIZE, channel.messages.size());
        }
        JsonArray messages = new JsonArray();
        channel.messages.subList(from, to).forEach(messages::add);
        JsonObject paging = new JsonObject();
        paging.add("older", from > 0 ? cursorOf(channel.messages.get(from)) : JsonNull.INSTANCE);
        paging.add("newer", to < channel.messages.size() ? cursorOf(channel.messages.get(to - 1)) : JsonNull.INSTANCE);
        JsonObject out = new JsonObject();
        out.add("messages", messages);
        out.add("paging", paging);
        return out;
    }

    /**
     * Keeps a message (with the files it names, if any, and the message it replies to, by uuid) in the channel and sends
     * it to the member's other open sockets.
     */
    private JsonObject post(Channel channel, String author, String contents, Session from, JsonArray files, String repliesTo) {
        return post(channel, author, contents, from, files, repliesTo, null, null);
    }

    private JsonObject post(Channel channel, String author, String contents, Session from, JsonArray files, String repliesTo,
            String customType, JsonObject metadata) {
        JsonObject message = new JsonObject();
        message.addProperty("uuid", UUID.randomUUID().toString());
        message.addProperty("contents", contents);
        message.addProperty("sent_at", Instant.now().toString());
        message.addProperty("channel_uuid", channel.uuid);
        message.addProperty("author_uuid", author);
        message.addProperty("pos", String.valueOf(channel.messages.size() + 1));
        if (files.size() > 0) message.add("files", files);
        if (customType != null) message.addProperty("custom_type", customType);
        if (metadata != null) message.add("metadata", metadata);
        for (JsonObject kept : channel.messages) {
            if (kept.get("uuid").getAsString().equals(repliesTo)) {
                JsonObject reply = kept.deepCopy();
                reply.remove("replies_to");
                reply.remove("reactions");
                message.add("replies_to", reply);
            }
        }
        channel.messages.add(message);
        JsonArray event = new JsonArray();
        event.add("conversation:message:new");
        event.add(message);
        for (Session session : sessions.values()) {
            if (session != from && session.member[0].equals(channel.memberUuid)) {
                session.outbox.add("42" + event);
            }
        }
        return message;
    }

    private Channel channel(String[] member) {
        return channelsByMember.computeIfAbsent(member[0], key -> new Channel(member));
    }

    private static JsonObject channelJson(Channel channel) {
        JsonObject cursors = new JsonObject();
        cursors.add("last_seen", channel.lastSeen == null ? JsonNull.INSTANCE : channel.lastSeen);
        cursors.add("last_received", channel.messages.isEmpty() ? JsonNull.INSTANCE
                : cursorOf(channel.messages.get(channel.messages.size() - 1)));
        JsonObject out = new JsonObject();
        out.addProperty("uuid", channel.uuid);
        out.addProperty("title", channel.ai ? "AI chat" : "Care team");
        out.add("sub_title", JsonNull.INSTANCE);
        out.add("picture_url", JsonNull.INSTANCE);
        out.add("cursors", cursors);
        out.add("participants", channel.participants);
        return out;
    }

    private static JsonObject participant(String uuid, String firstName, String lastName, String type) {
        JsonObject out = new JsonObject();
        out.addProperty("user_uuid", uuid);
        out.addProperty("first_name", firstName);
        out.addProperty("last_name", lastName);
        out.add("profile_picture", JsonNull.INSTANCE);
        out.add("removed_at", JsonNull.INSTANCE);
        out.addProperty("type", type);
        return out;
    }

    private static JsonObject cursorOf(JsonObject message) {
        JsonObject out = new JsonObject();
        out.addProperty("t", message.get("sent_at").getAsString());
        out.addProperty("p", message.get("pos").getAsString());
        return out;
    }

    private static String therapist(String memberUuid) {
        return "pt-" + memberUuid;
    }

    private static String string(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        return header != null && header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : header;
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query == null) return null;
        for (String pair : query.split("&")) {
            if (pair.startsWith(name + "=")) return pair.substring(name.length() + 1);
        }
        return null;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
