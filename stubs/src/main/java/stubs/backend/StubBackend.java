// Stand-in for the app's own REST backend, which can't be had: a small in-memory HTTP server on a
// free local port. It keeps what is posted to it and answers from what it keeps. The app reaches it
// through the base URLs kept in preferences (the environment lookup answers with this server's own
// address). It grows with the endpoints that the app's jobs call.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Function;

public final class StubBackend implements AutoCloseable {
    private final HttpServer server;
    private final Gson gson = new Gson();

    private final Map<String, Member> membersByEmail = new LinkedHashMap<>();
    private final Map<String, Member> membersByAccessToken = new HashMap<>();
    private final Map<String, Member> membersByRefreshToken = new HashMap<>();
    /** Access tokens that are known but no longer good: a call with one answers 401/10020 (expired token). */
    private final java.util.Set<String> expiredAccessTokens = new java.util.HashSet<>();
    private final Deque<JsonObject> deferredLinks = new ArrayDeque<>();
    /** Release notes by unit, then by language (POST /stub/release-notes). */
    private final Map<String, JsonObject> releaseNotesByUnit = new LinkedHashMap<>();
    /** The latest Android release (version, force_update), as kept by POST /stub/app-update; null until then. */
    private JsonObject latestRelease;
    /** The legal documents (title, url) that GET v1/legal-links/ answers, as kept by POST /stub/legal-documents. */
    private final JsonArray legalDocuments = new JsonArray();
    /** Each program unit's learn more page (GET v1/learn-more/{unit}), as kept by POST /stub/learn-more. */
    private final Map<String, JsonObject> learnMoreByUnit = new HashMap<>();
    private int lastUserId;
    /** Each member's academy (POST /stub/academy) and what the member does with it. */
    private final AcademyStore academy = new AcademyStore();
    /** What each member's app reports of its mind and CBT sessions. */
    private final MindStore mind = new MindStore();
    private final DiscoveryStore discovery = new DiscoveryStore();
    private final SessionFeedbackStore sessionFeedbacks = new SessionFeedbackStore();
    private final CvSessionStore cvSessions = new CvSessionStore();
    private final BadgesStore badgeAssignments = new BadgesStore();
    private final PairingStore pairing = new PairingStore();
    /** Each member's favourite Move sessions. */
    private final FavoritesStore favorites = new FavoritesStore();
    private final HealthStore health = new HealthStore();
    private final HealthPushStore healthPush = new HealthPushStore();
    private final ActivationJourneyStore activationJourneys = new ActivationJourneyStore();
    private final AiChatStore aiChats = new AiChatStore();
    /** Each member's hub (POST /stub/hub), her program interests and triage requests. */
    private final HubStore hubs = new HubStore();
    private final OnboardingStore onboarding = new OnboardingStore();
    /** Each member's welcome wizard (POST /stub/wizard) and whether she viewed it. */
    private final WizardStore wizard = new WizardStore();
    private final OnCallStore onCall = new OnCallStore();
    /** Each member's program get-started pages (POST /stub/programs). */
    private final ProgramsStore programs = new ProgramsStore();
    /** Each member's daily step counts as the steps sync sends them. */
    private final StepsStore steps = new StepsStore();
    private final CalendarStore calendar = new CalendarStore();
    private final FirmwareStore firmware = new FirmwareStore();
    /** Each member's clinical forms by token (POST /stub/forms) and the answers submitted to them. */
    private final FormsStore forms = new FormsStore();
    private final StreaksStore streaks = new StreaksStore();
    /** Each member's referral program (POST /stub/referral) and the referrals she sends. */
    private final ReferralStore referral = new ReferralStore();
    /** Each member's appointments (POST /stub/calls), their call screens and reschedules. */
    private final CallsStore calls = new CallsStore();
    /** Each member's NPS answers (POST v1/nps/submit). */
    private final SupportStore support = new SupportStore();
    private final ProfileExtrasStore profileExtras = new ProfileExtrasStore();
    private final GoalsStore goals = new GoalsStore();
    /** Each member's notifications (POST /stub/notifications) and their read marks. */
    private final NotificationsStore notifications = new NotificationsStore();
    /** Each member's weekly progress report (POST /stub/weekly-report). */
    private final WeeklyReportStore weeklyReports = new WeeklyReportStore();
    /** The web pages the app opens in its web views, by path (POST /stub/pages; GET /web/...). */
    private final Map<String, String> pages = new HashMap<>();
    /** The camera sessions' raw motion files uploaded to the URLs handed out below, by file name (their text). */
    private final JsonObject rawMotionFiles = new JsonObject();
    /** The sign-up's clients by id, as kept by POST /stub/clients (their eligibility form's data). */
    private final Map<String, JsonObject> clientsById = new LinkedHashMap<>();
    /** The enrollments a sign-up started (POST v2/client/{clientId}/enrollment) by uuid: client_id and the person sent. */
    private final Map<String, JsonObject> signupEnrollmentsByUuid = new LinkedHashMap<>();
    /** The members' Bloom prescriptions and session results. */
    private final BloomStub bloom = new BloomStub();
    /** The chat server of the members' care-team channels (the sendbird.host setting names it). */
    private final stubs.chat.StubChatServer chat;
    /** RevenueCat's servers and the store behind them, which the RevenueCat client reaches through its proxy setting. */
    private final stubs.billing.StubRevenueCat billing;
    /** The chat application the member info names; the chat server answers under it. */
    private static final String CHAT_APP_ID = "guarda-care";
    /** The in-house chat's Socket.IO server (the chat endpoint), which knows members by their access tokens. */
    private stubs.chat.StubSocketIoServer chatSocket;

    /** The tabs of the app's bottom bar that a member sees unless registered with others. */
    private static final String[] TABS = {"home", "profile"};
    /** How long a one-time code is good for, and how long the app waits before it may ask for another. */
    private static final int OTP_DURATION_SECONDS = 300;
    private static final int OTP_COOLDOWN_SECONDS = 30;

    private static JsonArray defaultTabs() {
        JsonArray tabs = new JsonArray();
        for (String id : TABS) tabs.add(id);
        return tabs;
    }

    private static final class Member {
        final String accountId = UUID.randomUUID().toString();
        final int userId;
        final String email;
        /** Changed by a password recovery (POST v1/member-account/password-recovery/recover). */
        String password;
        /** The token of the last recovery e-mail (POST v1/member-account/password-recovery); null when none is open. */
        String recoveryToken;
        final String region;
        final String unit;
        final String firstName;
        final String lastName;
        /** Changed by PUT v1/member-account/language-preferences. */
        String language;
        /** The ids of the bottom-bar tabs the member sees. */
        final JsonArray tabs;
        /** What the app last assigned (PATCH v1/activation-journey/assign); null until then. */
        JsonObject activationJourney;
        /** The member's home feed sections by name, as kept by POST /stub/home. */
        final JsonObject homeSections = new JsonObject();
        /** The member's status (unread notifications, sessions), as kept by POST /stub/home. */
        JsonObject status;
        /** The walkthrough steps by step name, in the order they were kept. */
        final Map<String, JsonObject> walkthroughSteps = new LinkedHashMap<>();
        /** The member's session reminders as the app last sent them (POST v1/reminders); null until then. */
        JsonArray reminders;
        /** The Health Connect permissions the app last reported as granted (POST v1/health/permissions). */
        JsonArray healthPermissions;
        /** The device the app last registered for pushes (POST v2/device: device_id, notification_permission_status); null until then. */
        JsonObject device;
        /** The types of pending action the app marked completed (POST v1/pending-actions/type/{type}/complete). */
        final JsonArray completedPendingActionTypes = new JsonArray();
        /** The pending actions the app marked opened (PUT v1/pending-actions/{id}/opened): id and the body's source. */
        final JsonArray openedPendingActions = new JsonArray();
        /** Why the login refuses the member: password_broken, suspended or blocked; null when it lets the member in. */
        final String accountState;
        /** The kit pickup the member can schedule (GET v1/schedule-pickup and .../address), as kept by POST /stub/schedule-pickup. */
        JsonObject pickupSchedule;
        /** The pickup the member scheduled (POST v1/schedule-pickup); null until then. */
        JsonObject pickup;
        /** The member's kit order (GET v1/kit-delivery), as kept by POST /stub/kit-delivery; PUT v1/order/{id} sets its status. */
        JsonObject kitDelivery;
        /** The member's upcoming PT session (GET v1/physical-therapy/upcoming-session), as kept by POST /stub/upcoming-session; null when none. */
        JsonObject upcomingSession;
        /** The enrollment the member has not finished, as kept by POST /stub/enrollment; null when none. */
        JsonObject enrollment;
        /** The member's Move workouts by id, as kept by POST /stub/workouts (GET move/v2.1/sessions/{id} answers them). */
        final Map<String, JsonObject> workouts = new LinkedHashMap<>();
        /**
         * The member's PT sessions by id, as kept by POST /stub/pt-sessions (GET v1/physical-therapy/sessions/{id}/exercises),
         * with the exercise results the app sends for them under "results" (GET /stub/member-data shows them).
         */
        final Map<String, JsonObject> ptSessions = new LinkedHashMap<>();
        /** The week day (monday..sunday) each planned workout is on, by workout id (week_day of POST /stub/workouts). */
        final Map<String, String> workoutDays = new LinkedHashMap<>();
        /** The member's workout session results by uuid (POST move/v3/session-results), each with its exercises. */
        final Map<String, JsonObject> sessionResults = new LinkedHashMap<>();
        /** The phone number a code can go to by SMS (registered as phone); null when none. */
        final String phone;
        /** True when the member's codes go by SMS first (registered as preferred_mfa "sms", with a phone). */
        final boolean prefersSms;
        /** True when this app no longer serves the account (registered as force_new_app): member info says so. */
        final boolean forceNewApp;
        /** The AI voice Loki and its conversations are on for the member (registered as is_loki_enabled and
         *  is_loki_conversation_enabled): member info says so. */
        final boolean lokiEnabled;
        final boolean lokiConversationEnabled;
        /** The AI chat is the member's home (registered as is_mona_lisa_enabled): member info says so, and her channel on
         *  the in-house chat's server is with the AI, which answers each of her messages. */
        final boolean monaLisaEnabled;
        /** True while the login asks the member to set up a second factor (account_state mfa_setup); POST v1/member-account/mfa/confirm clears it. */
        boolean mfaSetupRequired;
        /** The token of the login that asked for the MFA setup; null before. */
        String mfaToken;
        /** The last one-time code sent (POST v1/member-account/login/otp), its method (email or sms) and when it expires (ms). */
        String otpCode;
        String otpType;
        long otpExpiresAt;
        /** True until the first access token is issued (account_state token_expired): that token is taken as expired. */
        boolean expireNextAccessToken;
        /** The member's badges by category (id, rank, name, badges), as kept by POST /stub/badges. */
        JsonArray badgeCategories = new JsonArray();
        /** The profile fields the member edits (PUT v2/profile): preferred name, phone, address (and pronoun, below). */
        String preferredName;
        String countryCode;
        String phoneNumber;
        String address;
        /** The member's height and weight ({value, unit}: cm or inches, grams or pounds; metric or imperial), as last saved. */
        JsonObject height;
        JsonObject weight;
        /** The member's pronoun (its code, as last saved) and the pronouns offered (the optional "pronoun_options" of stub/members). */
        String pronoun;
        JsonArray pronounOptions;
        /** The URL of the member's profile picture (the optional "picture" of stub/members); null once deleted. */
        String picture;
        /** The health insurers the member may pick (the optional "insurance_payers" of stub/members: key, label, name). */
        JsonArray insurancePayers;
        /** The member's insurer (its key) and insurance number, as last saved (PATCH v1/insurance-info). */
        String insurancePayer;
        String insuranceNumber;
        /** The device's computer vision configs, as last sent (POST thrive/v1/computer-vision/set-configs); null before. */
        JsonObject cvConfigs;
        /** How many program summaries the member asked for (POST v1/profile/generate-summary). */
        int programSummaryRequests;
        /** The support requests the member sent (POST v1/support), oldest first. */
        final JsonArray supportRequests = new JsonArray();
        /** The member's chat user and care-team channel, made with the first member info that names the chat tab. */
        final String chatUserId = "member-" + UUID.randomUUID();
        final String chatAccessToken = UUID.randomUUID().toString();
        final String chatChannelUrl = "care_team_" + UUID.randomUUID();

        Member(int userId, String email, String password, JsonObject body) {
            this.userId = userId;
            this.email = email;
            this.password = password;
            this.region = orDefault(string(body, "region"), "us");
            this.unit = orDefault(string(body, "unit"), "move");
            this.firstName = orDefault(string(body, "firstname"), email.split("@")[0]);
            this.lastName = orDefault(string(body, "lastname"), "");
            this.language = orDefault(string(body, "preferred_language"), "en-US");
            this.tabs = body.has("active_tabs") ? body.getAsJsonArray("active_tabs") : defaultTabs();
            this.accountState = string(body, "account_state");
            this.phone = string(body, "phone");
            this.prefersSms = phone != null && "sms".equals(string(body, "preferred_mfa"));
            this.forceNewApp = body.has("force_new_app") && body.get("force_new_app").getAsBoolean();
            this.lokiEnabled = body.has("is_loki_enabled") && body.get("is_loki_enabled").getAsBoolean();
            this.lokiConversationEnabled = body.has("is_loki_conversation_enabled")
                    && body.get("is_loki_conversation_enabled").getAsBoolean();
            this.monaLisaEnabled = body.has("is_mona_lisa_enabled") && body.get("is_mona_lisa_enabled").getAsBoolean();
            this.mfaSetupRequired = "mfa_setup".equals(accountState);
            this.expireNextAccessToken = "token_expired".equals(accountState);
            this.preferredName = firstName;
            this.picture = string(body, "picture");
            this.phoneNumber = string(body, "phone_number");
            this.address = string(body, "address");
            this.height = body.has("height") ? body.getAsJsonObject("height") : null;
            this.weight = body.has("weight") ? body.getAsJsonObject("weight") : null;
            this.pronounOptions = body.has("pronoun_options") ? body.getAsJsonArray("pronoun_options") : null;
            this.insurancePayers = body.has("insurance_payers") ? body.getAsJsonArray("insurance_payers") : null;
        }
    }

    private static final class Response {
        final int status;
        final Object body;

        Response(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    private StubBackend(HttpServer server, stubs.chat.StubChatServer chat, stubs.billing.StubRevenueCat billing) {
        this.server = server;
        this.chat = chat;
        this.billing = billing;
        server.createContext("/", this::handle);
        server.createContext("/stub/clips/", this::clip);
    }

    /**
     * GET /stub/clips/{name}: the placeholder clip that stands for every exercise video (tests name it as a
     * workout exercise's video_url): an MP4 of one second with no picture or sound, only its file type and
     * movie header, so a player loads it and shows its background. A name ending in .wav gets a sound clip
     * instead, of silence, that plays for ?seconds=N (one second unless asked). An MP4 asked for ?seconds=N
     * (a class's video) lasts that long: one empty subtitle track, so a player plays it on its own clock.
     */
    private void clip(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().endsWith(".wav")) {
            silence(exchange, query(exchange, "seconds") == null ? 1 : Integer.parseInt(query(exchange, "seconds")));
            return;
        }
        if (query(exchange, "seconds") != null) {
            timedClip(exchange, Integer.parseInt(query(exchange, "seconds")) * 1000);
            return;
        }
        java.io.ByteArrayOutputStream mvhd = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream header = new java.io.DataOutputStream(mvhd);
        header.writeInt(0);                      // version 0, no flags
        header.writeInt(0);                      // created
        header.writeInt(0);                      // modified
        header.writeInt(1000);                   // timescale: milliseconds
        header.writeInt(1000);                   // duration: one second
        header.writeInt(0x00010000);             // rate 1.0
        header.writeShort(0x0100);               // volume 1.0
        header.write(new byte[10]);              // reserved
        for (int value : new int[] {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000}) {
            header.writeInt(value);              // unity matrix
        }
        header.write(new byte[24]);              // pre-defined
        header.writeInt(1);                      // next track id
        java.io.ByteArrayOutputStream file = new java.io.ByteArrayOutputStream();
        java.io.DataOutputStream out = new java.io.DataOutputStream(file);
        out.writeInt(24);
        out.writeBytes("ftypisom");
        out.writeInt(0x200);
        out.writeBytes("isommp41");
        out.writeInt(8 + 8 + mvhd.size());
        out.writeBytes("moov");
        out.writeInt(8 + mvhd.size());
        out.writeBytes("mvhd");
        out.write(mvhd.toByteArray());
        byte[] bytes = file.toByteArray();
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
        exchange.close();
    }

    /** An MP4 box: its size, its type, then its content. */
    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] part : parts) {
            size += part.length;
        }
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(size).putInt(size).put(type.getBytes(StandardCharsets.US_ASCII));
        for (byte[] part : parts) {
            out.put(part);
        }
        return out.array();
    }

    /** Big-endian 32-bit values, as MP4 headers hold them. */
    private static byte[] ints(int... values) {
        java.nio.ByteBuffer out = java.nio.ByteBuffer.allocate(4 * values.length);
        for (int value : values) {
            out.putInt(value);
        }
        return out.array();
    }

    /**
     * An MP4 of [millis] with one timed-text (tx3g) track holding a single empty sample that lasts the whole
     * clip: the ftyp, the movie and track headers, the sample table, then the sample in mdat.
     */
    private static void timedClip(HttpExchange exchange, int millis) throws IOException {
        byte[] ftyp = box("ftyp", "isom".getBytes(StandardCharsets.US_ASCII), ints(0x200), "isommp41".getBytes(StandardCharsets.US_ASCII));
        int[] matrix = {0x00010000, 0, 0, 0, 0x00010000, 0, 0, 0, 0x40000000};
        byte[] mvhd = box("mvhd", ints(0, 0, 0, 1000, millis, 0x00010000, 0x01000000, 0, 0), ints(matrix), new byte[24], ints(2));
        byte[] tkhd = box("tkhd", ints(3, 0, 0, 1, 0, millis, 0, 0, 0, 0), ints(matrix), ints(0, 0));
        byte[] mdhd = box("mdhd", ints(0, 0, 0, 1000, millis, 0x55c40000));
        byte[] hdlr = box("hdlr", ints(0, 0), "text".getBytes(StandardCharsets.US_ASCII), new byte[13]);
        // The tx3g sample entry: reserved, data reference 1, display flags, justification, colour, box, style.
        byte[] tx3g = box("tx3g", new byte[6], new byte[] {0, 1}, new byte[30]);
        byte[] stsd = box("stsd", ints(0, 1), tx3g);
        byte[] stts = box("stts", ints(0, 1, 1, millis));
        byte[] stsc = box("stsc", ints(0, 1, 1, 1, 1));
        byte[] stsz = box("stsz", ints(0, 0, 1, 2));
        // The one chunk starts after the ftyp, the moov and the mdat's own header; the moov's size does not depend on it.
        int moovSize = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", box("stbl", stsd, stts, stsc,
                stsz, box("stco", ints(0, 1, 0))))))).length;
        byte[] stco = box("stco", ints(0, 1, ftyp.length + moovSize + 8));
        byte[] moov = box("moov", mvhd, box("trak", tkhd, box("mdia", mdhd, hdlr, box("minf", box("stbl", stsd, stts, stsc, stsz, stco)))));
        byte[] bytes = java.nio.ByteBuffer.allocate(ftyp.length + moov.length + 10).put(ftyp).put(moov).put(box("mdat", new byte[2])).array();
        exchange.getResponseHeaders().set("Content-Type", "video/mp4");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(bytes);
        }
        exchange.close();
    }

    /** A WAV file of [seconds] of silence: 8 kHz, 8-bit mono PCM (silence is the mid value 128). */
    private static void silence(HttpExchange exchange, int seconds) throws IOException {
        int rate = 8000;
        int samples = rate * seconds;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        wav.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate).putShort((short) 1).putShort((short) 8);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples);
        for (int i = 0; i < samples; i++) {
            wav.put((byte) 128);
        }
        exchange.getResponseHeaders().set("Content-Type", "audio/wav");
        exchange.sendResponseHeaders(200, wav.capacity());
        try (OutputStream body = exchange.getResponseBody()) {
            body.write(wav.array());
        }
        exchange.close();
    }

    /**
     * Starts the server on this machine's loopback address; port 0 picks a free port.
     */
    public static StubBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        stubs.chat.StubChatServer chat = stubs.chat.StubChatServer.start();
        // The chat SDK finds its server at the host this setting names.
        System.setProperty("sendbird.host", chat.host());
        stubs.billing.StubRevenueCat billing = stubs.billing.StubRevenueCat.start();
        // The RevenueCat client finds its servers at the proxy this setting names.
        com.revenuecat.purchases.Purchases.Companion.setProxyURL(new java.net.URL(billing.baseUrl()));
        StubBackend backend = new StubBackend(server, chat, billing);
        backend.chatSocket = stubs.chat.StubSocketIoServer.start(backend::chatSocketMember, AiChatStore::answerTo);
        server.start();
        return backend;
    }

    /**
     * The address the app is pointed at, ending with a slash as Retrofit base URLs do.
     */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    @Override
    public void close() {
        server.stop(0);
        chat.close();
        chatSocket.close();
        billing.close();
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestMethod().equals("PUT") && exchange.getRequestURI().getPath().startsWith("/stub/raw-motion/")) {
            // An upload URL handed out by GET thrive/v1/computer-vision/raw-motion/upload-urls: the file is kept.
            String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            synchronized (this) {
                rawMotionFiles.addProperty(exchange.getRequestURI().getPath().substring("/stub/raw-motion/".length()), text);
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            return;
        }
        if (exchange.getRequestMethod().equals("POST") && exchange.getRequestURI().getPath().equals("/v1/files")) {
            // A chat file (multipart: the file, channel_uuid and user_uuid): the chat server keeps it for the
            // member's channel, and the answer names its uuid.
            String[] member = chatSocketMember(bearer(exchange));
            JsonObject file = member == null ? null : keepChatFile(member, exchange);
            byte[] bytes = (file == null ? "{\"error\":\"no such channel\"}"
                    : "{\"file_uuid\":\"" + file.get("uuid").getAsString() + "\"}").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(member == null ? 401 : file == null ? 403 : 200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
            exchange.close();
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/stub/chat-files/")) {
            // A chat file's bytes, at the address GET v1/files/download-url gives.
            byte[] data = chatSocket.fileData(exchange.getRequestURI().getPath().substring("/stub/chat-files/".length()));
            exchange.sendResponseHeaders(data == null ? 404 : 200, data == null ? -1 : data.length);
            if (data != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(data);
                }
            }
            exchange.close();
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/stub/firmware-images/")) {
            // A firmware image that GET v1/updates/{device}/firmware points at.
            byte[] image;
            synchronized (this) {
                image = firmware.image(exchange.getRequestURI().getPath().substring("/stub/firmware-images/".length()));
            }
            exchange.sendResponseHeaders(image == null ? 404 : 200, image == null ? -1 : image.length);
            if (image != null) {
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(image);
                }
            }
            exchange.close();
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/stub/cv-models/")) {
            // A pose model's file (the weights are not in the tree: a placeholder the app only downloads and checks).
            byte[] model = cvModel(exchange.getRequestURI().getPath().substring("/stub/cv-models/".length()));
            exchange.sendResponseHeaders(200, model.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(model);
            }
            exchange.close();
            return;
        }
        Response response;
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            JsonObject body = readBody(exchange);
            synchronized (this) {
                response = route(method, path, body, exchange);
            }
        } catch (RuntimeException e) {
            response = error(400, "bad request: " + e.getMessage());
        }
        boolean page = response.body instanceof String;
        byte[] bytes = response.body == null ? new byte[0]
                : (page ? (String) response.body : gson.toJson(response.body)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", page ? "text/html" : "application/json");
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    private Response route(String method, String path, JsonObject body, HttpExchange exchange) {
        switch (method + " " + path) {
            case "GET /thrive/v1/computer-vision/raw-motion/upload-urls": {
                JsonArray urls = new JsonArray();
                for (String name : query(exchange, "filenames").split(",")) {
                    JsonObject url = new JsonObject();
                    url.addProperty("filename", name);
                    url.addProperty("url", baseUrl() + "stub/raw-motion/" + name);
                    urls.add(url);
                }
                JsonObject out = new JsonObject();
                out.add("data", urls);
                return new Response(200, out);
            }
            case "GET /thrive/v1/computer-vision/models": {
                JsonArray models = new JsonArray();
                for (String id : new String[] {"pose_detection", "pose_landmark"}) {
                    JsonObject model = new JsonObject();
                    model.addProperty("id", id);
                    model.addProperty("md5", md5(cvModel(id + ".tflite")));
                    model.addProperty("url", baseUrl() + "stub/cv-models/" + id + ".tflite");
                    models.add(model);
                }
                JsonObject out = new JsonObject();
                out.add("models", models);
                return new Response(200, out);
            }
            case "GET /stub/raw-motion":
                return new Response(200, rawMotionFiles.deepCopy());
            case "POST /stub/revenuecat":
                return new Response(200, billing.setOffering(body));
            case "POST /stub/revenuecat/entitlement":
                return new Response(200, billing.grant(body));
            case "GET /stub/revenuecat/refused": {
                JsonObject out = new JsonObject();
                out.add("purchases", billing.refusedPurchases());
                return new Response(200, out);
            }
            case "POST /stub/members":
                return addMember(body);
            case "POST /stub/home":
                return addHome(body);
            case "POST /stub/release-notes":
                return addReleaseNotes(body);
            case "POST /stub/app-update":
                return setLatestRelease(body);
            case "GET /v1/member-app/updates":
                return appUpdate(query(exchange, "version"));
            case "POST /stub/badges":
                return addBadges(body);
            case "GET /v2/badges":
                return signedIn(exchange, this::badges);
            case "POST /stub/enrollment":
                return addEnrollment(body);
            case "POST /stub/clients":
                return addClient(body);
            case "POST /stub/workouts":
                return addWorkout(body);
            case "POST /stub/chat":
                return careTeamWrites(body);
            case "GET /stub/chat":
                return careTeamChannelAsKept(query(exchange, "email"));
            case "POST /stub/sword-chat":
                return swordChatMember(string(body, "email"), member -> new Response(201, body.has("typing")
                        ? chatSocket.careTeamTypes(member, body.get("typing").getAsBoolean())
                        : body.has("pin") ? chatSocket.careTeamPins(member, string(body, "pin"), string(body, "pin_subtitle"))
                        : body.has("reaction") ? chatSocket.careTeamReacts(member, string(body, "message_uuid"), string(body, "reaction"))
                        : body.has("file_name") ? chatSocket.careTeamSendsFile(member, string(body, "message"), string(body, "file_name"),
                                string(body, "file_data").getBytes(StandardCharsets.UTF_8))
                        : body.has("custom_type") ? chatSocket.careTeamSendsCard(member, string(body, "message"), string(body, "custom_type"),
                                body.getAsJsonObject("metadata"))
                        : chatSocket.careTeamWrites(member, string(body, "message"), string(body, "replies_to"))));
            case "GET /stub/sword-chat":
                return swordChatMember(query(exchange, "email"), member -> new Response(200, chatSocket.channelAsKept(member)));
            case "POST /link":
                return addDeferredLink(body);
            case "GET /link/get":
                return claimDeferredLink();
            case "POST /v1/member/find":
                return findMember(body);
            case "POST /v4/member-account/login":
                return login(body);
            case "POST /v1/member-account/password-recovery":
                return requestRecovery(body);
            case "POST /v1/member-account/password-recovery/recover":
                return recover(body);
            case "GET /stub/recovery-mail":
                return recoveryMail(query(exchange, "email"));
            case "POST /v1/member-account/mfa/setup":
                return mfaMethods(body);
            case "POST /v1/member-account/login/otp":
                return sendOtp(body);
            case "POST /v1/member-account/mfa/confirm":
                return confirmMfa(body);
            case "GET /stub/otp":
                return otpMessage(query(exchange, "email"));
            case "GET /v1/member-account/refresh":
                return refresh(exchange);
            case "GET /v1/member-account/logout":
                return logout(exchange);
            case "GET /v1/company-list":
                return companyList(query(exchange, "show"));
            case "GET /v3/member-info":
                return signedIn(exchange, this::memberInfo);
            case "GET /v4/me":
                return signedIn(exchange, this::me);
            case "GET /v1/config":
                return signedIn(exchange, member -> config());
            case "GET /v1/programs-info":
                return signedIn(exchange, this::programs);
            case "PATCH /v1/activation-journey/assign":
                return signedIn(exchange, member -> assignActivationJourney(member, body));
            case "GET /v1/theme":
                return signedIn(exchange, member -> theme());
            case "GET /v1/files/download-url":
                // Where a chat file the chat server keeps is fetched from (GET stub/chat-files/{uuid}).
                return signedIn(exchange, member -> {
                    String fileUuid = String.valueOf(query(exchange, "file_uuid"));
                    if (chatSocket.fileData(fileUuid) == null) return error(404, "no such file");
                    JsonObject out = new JsonObject();
                    out.addProperty("signed_url", baseUrl() + "stub/chat-files/" + fileUuid);
                    return new Response(200, out);
                });
            case "GET /v1/chat/config":
                return signedIn(exchange, member -> chatConfig(member, query(exchange, "chat_user_uuid")));
            case "GET /v2/enrollment/recover":
                return signedIn(exchange, this::enrollmentInProgress);
            case "GET /v5/homepage":
                return signedIn(exchange, member -> homepage(member, query(exchange, "sections")));
            case "GET /v1/status":
                return signedIn(exchange, this::status);
            case "GET /v1/walkthrough":
                return signedIn(exchange, this::walkthrough);
            case "POST /v1/walkthrough/viewed":
                return signedIn(exchange, member -> walkthroughViewed(member, body));
            case "GET /v1/member-app/release-notes":
                return signedIn(exchange, member -> releaseNotes(member, query(exchange, "all-units")));
            case "PUT /v1/member-account/language-preferences":
                return signedIn(exchange, member -> setLanguage(member, body));
            case "POST /v1/reminders":
                return signedIn(exchange, member -> saveReminders(member, body));
            case "POST /v1/health/permissions":
                return signedIn(exchange, member -> saveHealthPermissions(member, body));
            case "POST /v2/device":
                return signedIn(exchange, member -> registerDevice(member, body));
            case "GET /move/v2.1/week/overview":
                return signedIn(exchange, this::weekOverview);
            case "POST /stub/learn-more":
                learnMoreByUnit.put(body.get("unit").getAsString(), body.getAsJsonObject("page"));
                return new Response(201, new JsonObject());
            case "POST /stub/legal-documents":
                return addLegalDocuments(body);
            case "GET /v1/legal-links/":
                return signedIn(exchange, member -> new Response(200, legalDocuments));
            case "POST /v1/support":
                return signedIn(exchange, member -> sendSupportRequest(member, body));
            case "GET /stub/support":
                return supportRequests(query(exchange, "email"));
            case "GET /v2/profile":
                return signedIn(exchange, this::profile);
            case "PUT /v2/profile":
                return signedIn(exchange, member -> saveProfile(member, body));
            case "PATCH /v1/insurance-info":
                return signedIn(exchange, member -> saveInsurance(member, body));
            case "POST /thrive/v1/computer-vision/set-configs":
                return signedIn(exchange, member -> {
                    member.cvConfigs = body;
                    return new Response(200, null);
                });
            case "GET /stub/cv-configs":
                return memberField(query(exchange, "email"), member -> member.cvConfigs);
            case "POST /stub/cv-session": {
                // The member's upcoming camera session (CvSessionStore): email, session_id, session, exercises.
                Member member = memberByEmail(string(body, "email"));
                if (member == null) {
                    return error(404, "member not found");
                }
                cvSessions.keep(member.email.toLowerCase(), body);
                return new Response(201, cvSessions.state(member.email.toLowerCase()));
            }
            case "GET /stub/cv-session":
                return new Response(200, cvSessions.state(query(exchange, "email").toLowerCase()));
            case "POST /v1/profile/generate-summary":
                return signedIn(exchange, member -> {
                    member.programSummaryRequests++;
                    return new Response(200, null);
                });
            case "GET /stub/program-summary":
                return programSummaryRequests(query(exchange, "email"));
            case "DELETE /v1/profile/picture":
                return signedIn(exchange, member -> {
                    member.picture = null;
                    return new Response(200, null);
                });
            case "POST /stub/schedule-pickup":
                return addPickupSchedule(body);
            case "GET /v1/schedule-pickup":
                return signedIn(exchange, this::pickupAvailability);
            case "GET /v1/schedule-pickup/address":
                return signedIn(exchange, this::pickupAddress);
            case "POST /v1/schedule-pickup":
                return signedIn(exchange, member -> schedulePickup(member, body));
            case "POST /stub/kit-delivery":
                return addKitDelivery(body);
            case "GET /v1/kit-delivery":
                return signedIn(exchange, member -> member.kitDelivery == null
                        ? error(404, "no kit delivery") : new Response(200, member.kitDelivery.deepCopy()));
            case "POST /stub/upcoming-session": {
                // The member's next PT session: email and session (goal, duration_in_seconds, total_exercises,
                // materials, new_exercises and exercises, as GET v1/physical-therapy/upcoming-session answers it).
                Member member = memberByEmail(string(body, "email"));
                if (member == null) {
                    return error(404, "member not found");
                }
                member.upcomingSession = body.getAsJsonObject("session").deepCopy();
                return new Response(201, member.upcomingSession);
            }
            case "POST /stub/pt-sessions": {
                // A PT session with its exercises: email and session (id, name, custom_name, goal, category and
                // exercises, as GET v1/physical-therapy/sessions/{id}/exercises answers it under "session").
                Member member = memberByEmail(string(body, "email"));
                if (member == null) {
                    return error(404, "member not found");
                }
                JsonObject session = body.getAsJsonObject("session").deepCopy();
                member.ptSessions.put(session.get("id").getAsString(), session);
                return new Response(201, session);
            }
            case "GET /v1/physical-therapy/upcoming-session":
                // No body when the member has no upcoming session.
                return signedIn(exchange, member -> new Response(member.upcomingSession == null ? 204 : 200,
                        member.upcomingSession == null ? null : member.upcomingSession.deepCopy()));
            case "POST /move/v3/session-results":
                return signedIn(exchange, member -> createSessionResult(member, body));
            case "POST /move/v1/session-results/exercise":
                return signedIn(exchange, member -> addSessionResultExercise(member, body));
            case "GET /stub/member-data":
                return memberData(query(exchange, "email"));
            case "POST /stub/history": {
                // A session result the app cannot submit itself (a Bloom session) or did before (a Move workout done
                // earlier in the week): email and result (as POST
                // move/v3/session-results takes it, with its exercises as POST move/v1/session-results/exercise does).
                Member member = memberByEmail(string(body, "email"));
                if (member == null) {
                    return error(404, "member not found");
                }
                JsonObject result = body.getAsJsonObject("result");
                Response created = createSessionResult(member, result);
                if (created.status == 201 && result.has("exercises")) {
                    member.sessionResults.get(string(result, "uuid")).add("exercises", result.get("exercises").deepCopy());
                }
                return created;
            }
            case "POST /stub/bloom-prescription":
                return keepBloomPrescription(body);
            case "GET /v2/bloom/prescriptions/next-session":
                return signedIn(exchange, member -> {
                    JsonObject next = bloom.nextSession(member.email);
                    return next == null ? error(404, "no session left in the prescription") : new Response(200, next);
                });
            case "POST /stub/pages":
                pages.put(string(body, "path"), string(body, "html"));
                return new Response(201, new JsonObject());
            case "POST /stub/academy":
                return keepAcademy(body);
            case "GET /stub/academy":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, academy.state(query(exchange, "email").toLowerCase()));
            case "POST /stub/firmware":
                firmware.addRelease(body);
                return new Response(200, null);
            case "GET /stub/firmware":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, firmware.state(query(exchange, "email").toLowerCase()));
            case "POST /stub/streaks":
                if (memberByEmail(string(body, "email")) == null) {
                    return error(404, "member not found");
                }
                streaks.keep(string(body, "email").toLowerCase(), body);
                return new Response(201, new JsonObject());
            case "POST /stub/weekly-report":
                return memberByEmail(string(body, "email")) == null ? error(404, "member not found")
                        : weeklyReports.keep(string(body, "email").toLowerCase(), body) ? new Response(201, new JsonObject())
                        : error(400, "report is required");
            case "GET /stub/streaks":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, streaks.state(query(exchange, "email").toLowerCase()));
            case "POST /stub/notifications":
                if (memberByEmail(string(body, "email")) == null) return error(404, "member not found");
                notifications.keep(string(body, "email").toLowerCase(), body);
                return new Response(201, new JsonObject());
            case "POST /stub/routines":
                if (memberByEmail(string(body, "email")) == null) return error(404, "member not found");
                return profileExtras.keep(string(body, "email").toLowerCase(), body) ? new Response(201, new JsonObject())
                        : error(400, "routines are required");
            case "GET /stub/routines":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, profileExtras.state(query(exchange, "email").toLowerCase()));
            case "GET /stub/notifications":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, notifications.state(query(exchange, "email").toLowerCase()));
            case "POST /stub/referral":
                if (memberByEmail(string(body, "email")) == null) return error(404, "member not found");
                referral.keep(string(body, "email").toLowerCase(), body);
                return new Response(201, new JsonObject());
            case "GET /stub/referral":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, referral.state(query(exchange, "email").toLowerCase()));
            case "POST /stub/programs":
                return memberByEmail(string(body, "email")) == null ? error(404, "member not found")
                        : programs.keep(string(body, "email").toLowerCase(), body) ? new Response(201, new JsonObject())
                        : error(400, "unit and program are required");
            case "POST /stub/mind":
                return keepMind(body);
            case "POST /stub/calls":
                return memberByEmail(string(body, "email")) == null ? error(404, "member not found")
                        : keepCalls(body);
            case "GET /stub/calls":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, calls.state(query(exchange, "email").toLowerCase()));
            case "POST /stub/calendar":
                return memberByEmail(string(body, "email")) == null ? error(404, "member not found")
                        : calendar.keep(string(body, "email").toLowerCase(), body) ? new Response(201, new JsonObject())
                        : error(400, "days or providers are required");
            case "GET /stub/calendar":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, calendar.state(query(exchange, "email").toLowerCase()));
            case "POST /stub/steps":
                return memberByEmail(string(body, "email")) == null ? error(404, "member not found")
                        : steps.keep(string(body, "email").toLowerCase(), body) ? new Response(201, new JsonObject())
                        : error(400, "days are required");
            case "GET /stub/steps":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, steps.state(query(exchange, "email").toLowerCase()));
            case "GET /stub/mind":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, mind.state(query(exchange, "email").toLowerCase()));
            case "POST /stub/forms":
                return memberByEmail(string(body, "email")) == null ? error(404, "member not found")
                        : forms.keep(string(body, "email").toLowerCase(), body) ? new Response(201, new JsonObject())
                        : error(400, "token and form are required");
            case "GET /stub/on-call":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, onCall.state(query(exchange, "email").toLowerCase()));
            case "GET /stub/feedback":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, support.state(query(exchange, "email").toLowerCase()));
            case "GET /stub/goals":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, goals.state(query(exchange, "email").toLowerCase()));
            case "GET /stub/forms":
                return memberByEmail(query(exchange, "email")) == null ? error(404, "member not found")
                        : new Response(200, forms.state(query(exchange, "email").toLowerCase()));
            case "POST /v1/programs/current/session-data/raw":
                return signedIn(exchange, member -> {
                    if (body == null || !body.has("data")) {
                        return error(400, "data is required");
                    }
                    bloom.keepSessionData(member.email, body.getAsJsonArray("data"));
                    return new Response(200, null);
                });
            default:
                if (method.equals("GET") && path.startsWith("/v1/learn-more/")) {
                    String unit = path.substring("/v1/learn-more/".length());
                    return signedIn(exchange, member -> learnMoreByUnit.containsKey(unit)
                            ? new Response(200, learnMoreByUnit.get(unit)) : error(404, "no learn more page for " + unit));
                }
                if (method.equals("GET") && path.startsWith("/web/")) {
                    return pages.containsKey(path) ? new Response(200, pages.get(path)) : error(404, "no page " + path);
                }
                if (AcademyStore.serves(path)) {
                    return signedIn(exchange, member -> academyAnswer(member, method, path, body, exchange));
                }
                if (FirmwareStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        Map<String, String> asked = new java.util.TreeMap<>();
                        for (String name : new String[] {"pod_serial_number", "component_serial_number", "version", "env"}) {
                            if (query(exchange, name) != null) {
                                asked.put(name, query(exchange, name));
                            }
                        }
                        MindStore.Reply reply = firmware.answer(member.email.toLowerCase(), method, path, body, asked, baseUrl());
                        return reply.status == 404 && reply.body == null ? error(404, "no firmware for " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (HistoryStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        HistoryStore.Reply reply = HistoryStore.answer(member.sessionResults.values(), method, path);
                        return reply.status == 404 && reply.body == null ? error(404, "no session " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (CvSessionStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        // A PT session played without the camera: each exercise's result is kept with the session, by
                        // session exercise id (POST .../sessions/{session_id}/exercises/{session_exercise_id}).
                        String sessions = "/thrive/v1/computer-vision/sessions/";
                        String[] parts = path.startsWith(sessions) ? path.substring(sessions.length()).split("/") : new String[0];
                        JsonObject ptSession = method.equals("POST") && parts.length == 3 && parts[1].equals("exercises")
                                ? member.ptSessions.get(parts[0]) : null;
                        if (ptSession != null) {
                            if (!ptSession.has("results")) {
                                ptSession.add("results", new JsonObject());
                            }
                            ptSession.getAsJsonObject("results").add(parts[2], body == null ? new JsonObject() : body.deepCopy());
                            return new Response(201, null);
                        }
                        MindStore.Reply reply = cvSessions.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such camera session or endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (CallsStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        CallsStore.Reply reply = calls.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such appointment or endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (CalendarStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = calendar.answer(member.email.toLowerCase(), method, path,
                                query(exchange, "month"), query(exchange, "year"), baseUrl());
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint or provider: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (ProgramsStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = programs.answer(member.email.toLowerCase(), method, path);
                        return reply.status == 404 && reply.body == null ? error(404, "no such program: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (MindStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = mind.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (DiscoveryStore.serves(path)) {
                    if (path.equals("/stub/discovery")) {
                        String email = method.equals("GET") ? query(exchange, "email") : string(body, "email");
                        if (memberByEmail(email) == null) {
                            return error(404, "member not found");
                        }
                        if (method.equals("GET")) {
                            return new Response(200, discovery.state(email.toLowerCase()));
                        }
                        discovery.keep(email.toLowerCase(), body);
                        return new Response(201, new JsonObject());
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = discovery.answer(member.email.toLowerCase(), method, path);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (SessionFeedbackStore.serves(path)) {
                    if (path.equals("/stub/session-feedbacks")) {
                        String email = query(exchange, "email");
                        return memberByEmail(email) == null ? error(404, "member not found") : new Response(200, sessionFeedbacks.list(email.toLowerCase()));
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = sessionFeedbacks.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (BadgesStore.serves(path)) {
                    if (path.equals("/stub/badge-assignments")) {
                        String email = query(exchange, "email");
                        return memberByEmail(email) == null ? error(404, "member not found")
                                : new Response(200, badgeAssignments.state(email.toLowerCase()));
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = badgeAssignments.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 ? error(404, "no such endpoint: " + method + " " + path)
                                : reply.status == 400 ? error(400, "badge_key is required") : new Response(reply.status, reply.body);
                    });
                }
                if (PairingStore.serves(path)) {
                    if (path.equals("/stub/program-component")) {
                        String email = string(body, "email");
                        return memberByEmail(email) == null ? error(404, "member not found")
                                : pairing.keep(email.toLowerCase(), body) ? new Response(201, new JsonObject()) : error(400, "component is required");
                    }
                    if (path.equals("/stub/pair-device")) {
                        String email = query(exchange, "email");
                        return memberByEmail(email) == null ? error(404, "member not found") : new Response(200, pairing.paired(email.toLowerCase()));
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = pairing.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no program component: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (FavoritesStore.serves(path)) {
                    if (path.equals("/stub/session-favorites")) {
                        String email = query(exchange, "email");
                        return memberByEmail(email) == null ? error(404, "member not found") : new Response(200, favorites.list(email.toLowerCase()));
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = favorites.answer(member.email.toLowerCase(), method, path, body, member.workouts.values());
                        return reply.status == 404 && reply.body == null ? error(404, "no such favourite or workout: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (HealthPushStore.serves(path)) {
                    if (path.equals("/stub/health-push")) {
                        String email = query(exchange, "email");
                        return memberByEmail(email) == null ? error(404, "member not found") : new Response(200, healthPush.state(email.toLowerCase()));
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = healthPush.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (HealthStore.serves(path)) {
                    if (path.equals("/stub/health-setup")) {
                        String email = method.equals("GET") ? query(exchange, "email") : string(body, "email");
                        return memberByEmail(email) == null ? error(404, "member not found")
                                : method.equals("GET") ? new Response(200, health.state(email.toLowerCase()))
                                : health.keep(email.toLowerCase(), body) ? new Response(201, new JsonObject()) : error(400, "enabled is required");
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = health.answer(member.email.toLowerCase(), method);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (ActivationJourneyStore.serves(path)) {
                    if (path.equals("/stub/activation-journey")) {
                        String email = method.equals("GET") ? query(exchange, "email") : string(body, "email");
                        return memberByEmail(email) == null ? error(404, "member not found")
                                : method.equals("GET") ? new Response(200, activationJourneys.state(email.toLowerCase()))
                                : activationJourneys.keep(email.toLowerCase(), body) ? new Response(201, new JsonObject()) : error(400, "journey is required");
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = activationJourneys.answer(member.email.toLowerCase(), method, path);
                        return reply.status == 404 && reply.body == null ? error(404, "no activation journey: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (AiChatStore.serves(path)) {
                    if (path.equals("/stub/ai-chat")) {
                        String email = query(exchange, "email");
                        return memberByEmail(email) == null ? error(404, "member not found") : new Response(200, aiChats.state(email.toLowerCase()));
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = aiChats.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (HubStore.serves(path)) {
                    if (path.equals("/stub/hub")) {
                        String email = method.equals("GET") ? query(exchange, "email") : string(body, "email");
                        return memberByEmail(email) == null ? error(404, "member not found")
                                : method.equals("GET") ? new Response(200, hubs.state(email.toLowerCase()))
                                : hubs.keep(email.toLowerCase(), body) ? new Response(201, new JsonObject()) : error(400, "hub is required");
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = hubs.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such program or triage: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (OnboardingStore.serves(path)) {
                    if (path.equals("/stub/onboarding")) {
                        return memberByEmail(string(body, "email")) == null ? error(404, "member not found")
                                : onboarding.keep(string(body, "email").toLowerCase(), body) ? new Response(201, new JsonObject())
                                : error(400, "type and onboarding are required");
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = onboarding.answer(member.email.toLowerCase(), method, path, query(exchange, "kit"));
                        return new Response(reply.status, reply.body);
                    });
                }
                if (WizardStore.serves(path)) {
                    if (path.equals("/stub/wizard")) {
                        String email = method.equals("GET") ? query(exchange, "email") : body == null ? null : string(body, "email");
                        if (memberByEmail(email) == null) return error(404, "member not found");
                        MindStore.Reply reply = wizard.stub(email.toLowerCase(), method, body);
                        return reply.status == 400 ? error(400, "wizard is required") : new Response(reply.status, reply.body);
                    }
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = wizard.answer(member.email.toLowerCase(), method, path, exchange.getRequestURI().getRawQuery());
                        return reply.status == 404 && reply.body == null ? error(404, "no wizard kept for " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (OnCallStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = onCall.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (ProfileExtrasStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = profileExtras.answer(member.email.toLowerCase(), method, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no routines kept")
                                : new Response(reply.status, reply.body);
                    });
                }
                if (StepsStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = steps.answer(member.email.toLowerCase(), method, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (GoalsStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = goals.answer(member.email.toLowerCase(), member.homeSections, method, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such personal goal")
                                : new Response(reply.status, reply.body);
                    });
                }
                if (NotificationsStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = notifications.answer(member.email.toLowerCase(), method, path, body,
                                query(exchange, "offset"), query(exchange, "limit"));
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (SupportStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        MindStore.Reply reply = support.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (FormsStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        FormsStore.Reply reply = forms.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 && reply.body == null ? error(404, "no such form: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (WeeklyReportStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        JsonObject report = weeklyReports.answer(member.email.toLowerCase(), method);
                        return report == null ? error(404, "no weekly report yet") : new Response(200, report);
                    });
                }
                if (StreaksStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        Map<String, String> query = new HashMap<>();
                        query.put("state", query(exchange, "state"));
                        StreaksStore.Reply reply = streaks.answer(member.email.toLowerCase(), method, path, body, query);
                        return reply.status == 404 && reply.body == null ? error(404, "nothing kept for " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (ReferralStore.serves(path)) {
                    return signedIn(exchange, member -> {
                        ReferralStore.Reply reply = referral.answer(member.email.toLowerCase(), method, path, body);
                        return reply.status == 404 ? error(404, "no such endpoint: " + method + " " + path)
                                : new Response(reply.status, reply.body);
                    });
                }
                if (method.equals("GET") && path.startsWith("/v1/client/") && path.endsWith("/signup/type")) {
                    return signupType(path.substring("/v1/client/".length(), path.length() - "/signup/type".length()));
                }
                if (method.equals("GET") && path.startsWith("/v2/enrollment/") && path.endsWith("/trainer_selection/trainer_selection")) {
                    return signedIn(exchange, member -> trainerSelection(member, path.substring("/v2/enrollment/".length(),
                            path.length() - "/trainer_selection/trainer_selection".length())));
                }
                if (method.equals("GET") && path.startsWith("/v2/badges/")) {
                    return signedIn(exchange, member -> badge(member, path.substring("/v2/badges/".length())));
                }
                if (method.equals("GET") && path.startsWith("/v1/physical-therapy/sessions/") && path.endsWith("/exercises")) {
                    String id = path.substring("/v1/physical-therapy/sessions/".length(), path.length() - "/exercises".length());
                    return signedIn(exchange, member -> {
                        if (!member.ptSessions.containsKey(id)) {
                            return error(404, "no PT session " + id);
                        }
                        JsonObject out = new JsonObject();
                        out.add("session", member.ptSessions.get(id).deepCopy());
                        return new Response(200, out);
                    });
                }
                if (method.equals("GET") && path.startsWith("/move/v2.1/sessions/")) {
                    String id = path.substring("/move/v2.1/sessions/".length());
                    return signedIn(exchange, member -> member.workouts.containsKey(id)
                            ? new Response(200, member.workouts.get(id)) : error(404, "no workout " + id));
                }
                if (path.startsWith("/move/v2/session-results/")) {
                    String id = path.substring("/move/v2/session-results/".length());
                    return signedIn(exchange, member -> sessionResult(member, method, id, body));
                }
                if (method.equals("POST") && path.startsWith("/v1/enrollment/") && path.endsWith("/registration")) {
                    return register(path.substring("/v1/enrollment/".length(), path.length() - "/registration".length()), body);
                }
                if (path.startsWith("/v2/enrollment/") && path.split("/").length == 6) {
                    String[] parts = path.split("/");
                    return signedIn(exchange, member -> enrollmentStep(member, method, parts[3], parts[4], parts[5], body));
                }
                if (method.equals("POST") && path.startsWith("/v1/enrollment/")) {
                    return signedIn(exchange, member -> enrollment(member, path.substring("/v1/enrollment/".length())));
                }
                if (method.equals("POST") && path.startsWith("/v2/client/") && path.endsWith("/enrollment")) {
                    return startSignupEnrollment(path.substring("/v2/client/".length(), path.length() - "/enrollment".length()), body);
                }
                if (method.equals("GET") && path.startsWith("/v1/enrollment/") && path.endsWith("/registration")) {
                    return registrationConfigs(path.substring("/v1/enrollment/".length(), path.length() - "/registration".length()));
                }
                if (method.equals("GET") && path.startsWith("/v1/client/") && path.endsWith("/eligibility")) {
                    return clientEligibility(path.substring("/v1/client/".length(), path.length() - "/eligibility".length()));
                }
                if (method.equals("GET") && path.startsWith("/v1/member/region-links/")) {
                    return regionLinks(path.substring("/v1/member/region-links/".length()));
                }
                if (method.equals("PUT") && path.startsWith("/v1/order/")) {
                    String orderId = path.substring("/v1/order/".length());
                    return signedIn(exchange, member -> setOrderStatus(member, orderId, string(body, "status")));
                }
                if (method.equals("POST") && path.startsWith("/v1/pending-actions/") && path.endsWith("/dismiss")) {
                    String actionId = path.substring("/v1/pending-actions/".length(), path.length() - "/dismiss".length());
                    return signedIn(exchange, member -> dismissPendingAction(member, actionId));
                }
                if (method.equals("PUT") && path.startsWith("/v1/pending-actions/") && path.endsWith("/opened")) {
                    String actionId = path.substring("/v1/pending-actions/".length(), path.length() - "/opened".length());
                    return signedIn(exchange, member -> {
                        JsonObject opened = new JsonObject();
                        opened.addProperty("id", actionId);
                        opened.add("source", body.get("source"));
                        member.openedPendingActions.add(opened);
                        return new Response(200, null);
                    });
                }
                if (method.equals("POST") && path.startsWith("/v1/pending-actions/type/") && path.endsWith("/complete")) {
                    String type = path.substring("/v1/pending-actions/type/".length(), path.length() - "/complete".length());
                    return signedIn(exchange, member -> {
                        member.completedPendingActionTypes.add(type);
                        return new Response(200, null);
                    });
                }
                if (method.equals("GET") && path.startsWith("/v1/authentication/")) {
                    return authenticationMethods(path.substring("/v1/authentication/".length()));
                }
                return error(404, "no such endpoint: " + method + " " + path);
        }
    }

    /**
     * Registers a member that can then log in: email, password and optionally region, unit, active_tabs (tab ids), firstname, lastname,
     * preferred_language, phone, preferred_mfa (sms: one-time codes go by SMS first), force_new_app (true: this app no longer serves the account) and account_state (password_broken, suspended or blocked: the login then answers that error;
     * mfa_setup: the login asks for a second factor until one is confirmed; otp: each login asks for a one-time code
     * (412/141206 with the member's methods) and takes the code in otp.code; token_expired: the first access token issued
     * has already expired, so the first signed-in call answers 401/10020 until the app refreshes it).
     */
    private Response addMember(JsonObject body) {
        String email = string(body, "email");
        String password = string(body, "password");
        if (email == null || password == null) {
            return error(400, "email and password are required");
        }
        Member member = new Member(++lastUserId, email, password, body);
        membersByEmail.put(email.toLowerCase(), member);
        JsonObject out = new JsonObject();
        out.addProperty("account_id", member.accountId);
        return new Response(201, out);
    }

    /**
     * Keeps a sign-up client: id, then what its eligibility form shows, as GET v1/client/{id}/eligibility answers
     * it (client_name, client_logo, eligibility_title, states, payers, legal_links, legal_agreements,
     * coverage_types, relationship_options and the allow_minor_enrollments and show_... flags). A client of the
     * same id is replaced. One kept with a name and a region is on the client selection's list (v1/company-list):
     * region_description titles its region's group, url is its web sign-up, show names another list than the
     * default one, and signup_method (NATIVE or WEB) and coverage (true by default) are its sign-up type.
     */
    private Response addClient(JsonObject body) {
        String id = string(body, "id");
        if (id == null) {
            return error(400, "id is required");
        }
        clientsById.put(id, body.deepCopy());
        return new Response(201, new JsonObject());
    }

    /** The eligibility form of a kept client; lists and flags it was kept without are empty and false. */
    private Response clientEligibility(String clientId) {
        JsonObject client = clientsById.get(clientId);
        if (client == null) {
            return error(404, "no client " + clientId);
        }
        JsonObject out = client.deepCopy();
        out.remove("id");
        for (String list : new String[]{"states", "payers", "legal_links", "legal_agreements", "coverage_types", "relationship_options"}) {
            if (!out.has(list)) out.add(list, new JsonArray());
        }
        for (String flag : new String[]{"allow_minor_enrollments", "requires_member_id_field", "show_coverage_type_field",
                "show_member_id_field", "show_relationship_field", "show_subscriber_fields"}) {
            if (!out.has(flag)) out.addProperty(flag, false);
        }
        return new Response(200, out);
    }

    /**
     * Starts the enrollment of the person a sign-up sent for a kept client. The person is eligible unless the
     * client was kept with eligible_members (first_name, last_name, birthdate) and none of them is this person.
     */
    private Response startSignupEnrollment(String clientId, JsonObject person) {
        JsonObject client = clientsById.get(clientId);
        if (client == null) {
            return error(404, "no client " + clientId);
        }
        boolean eligible = !client.has("eligible_members");
        if (!eligible) {
            for (com.google.gson.JsonElement element : client.getAsJsonArray("eligible_members")) {
                JsonObject member = element.getAsJsonObject();
                eligible |= String.valueOf(string(member, "first_name")).equalsIgnoreCase(string(person, "first_name"))
                        && String.valueOf(string(member, "last_name")).equalsIgnoreCase(string(person, "last_name"))
                        && String.valueOf(string(member, "birthdate")).equals(string(person, "birthdate"));
            }
        }
        String uuid = UUID.randomUUID().toString();
        JsonObject enrollment = new JsonObject();
        enrollment.addProperty("client_id", clientId);
        enrollment.add("person", person);
        signupEnrollmentsByUuid.put(uuid, enrollment);
        JsonObject eligibility = new JsonObject();
        JsonArray eligibleFor = new JsonArray();
        if (eligible) eligibleFor.add(orDefault(string(client, "unit"), "move"));
        eligibility.add("eligible_for", eligibleFor);
        eligibility.addProperty("is_eligible", eligible);
        eligibility.addProperty("is_excluded", false);
        eligibility.addProperty("is_finished", false);
        JsonObject out = new JsonObject();
        out.add("eligibility", eligibility);
        out.addProperty("service_type", orDefault(string(client, "unit"), "move"));
        out.addProperty("uuid", uuid);
        out.addProperty("version", 1);
        return new Response(200, out);
    }

    /**
     * Creates the account of a started sign-up (POST v1/enrollment/{uuid}/registration): a member with the person's
     * e-mail, names and the password sent, whose unfinished enrollment is the client's (its kept enrollment: next_step,
     * trainers, ...), logged in. 409 when the e-mail has an account already.
     */
    private Response register(String uuid, JsonObject body) {
        JsonObject enrollment = signupEnrollmentsByUuid.get(uuid);
        if (enrollment == null) {
            return error(404, "no enrollment " + uuid);
        }
        JsonObject person = enrollment.getAsJsonObject("person");
        JsonObject data = body.getAsJsonObject("data");
        String email = string(person, "email");
        if (memberByEmail(email) != null) {
            return error(409, "the e-mail has an account");
        }
        JsonObject client = clientsById.get(string(enrollment, "client_id"));
        String unit = orDefault(string(client, "unit"), "move");
        JsonObject details = new JsonObject();
        details.addProperty("firstname", string(person, "first_name"));
        details.addProperty("lastname", string(person, "last_name"));
        details.addProperty("unit", unit);
        Member member = new Member(++lastUserId, email, string(data, "password"), details);
        membersByEmail.put(email.toLowerCase(), member);
        JsonObject kept = client.has("enrollment") ? client.getAsJsonObject("enrollment").deepCopy() : new JsonObject();
        kept.addProperty("unit", unit);
        kept.addProperty("enrollment_uuid", uuid);
        kept.addProperty("client_reference", string(enrollment, "client_id"));
        member.enrollment = kept;
        JsonObject tokens = (JsonObject) tokens(member).body;
        JsonObject auth = new JsonObject();
        auth.addProperty("access_token", string(tokens, "access_token"));
        auth.addProperty("refresh_token", string(tokens, "refresh_token"));
        auth.addProperty("token_type", "Bearer");
        auth.addProperty("expires_at", "");
        JsonObject phone = data.has("phone") ? data.getAsJsonObject("phone") : new JsonObject();
        JsonObject account = new JsonObject();
        account.addProperty("accepts_sms_reminder_notifications", false);
        account.addProperty("account_uuid", member.accountId);
        account.addProperty("identity_checked", false);
        account.addProperty("is_finished", false);
        account.addProperty("phone_country", orDefault(string(phone, "countryCode"), ""));
        account.addProperty("phone_number", orDefault(string(phone, "number"), ""));
        account.addProperty("requires_identity_checked", false);
        account.addProperty("timezone", orDefault(string(data, "timezone"), ""));
        JsonObject out = new JsonObject();
        out.add("auth", auth);
        out.add("data", account);
        out.addProperty("version", body.has("version") ? body.get("version").getAsInt() : 1);
        return new Response(201, out);
    }

    /** The account form of a started sign-up: the person's e-mail, and the client's countries and registration legal links. */
    private Response registrationConfigs(String uuid) {
        JsonObject enrollment = signupEnrollmentsByUuid.get(uuid);
        if (enrollment == null) {
            return error(404, "no enrollment " + uuid);
        }
        JsonObject client = clientsById.get(string(enrollment, "client_id"));
        JsonObject configs = new JsonObject();
        configs.addProperty("email", string(enrollment.getAsJsonObject("person"), "email"));
        configs.add("countries", client.has("countries") ? client.get("countries") : new JsonArray());
        configs.add("legal_links", client.has("registration_legal_links") ? client.get("registration_legal_links") : new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("can_submit", true);
        out.addProperty("version", 1);
        out.add("configs", configs);
        return new Response(200, out);
    }

    /**
     * Keeps a member's home feed: email, then optionally sections (section name to its content, as v5/homepage
     * answers it), status (as v1/status answers it) and walkthrough_steps (step, title, description, asset_url,
     * asset_type). Sections and steps are added to the ones kept before; a step of the same name is replaced.
     */
    private Response addHome(JsonObject body) {
        String email = string(body, "email");
        Member member = memberByEmail(email);
        if (member == null) {
            return error(404, "member not found");
        }
        if (body.has("sections")) {
            for (Map.Entry<String, com.google.gson.JsonElement> section : body.getAsJsonObject("sections").entrySet()) {
                member.homeSections.add(section.getKey(), section.getValue());
            }
        }
        if (body.has("status")) {
            member.status = body.getAsJsonObject("status");
        }
        if (body.has("walkthrough_steps")) {
            for (com.google.gson.JsonElement step : body.getAsJsonArray("walkthrough_steps")) {
                JsonObject kept = step.getAsJsonObject();
                if (string(kept, "step") == null) {
                    return error(400, "each walkthrough step needs a step name");
                }
                member.walkthroughSteps.put(string(kept, "step"), kept);
            }
        }
        return new Response(201, null);
    }

    /**
     * Keeps the enrollment a member has not finished: email, unit, then optionally enrollment_method (native when
     * the app's own steps take it; otherwise the app opens redirect_url), redirect_url, flow, client_reference,
     * next_step (key and type, the step the app opens), trainers (the trainer step's list) and steps (the flow in
     * order: each step's key, type, configs and optionally data, as GET v2/enrollment/{uuid}/{type}/{key} answers
     * them). The enrollment gets its uuid here.
     */
    private Response addEnrollment(JsonObject body) {
        String email = string(body, "email");
        Member member = memberByEmail(email);
        if (member == null) {
            return error(404, "member not found");
        }
        if (string(body, "unit") == null) {
            return error(400, "unit is required");
        }
        JsonObject enrollment = body.deepCopy();
        enrollment.remove("email");
        enrollment.addProperty("enrollment_uuid", UUID.randomUUID().toString());
        member.enrollment = enrollment;
        JsonObject out = new JsonObject();
        out.addProperty("enrollment_uuid", string(enrollment, "enrollment_uuid"));
        return new Response(201, out);
    }

    /**
     * The member's unfinished enrollment (GET v2/enrollment/recover): its uuid, unit, client reference and the step
     * it stands at.
     */
    private Response enrollmentInProgress(Member member) {
        if (member.enrollment == null) {
            return error(404, "no enrollment in progress");
        }
        JsonObject out = new JsonObject();
        out.addProperty("enrollment_uuid", string(member.enrollment, "enrollment_uuid"));
        out.addProperty("unit", string(member.enrollment, "unit"));
        out.addProperty("client_reference", string(member.enrollment, "client_reference"));
        JsonObject next = member.enrollment.has("next_step") ? member.enrollment.getAsJsonObject("next_step") : null;
        out.addProperty("current_step", next == null ? null : string(next, "key"));
        return new Response(200, out);
    }

    /**
     * One step of the kept enrollment (v2/enrollment/{uuid}/{type}/{key}). GET answers the step's configs, its data
     * (the answer kept last, else the step's own), the step before it and the progress, or, for a step kept with a
     * summary (enrollment_finished), that summary as is; POST and PATCH keep the body
     * as the step's answer and move the enrollment on to the step after it in the flow (enrollment_finished after
     * the last), which a resume then opens.
     */
    private Response enrollmentStep(Member member, String method, String uuid, String type, String key, JsonObject body) {
        if (member.enrollment == null || !uuid.equals(string(member.enrollment, "enrollment_uuid"))) {
            return error(404, "no enrollment " + uuid);
        }
        JsonArray steps = member.enrollment.has("steps") ? member.enrollment.getAsJsonArray("steps") : new JsonArray();
        int index = -1;
        for (int i = 0; i < steps.size(); i++) {
            if (key.equals(string(steps.get(i).getAsJsonObject(), "key"))) index = i;
        }
        if (!member.enrollment.has("answers")) member.enrollment.add("answers", new JsonObject());
        JsonObject answers = member.enrollment.getAsJsonObject("answers");
        JsonObject navigation = new JsonObject();
        if (index > 0) navigation.add("previous_step", stepRef(steps.get(index - 1).getAsJsonObject()));
        if (method.equals("GET")) {
            if (index < 0) return error(404, "no step " + key);
            JsonObject step = steps.get(index).getAsJsonObject();
            if (step.has("summary")) {
                return new Response(200, step.get("summary"));
            }
            JsonObject progress = new JsonObject();
            progress.addProperty("total", steps.size());
            progress.addProperty("current", index + 1);
            JsonObject out = new JsonObject();
            out.addProperty("version", 1);
            out.addProperty("unit", string(member.enrollment, "unit"));
            out.add("data", answers.has(key) && answers.getAsJsonObject(key).has("data")
                    ? answers.getAsJsonObject(key).get("data") : step.has("data") ? step.get("data") : new JsonObject());
            out.add("configs", step.has("configs") ? step.get("configs") : new JsonObject());
            out.add("navigation", navigation);
            out.add("progress", progress);
            return new Response(200, out);
        }
        answers.add(key, body);
        JsonObject next;
        if (index >= 0 && index + 1 < steps.size()) {
            next = stepRef(steps.get(index + 1).getAsJsonObject());
        } else {
            next = new JsonObject();
            next.addProperty("key", "enrollment_finished");
            next.addProperty("type", type);
        }
        member.enrollment.add("next_step", next);
        navigation.add("next_step", next);
        JsonObject metadata = new JsonObject();
        metadata.addProperty("ready_to_onboard", "enrollment_finished".equals(string(next, "key")));
        JsonObject out = new JsonObject();
        out.add("metadata", metadata);
        out.add("navigation", navigation);
        return new Response(200, out);
    }

    /** A step as navigation names it: its key and type. */
    private static JsonObject stepRef(JsonObject step) {
        JsonObject ref = new JsonObject();
        ref.addProperty("key", string(step, "key"));
        ref.addProperty("type", string(step, "type"));
        return ref;
    }

    /**
     * Starts or resumes the enrollment of a unit (POST v1/enrollment/{unit}): the member's kept enrollment of that
     * unit, with how it is taken (enrollment_method, redirect_url, flow) and its navigation (next_step).
     */
    private Response enrollment(Member member, String unit) {
        if (member.enrollment == null || !unit.equalsIgnoreCase(string(member.enrollment, "unit"))) {
            return error(404, "no enrollment for unit " + unit);
        }
        JsonObject out = new JsonObject();
        out.addProperty("enrollment_uuid", string(member.enrollment, "enrollment_uuid"));
        out.addProperty("enrollment_method", orDefault(string(member.enrollment, "enrollment_method"), "native"));
        out.addProperty("redirect_url", orDefault(string(member.enrollment, "redirect_url"), ""));
        out.addProperty("flow", orDefault(string(member.enrollment, "flow"), ""));
        if (member.enrollment.has("next_step")) {
            JsonObject navigation = new JsonObject();
            navigation.add("next_step", member.enrollment.get("next_step"));
            out.add("navigation", navigation);
        }
        return new Response(200, out);
    }

    /**
     * The trainers a member picks from (GET v2/enrollment/{uuid}/trainer_selection/trainer_selection): the kept
     * enrollment's trainers (each as the server gives them: id, firstname, lastname, email, move_configuration,
     * onboarding_information) under configs.trainers.options, and the picked one (data.trainer_id) once the step's
     * answer is kept; 404 for another uuid.
     */
    /**
     * Keeps a workout a member can open: email and workout (as GET move/v2.1/sessions/{id} answers it: id, category,
     * internal_name, name, level, focus, equipment, exercises, ...). A workout of the same id is replaced. With
     * week_day (monday..sunday) the workout is planned on that day of the member's week (GET move/v2.1/week/overview).
     */
    /**
     * A finished workout session's result (POST move/v3/session-results): kept under its uuid with no exercises yet;
     * 409 when that uuid is kept already.
     */
    private Response createSessionResult(Member member, JsonObject body) {
        String uuid = string(body, "uuid");
        if (uuid == null) {
            return error(400, "a uuid is required");
        }
        if (member.sessionResults.containsKey(uuid)) {
            return error(409, "session result " + uuid + " exists");
        }
        JsonObject result = body.deepCopy();
        result.add("exercises", new JsonArray());
        member.sessionResults.put(uuid, result);
        return new Response(201, result.deepCopy());
    }

    /**
     * GET move/v2/session-results/{id} answers the kept result with its exercises; PATCH changes the fields it sends.
     * 404 for a result not kept.
     */
    private Response sessionResult(Member member, String method, String id, JsonObject body) {
        JsonObject result = member.sessionResults.get(id);
        if (result == null) {
            return error(404, "no session result " + id);
        }
        if (method.equals("PATCH")) {
            body.entrySet().forEach(field -> result.add(field.getKey(), field.getValue()));
        } else if (!method.equals("GET")) {
            return error(405, method + " not allowed");
        }
        return new Response(200, result.deepCopy());
    }

    /**
     * One exercise's result (POST move/v1/session-results/exercise) added to its session's result
     * (session_results_uuid); it replaces one of the same exercise_id and exercise_order. 404 for a result not kept.
     */
    private Response addSessionResultExercise(Member member, JsonObject body) {
        JsonObject result = member.sessionResults.get(string(body, "session_results_uuid"));
        if (result == null) {
            return error(404, "no session result " + string(body, "session_results_uuid"));
        }
        JsonArray exercises = new JsonArray();
        for (com.google.gson.JsonElement kept : result.getAsJsonArray("exercises")) {
            JsonObject exercise = kept.getAsJsonObject();
            if (!(java.util.Objects.equals(string(exercise, "exercise_id"), string(body, "exercise_id"))
                    && exercise.get("exercise_order").equals(body.get("exercise_order")))) {
                exercises.add(exercise);
            }
        }
        exercises.add(body.deepCopy());
        result.add("exercises", exercises);
        return new Response(201, body.deepCopy());
    }

    /** The registered member with this e-mail (any case); null for none or no e-mail. */
    private Member memberByEmail(String email) {
        return email == null ? null : membersByEmail.get(email.toLowerCase());
    }

    private Response addWorkout(JsonObject body) {
        String email = string(body, "email");
        Member member = memberByEmail(email);
        if (member == null) {
            return error(404, "member not found");
        }
        JsonObject workout = body.has("workout") ? body.getAsJsonObject("workout") : null;
        if (workout == null || string(workout, "id") == null) {
            return error(400, "a workout with an id is required");
        }
        member.workouts.put(string(workout, "id"), workout.deepCopy());
        if (string(body, "week_day") != null) {
            member.workoutDays.put(string(workout, "id"), string(body, "week_day"));
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", string(workout, "id"));
        return new Response(201, out);
    }

    private Response trainerSelection(Member member, String uuid) {
        if (member.enrollment == null || !uuid.equals(string(member.enrollment, "enrollment_uuid"))) {
            return error(404, "no enrollment " + uuid);
        }
        JsonObject options = new JsonObject();
        options.add("options", member.enrollment.has("trainers") ? member.enrollment.get("trainers") : new JsonArray());
        JsonObject configs = new JsonObject();
        configs.add("trainers", options);
        JsonObject out = new JsonObject();
        out.addProperty("version", 1);
        out.addProperty("unit", string(member.enrollment, "unit"));
        JsonObject answers = member.enrollment.has("answers") ? member.enrollment.getAsJsonObject("answers") : new JsonObject();
        out.add("data", answers.has("trainer_selection") && answers.getAsJsonObject("trainer_selection").has("data")
                ? answers.getAsJsonObject("trainer_selection").get("data") : new JsonObject());
        out.add("configs", configs);
        return new Response(200, out);
    }

    /**
     * Keeps the release notes of one unit in one language: unit, language and notes (title, description, image).
     */
    private Response addReleaseNotes(JsonObject body) {
        String unit = string(body, "unit");
        String language = string(body, "language");
        if (unit == null || language == null || !body.has("notes")) {
            return error(400, "unit, language and notes are required");
        }
        releaseNotesByUnit.computeIfAbsent(unit, key -> new JsonObject()).add(language, body.getAsJsonArray("notes"));
        return new Response(201, null);
    }

    /**
     * The home feed: of the member's kept sections, those named in the comma-joined sections query ("all" names
     * every kept section); a section that was never kept is left out.
     */
    private Response homepage(Member member, String sections) {
        if (sections != null && java.util.Arrays.asList(sections.split(",")).contains("all")) {
            return new Response(200, member.homeSections.deepCopy());
        }
        JsonObject out = new JsonObject();
        for (String name : sections == null ? new String[0] : sections.split(",")) {
            if (member.homeSections.has(name)) {
                out.add(name, member.homeSections.get(name));
            }
        }
        return new Response(200, out);
    }

    /**
     * The week overview of the member's default prescription for this week: each workout kept with a week_day is
     * planned on that day (as the day's activities: uuid, name, internal name, type, focus, duration in minutes,
     * stars, and the edit reason the workout is kept with); the days with a workout make the scheduler. Its session
     * results are the kept ones that began this week and ended; no unplanned activities are kept.
     */
    private Response weekOverview(Member member) {
        java.time.LocalDate today = java.time.LocalDate.now();
        JsonObject weekDefinition = new JsonObject();
        JsonObject scheduler = new JsonObject();
        for (Map.Entry<String, String> planned : member.workoutDays.entrySet()) {
            JsonObject workout = member.workouts.get(planned.getKey());
            String day = planned.getValue().toLowerCase();
            if (!weekDefinition.has(day)) {
                JsonObject dayPlan = new JsonObject();
                dayPlan.add("activities", new JsonArray());
                dayPlan.addProperty("daily_message", "");
                weekDefinition.add(day, dayPlan);
                scheduler.addProperty(day, true);
            }
            JsonObject activity = new JsonObject();
            activity.addProperty("uuid", string(workout, "id"));
            activity.addProperty("name", string(workout, "name"));
            activity.addProperty("activity_internal_name", string(workout, "internal_name"));
            activity.addProperty("activity_type", orDefault(string(workout, "category"), "workout"));
            activity.addProperty("focus", orDefault(string(workout, "focus"), ""));
            activity.addProperty("duration", workout.has("approx_time_in_min") ? workout.get("approx_time_in_min").getAsInt() : 0);
            if (workout.has("star_system")) {
                activity.add("max_stars", workout.getAsJsonObject("star_system").get("max"));
            }
            activity.addProperty("session_type", orDefault(string(workout, "category"), "workout"));
            if (workout.has("edit_reason")) {
                activity.add("edit_reason", workout.get("edit_reason"));
            }
            weekDefinition.getAsJsonObject(day).getAsJsonArray("activities").add(activity);
        }
        java.time.LocalDate monday = today.with(java.time.DayOfWeek.MONDAY);
        JsonObject prescription = new JsonObject();
        prescription.addProperty("uuid", UUID.nameUUIDFromBytes(member.accountId.getBytes(StandardCharsets.UTF_8)).toString());
        prescription.addProperty("active", true);
        prescription.addProperty("start_week", today.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR));
        prescription.addProperty("start_year", today.get(java.time.temporal.IsoFields.WEEK_BASED_YEAR));
        prescription.addProperty("start_date", monday.toString());
        prescription.addProperty("end_date", monday.plusDays(6).toString());
        prescription.addProperty("account_uuid", member.accountId);
        prescription.addProperty("created_at", monday.atStartOfDay().toString() + ":00");
        prescription.addProperty("is_default", true);
        prescription.addProperty("patient_id", member.userId);
        prescription.addProperty("protocol_key", "");
        prescription.addProperty("step_count_goal", 0);
        prescription.add("scheduler", scheduler);
        prescription.add("week_definition", weekDefinition);
        // The week's session results: the workouts' kept results that began this week and ended, as results of this
        // prescription.
        JsonArray sessionResults = new JsonArray();
        for (JsonObject result : member.sessionResults.values()) {
            String begin = string(result, "begin_at");
            if (begin == null || string(result, "session_key") == null || string(result, "ended_at") == null) {
                continue;
            }
            java.time.LocalDate day;
            try {
                day = java.time.LocalDate.parse(begin.substring(0, Math.min(10, begin.length())));
            } catch (java.time.format.DateTimeParseException notADate) {
                continue;
            }
            if (!day.isBefore(monday) && !day.isAfter(monday.plusDays(6))) {
                JsonObject session = result.deepCopy();
                session.remove("exercises");
                session.add("prescription_uuid", prescription.get("uuid"));
                sessionResults.add(session);
            }
        }
        JsonObject out = new JsonObject();
        out.add("prescription", prescription);
        out.add("session_results", sessionResults);
        out.add("activities", new JsonArray());
        return new Response(200, out);
    }

    /**
     * The member's kept status; a member with none kept has nothing unread and no sessions.
     */
    private Response status(Member member) {
        if (member.status != null) {
            return new Response(200, member.status);
        }
        JsonObject notifications = new JsonObject();
        notifications.addProperty("has_unread", false);
        notifications.addProperty("show_on_call_feedback", false);
        JsonObject out = new JsonObject();
        out.add("notifications", notifications);
        out.add("sessions", new JsonArray());
        return new Response(200, out);
    }

    /**
     * The walkthrough steps the member may still be shown: the kept ones, less those the app said not to show
     * again (can_show false).
     */
    private Response walkthrough(Member member) {
        JsonArray steps = new JsonArray();
        for (JsonObject step : member.walkthroughSteps.values()) {
            if (!step.has("can_show") || step.get("can_show").getAsBoolean()) {
                JsonObject shown = step.deepCopy();
                shown.remove("can_show");
                steps.add(shown);
            }
        }
        JsonObject out = new JsonObject();
        out.add("steps", steps);
        return new Response(200, out);
    }

    /**
     * Keeps whether a walkthrough step may be shown again (can_show) for the member.
     */
    /** Takes a dismissed pending action (by its id) out of the member's home page pending actions; 404 when none has it. */
    private Response dismissPendingAction(Member member, String actionId) {
        JsonObject pending = member.homeSections.has("pending_actions") ? member.homeSections.getAsJsonObject("pending_actions") : null;
        JsonArray list = pending == null || !pending.has("list") ? new JsonArray() : pending.getAsJsonArray("list");
        for (int i = 0; i < list.size(); i++) {
            JsonObject action = list.get(i).getAsJsonObject();
            if (action.has("id") && action.get("id").getAsString().equals(actionId)) {
                list.remove(i);
                pending.addProperty("count", list.size());
                return new Response(200, null);
            }
        }
        return error(404, "no such pending action");
    }

    private Response walkthroughViewed(Member member, JsonObject body) {
        JsonObject step = member.walkthroughSteps.get(string(body, "step"));
        if (step == null || !body.has("can_show")) {
            return error(404, "no such walkthrough step");
        }
        step.add("can_show", body.get("can_show"));
        return new Response(200, null);
    }

    /**
     * Release notes by unit, then language: all kept units when all-units is true, else the member's own.
     */
    /** Keeps a member's badges: email and categories (id, rank, name, badges as v2/badges answers them). */
    private Response addBadges(JsonObject body) {
        Member member = memberByEmail(string(body, "email"));
        if (member == null) {
            return error(404, "member not found");
        }
        if (!body.has("categories") || !body.get("categories").isJsonArray()) {
            return error(400, "categories is required");
        }
        member.badgeCategories = body.getAsJsonArray("categories");
        return new Response(201, null);
    }

    /** The member's badges by category. */
    private Response badges(Member member) {
        JsonObject out = new JsonObject();
        out.add("data", member.badgeCategories.deepCopy());
        return new Response(200, out);
    }

    /** One of the member's badges, by its uuid. */
    private Response badge(Member member, String uuid) {
        for (com.google.gson.JsonElement category : member.badgeCategories) {
            JsonObject kept = category.getAsJsonObject();
            if (!kept.has("badges")) continue;
            for (com.google.gson.JsonElement badge : kept.getAsJsonArray("badges")) {
                if (uuid.equals(string(badge.getAsJsonObject(), "uuid"))) {
                    JsonObject out = new JsonObject();
                    out.add("data", badge.deepCopy());
                    return new Response(200, out);
                }
            }
        }
        return error(404, "no badge " + uuid);
    }

    /** Keeps the latest Android release: version (dotted numbers) and force_update (whether older ones must update). */
    private Response setLatestRelease(JsonObject body) {
        if (string(body, "version") == null) {
            return error(400, "version is required");
        }
        latestRelease = body;
        return new Response(201, null);
    }

    /**
     * Whether the installed version (the version query) has an update: has_update when the latest release kept is
     * newer, with that release's version and force_update.
     */
    private Response appUpdate(String installed) {
        JsonObject out = new JsonObject();
        boolean newer = latestRelease != null && installed != null
                && compareVersions(string(latestRelease, "version"), installed) > 0;
        out.addProperty("has_update", newer);
        out.addProperty("force_update", newer && latestRelease.has("force_update") && latestRelease.get("force_update").getAsBoolean());
        out.addProperty("version", newer ? string(latestRelease, "version") : installed);
        return new Response(200, out);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Response releaseNotes(Member member, String allUnits) {
        JsonObject content = new JsonObject();
        for (Map.Entry<String, JsonObject> unit : releaseNotesByUnit.entrySet()) {
            if ("true".equals(allUnits) || unit.getKey().equals(member.unit)) {
                content.add(unit.getKey(), unit.getValue());
            }
        }
        JsonObject out = new JsonObject();
        out.add("content", content);
        return new Response(200, out);
    }

    /**
     * Sets the member's preferred language (preferred_language), which member info then answers.
     */
    private Response setLanguage(Member member, JsonObject body) {
        String language = string(body, "preferred_language");
        if (language == null || language.isEmpty()) {
            return error(400, "preferred_language is required");
        }
        member.language = language;
        return new Response(200, null);
    }

    /**
     * Keeps the member's session reminders (reminders: alert, created_at, days_of_week, hour, min), replacing
     * the ones sent before.
     */
    private Response saveReminders(Member member, JsonObject body) {
        if (!body.has("reminders") || !body.get("reminders").isJsonArray()) {
            return error(400, "reminders is required");
        }
        member.reminders = body.getAsJsonArray("reminders");
        return new Response(200, null);
    }

    /**
     * Keeps which Health Connect permissions the member granted (allowed_permissions), replacing the last report.
     */
    private Response saveHealthPermissions(Member member, JsonObject body) {
        if (!body.has("allowed_permissions") || !body.get("allowed_permissions").isJsonArray()) {
            return error(400, "allowed_permissions is required");
        }
        member.healthPermissions = body.getAsJsonArray("allowed_permissions");
        return new Response(200, null);
    }

    /**
     * Keeps the device the member's pushes go to: its push token (device_id) and whether the member lets the app
     * notify (notification_permission_status), replacing the one registered before.
     */
    private Response registerDevice(Member member, JsonObject body) {
        if (string(body, "device_id") == null) {
            return error(400, "device_id is required");
        }
        member.device = body;
        return new Response(200, null);
    }

    /**
     * What the app has sent about a member: reminders, health_permissions and device (left out while never sent), the kept
     * enrollment with its answers (left out while none), the walkthrough steps as kept (can_show false once the app
     * said not to show a step again) and the types of pending action it completed and
     * the pending actions it marked opened.
     */
    private Response memberData(String email) {
        Member member = memberByEmail(email);
        if (member == null) {
            return error(404, "member not found");
        }
        JsonObject out = new JsonObject();
        out.add("reminders", member.reminders);
        out.add("health_permissions", member.healthPermissions);
        out.add("device", member.device);
        JsonArray steps = new JsonArray();
        for (JsonObject step : member.walkthroughSteps.values()) {
            steps.add(step.deepCopy());
        }
        out.add("walkthrough_steps", steps);
        out.add("home_sections", member.homeSections.deepCopy());
        out.add("enrollment", member.enrollment);
        out.add("kit_delivery", member.kitDelivery);
        out.add("pickup", member.pickup);
        out.add("bloom_session_data", bloom.sessionData(member.email));
        JsonArray sessionResults = new JsonArray();
        member.sessionResults.values().forEach(result -> sessionResults.add(result.deepCopy()));
        out.add("session_results", sessionResults);
        JsonObject ptSessions = new JsonObject();
        member.ptSessions.forEach((id, session) -> ptSessions.add(id, session.deepCopy()));
        out.add("pt_sessions", ptSessions);
        out.add("completed_pending_action_types", member.completedPendingActionTypes);
        out.add("opened_pending_actions", member.openedPendingActions);
        return new Response(200, out);
    }

    /**
     * Keeps a member's kit order: email, then the order as GET v1/kit-delivery answers it (order_id, order_status,
     * created_at, tracking_number, tracking_link, patient_address, patient_name, shipped_at, delivered_date,
     * estimate_delivery_date, status_timeline, ...).
     */
    private Response addKitDelivery(JsonObject body) {
        Member member = memberByEmail(string(body, "email"));
        if (member == null) {
            return error(404, "member not found");
        }
        JsonObject order = body.deepCopy();
        order.remove("email");
        member.kitDelivery = order;
        return new Response(201, order);
    }

    /**
     * Keeps the kit pickup a member can schedule: email, then order_id, current_day, dates (month from 1, year,
     * available_days), available_time (key, value), states (code, name), config (address.max_length) and address (the
     * member's pickup address: address, selected_state, zipcode, city).
     */
    private Response addPickupSchedule(JsonObject body) {
        Member member = memberByEmail(string(body, "email"));
        if (member == null) {
            return error(404, "member not found");
        }
        JsonObject schedule = body.deepCopy();
        schedule.remove("email");
        member.pickupSchedule = schedule;
        return new Response(201, schedule);
    }

    /** The days, times and states a pickup can be scheduled for (GET v1/schedule-pickup). */
    private Response pickupAvailability(Member member) {
        if (member.pickupSchedule == null) {
            return error(404, "no kit pickup");
        }
        JsonObject out = member.pickupSchedule.deepCopy();
        out.remove("address");
        return new Response(200, out);
    }

    /** The member's pickup address with the states it can be in (GET v1/schedule-pickup/address). */
    private Response pickupAddress(Member member) {
        if (member.pickupSchedule == null) {
            return error(404, "no kit pickup");
        }
        JsonObject out = member.pickupSchedule.has("address") ? member.pickupSchedule.getAsJsonObject("address").deepCopy() : new JsonObject();
        out.add("states", member.pickupSchedule.get("states"));
        return new Response(200, out);
    }

    /**
     * Schedules the member's kit pickup (POST v1/schedule-pickup: order_id, payload.schedule date yyyy-MM-dd and time key,
     * payload.address address, state code, city and zip_code). A pickup for another order, on a day or at a time that is
     * not offered, or to a state that is not served is refused (422 with its error_description).
     */
    private Response schedulePickup(Member member, JsonObject body) {
        JsonObject schedule = member.pickupSchedule;
        if (schedule == null || !String.valueOf(string(schedule, "order_id")).equals(string(body, "order_id"))) {
            return error(404, "no kit pickup for order " + string(body, "order_id"));
        }
        JsonObject payload = body.getAsJsonObject("payload");
        JsonObject when = payload.getAsJsonObject("schedule");
        JsonObject address = payload.getAsJsonObject("address");
        String refusal = null;
        String[] day = String.valueOf(string(when, "date")).split("-");
        boolean dayOffered = false;
        for (com.google.gson.JsonElement element : schedule.getAsJsonArray("dates")) {
            JsonObject month = element.getAsJsonObject();
            if (day.length == 3 && String.valueOf(month.get("year").getAsInt()).equals(day[0])
                    && month.get("month").getAsInt() == Integer.parseInt(day[1])) {
                for (com.google.gson.JsonElement offered : month.getAsJsonArray("available_days")) {
                    dayOffered |= offered.getAsInt() == Integer.parseInt(day[2]);
                }
            }
        }
        if (!dayOffered) refusal = "The pickup can't come on that day.";
        boolean timeOffered = false;
        for (com.google.gson.JsonElement time : schedule.getAsJsonArray("available_time")) {
            timeOffered |= String.valueOf(string(time.getAsJsonObject(), "key")).equals(string(when, "time"));
        }
        if (refusal == null && !timeOffered) refusal = "The pickup can't come at that time.";
        boolean stateServed = false;
        for (com.google.gson.JsonElement state : schedule.getAsJsonArray("states")) {
            stateServed |= String.valueOf(string(state.getAsJsonObject(), "code")).equals(string(address, "state"));
        }
        if (refusal == null && !stateServed) refusal = "We don't pick up kits in that state.";
        if (refusal != null) {
            return error(422, refusal);
        }
        member.pickup = body.deepCopy();
        return new Response(201, member.pickup);
    }

    /** Sets the status of the member's kit order (PUT v1/order/{order_id}); 404 for an order the member has not. */
    private Response setOrderStatus(Member member, String orderId, String status) {
        JsonObject order = member.kitDelivery;
        if (order == null || !orderId.equals(string(order, "order_id")) || status == null) {
            return error(404, "no order " + orderId);
        }
        order.addProperty("order_status", status);
        return new Response(200, null);
    }

    /**
     * Keeps a link made before the app was installed: its key and query.
     */
    private Response addDeferredLink(JsonObject body) {
        JsonObject link = new JsonObject();
        link.add("key", body.get("key"));
        link.add("query", body.get("query"));
        deferredLinks.addLast(link);
        return new Response(201, link);
    }

    /**
     * Hands out the oldest kept link once; a link that has been claimed is gone.
     */
    private Response claimDeferredLink() {
        JsonObject link = deferredLinks.pollFirst();
        return link == null ? error(404, "no deferred link") : new Response(200, link);
    }

    /**
     * The environment lookup: where the member's data lives. All endpoints are this server; the purchase key is the
     * RevenueCat stand-in's.
     */
    private Response findMember(JsonObject body) {
        String identifier = string(body, "identifier");
        Member member = identifier == null ? null : membersByEmail.get(identifier.toLowerCase());
        if (member == null) {
            return error(404, "member not found");
        }
        JsonObject out = new JsonObject();
        out.addProperty("region", member.region);
        out.addProperty("endpoint", baseUrl());
        out.addProperty("endpoint_member", baseUrl());
        out.addProperty("endpoint_ai", baseUrl());
        out.addProperty("endpoint_chat", chatSocket.baseUrl());
        out.addProperty("endpoint_event_logging", baseUrl());
        JsonObject revenueCat = new JsonObject();
        revenueCat.addProperty("key", stubs.billing.StubRevenueCat.API_KEY);
        out.add("revenuecat", revenueCat);
        return new Response(200, out);
    }

    /**
     * The kept clients with a name and a region in the list named show (the default list when absent), one group a
     * region in the order kept.
     */
    private Response companyList(String show) {
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        for (JsonObject company : clientsById.values()) {
            String list = orDefault(string(company, "show"), "");
            if (string(company, "name") == null || string(company, "region") == null || !list.equals(show == null ? "" : show)) {
                continue;
            }
            String region = string(company, "region");
            JsonObject group = groups.computeIfAbsent(region, key -> {
                JsonObject created = new JsonObject();
                created.addProperty("region", key);
                created.addProperty("region_description", orDefault(string(company, "region_description"), key));
                created.add("clients", new JsonArray());
                return created;
            });
            JsonObject client = new JsonObject();
            client.addProperty("client_id", string(company, "id"));
            client.addProperty("name", string(company, "name"));
            client.addProperty("url", string(company, "url"));
            group.getAsJsonArray("clients").add(client);
        }
        JsonArray out = new JsonArray();
        groups.values().forEach(out::add);
        return new Response(200, out);
    }

    /** How a kept client signs its members up: signup_method and coverage (true unless kept as false). */
    private Response signupType(String clientId) {
        JsonObject company = clientsById.get(clientId);
        if (company == null) {
            return error(404, "no client " + clientId);
        }
        JsonObject out = new JsonObject();
        out.addProperty("signup_method", string(company, "signup_method"));
        out.addProperty("coverage", !company.has("coverage") || company.get("coverage").getAsBoolean());
        return new Response(200, out);
    }

    /**
     * The links of a region (GET v1/member/region-links/{region}), asked before a member is signed in: every
     * endpoint is this server; the analytics key is one no Segment project has, and the purchase key is the
     * RevenueCat stand-in's.
     */
    private Response regionLinks(String region) {
        JsonObject segment = new JsonObject();
        segment.addProperty("key", "stub-segment-key");
        JsonObject out = new JsonObject();
        out.addProperty("region", region);
        out.addProperty("endpoint", baseUrl());
        out.addProperty("endpoint_member", baseUrl());
        out.addProperty("endpoint_digital_therapist", baseUrl());
        out.addProperty("endpoint_ai", baseUrl());
        out.addProperty("endpoint_chat", chatSocket.baseUrl());
        out.addProperty("endpoint_event_logging", baseUrl());
        out.add("segment", segment);
        JsonObject revenueCat = new JsonObject();
        revenueCat.addProperty("key", stubs.billing.StubRevenueCat.API_KEY);
        out.add("revenuecat", revenueCat);
        return new Response(200, out);
    }

    /**
     * How a known member signs in: with email and password (this server knows no single sign-on).
     */
    private Response authenticationMethods(String email) {
        Member member = membersByEmail.get(email.toLowerCase());
        if (member == null) {
            return error(404, "member not found");
        }
        JsonObject out = new JsonObject();
        out.addProperty("email", member.email);
        out.add("sso", new com.google.gson.JsonArray());
        return new Response(200, out);
    }

    private Response login(JsonObject body) {
        String email = string(body, "email");
        if (email == null) {
            email = string(body, "username");
        }
        Member member = memberByEmail(email);
        String password = string(body, "password");
        if (member == null || password == null || !member.password.equals(password)) {
            return error(401, "wrong email or password");
        }
        if ("password_broken".equals(member.accountState)) {
            return error(403, 140302, "the password has to be reset");
        }
        if ("suspended".equals(member.accountState)) {
            return error(409, 140902, "the account is suspended");
        }
        if ("blocked".equals(member.accountState)) {
            return error(409, 140903, "the account is blocked");
        }
        if ("otp".equals(member.accountState)) {
            JsonObject otp = body.has("otp") && body.get("otp").isJsonObject() ? body.getAsJsonObject("otp") : null;
            if (otp == null) {
                return otpRequired(member);
            }
            if (member.otpCode == null || !member.otpCode.equals(string(otp, "code"))) {
                return error(404, 140411, "the code is wrong");
            }
            if (System.currentTimeMillis() > member.otpExpiresAt) {
                return error(412, 141208, "the code has expired");
            }
            member.otpCode = null;
        }
        if (member.mfaSetupRequired) {
            member.mfaToken = UUID.randomUUID().toString();
            Response out = error(412, 141207, "a second factor has to be set up");
            JsonObject data = new JsonObject();
            data.addProperty("mfa_token", member.mfaToken);
            ((JsonObject) out.body).add("data", data);
            return out;
        }
        return tokens(member);
    }

    /**
     * The login's answer for a member who signs in with a one-time code: 412/141206 with the methods the code can go
     * by (e-mail always, SMS with a phone; e-mail preferred unless the member prefers SMS), as the app reads them.
     */
    private Response otpRequired(Member member) {
        JsonArray methods = new JsonArray();
        methods.add(mfaMethod(member.email, "EMAIL", !member.prefersSms));
        if (member.phone != null) {
            methods.add(mfaMethod(member.phone, "SMS", member.prefersSms));
        }
        JsonObject data = new JsonObject();
        data.add("mfa_methods", methods);
        data.addProperty("preferred_method", member.prefersSms ? "SMS" : "EMAIL");
        Response out = error(412, 141206, "a one-time code is required");
        ((JsonObject) out.body).add("data", data);
        return out;
    }

    private static JsonObject mfaMethod(String identifier, String type, boolean selected) {
        JsonObject method = new JsonObject();
        method.addProperty("identifier", identifier);
        method.addProperty("mfaType", type);
        method.addProperty("isSelected", selected);
        return method;
    }

    /**
     * The methods a member can get codes by: always e-mail (to the member's address), SMS when a phone is known.
     */
    private Response mfaMethods(JsonObject body) {
        String email = string(body, "email");
        Member member = memberByEmail(email);
        if (member == null) {
            return error(404, "member not found");
        }
        JsonObject methods = new JsonObject();
        methods.addProperty("email", true);
        methods.addProperty("sms", member.phone != null);
        JsonObject out = new JsonObject();
        out.addProperty("email", member.email);
        out.addProperty("number", member.phone == null ? "" : member.phone);
        out.add("mfa", methods);
        return new Response(200, out);
    }

    /**
     * Sends a new one-time code by the given method (it replaces any earlier one); this server sends nothing:
     * GET /stub/otp shows the code. It is good for OTP_DURATION_SECONDS.
     */
    private Response sendOtp(JsonObject body) {
        String email = string(body, "email");
        Member member = memberByEmail(email);
        String type = string(body, "type");
        if (member == null) {
            return error(404, "member not found");
        }
        if (!"email".equals(type) && !("sms".equals(type) && member.phone != null)) {
            return error(400, "type must be email, or sms for a member with a phone");
        }
        member.otpCode = String.format("%06d", new java.util.Random().nextInt(1_000_000));
        member.otpType = type;
        member.otpExpiresAt = System.currentTimeMillis() + OTP_DURATION_SECONDS * 1000L;
        JsonObject out = new JsonObject();
        out.addProperty("code_duration_in_seconds", OTP_DURATION_SECONDS);
        out.addProperty("cooldown_in_seconds", OTP_COOLDOWN_SECONDS);
        out.addProperty("mfa_token", member.mfaToken);
        return new Response(200, out);
    }

    /**
     * Confirms the method of an MFA setup with the code sent by it and the setup's token; the member is then signed in
     * and the login no longer asks for a setup. A wrong code answers 404/140411, an expired one 412/141208.
     */
    private Response confirmMfa(JsonObject body) {
        String email = string(body, "email");
        Member member = memberByEmail(email);
        if (member == null || member.mfaToken == null || !member.mfaToken.equals(string(body, "mfa_token"))) {
            return error(401, "unknown mfa token");
        }
        if (member.otpCode == null || !member.otpCode.equals(string(body, "code")) || !member.otpType.equals(string(body, "type"))) {
            return error(404, 140411, "the code is wrong");
        }
        if (System.currentTimeMillis() > member.otpExpiresAt) {
            return error(412, 141208, "the code has expired");
        }
        member.otpCode = null;
        member.mfaToken = null;
        member.mfaSetupRequired = false;
        return tokens(member);
    }

    /**
     * The one-time code message the member would get: email, type and code; 404 when none was sent.
     */
    private Response otpMessage(String email) {
        Member member = memberByEmail(email);
        if (member == null || member.otpCode == null) {
            return error(404, "no code sent");
        }
        JsonObject out = new JsonObject();
        out.addProperty("email", member.email);
        out.addProperty("type", member.otpType);
        out.addProperty("code", member.otpCode);
        return new Response(200, out);
    }

    /**
     * A member asks for a recovery e-mail: a new token replaces any earlier one. This server sends no e-mail;
     * GET /stub/recovery-mail shows what it would send.
     */
    private Response requestRecovery(JsonObject body) {
        String email = string(body, "email");
        Member member = memberByEmail(email);
        if (member == null) {
            return error(404, "member not found");
        }
        member.recoveryToken = UUID.randomUUID().toString();
        return new Response(200, null);
    }

    /**
     * Sets a new password with the token of the recovery e-mail; the token then is used up.
     */
    private Response recover(JsonObject body) {
        String token = string(body, "token");
        String password = string(body, "password");
        Member member = null;
        for (Member each : membersByEmail.values()) {
            if (token != null && token.equals(each.recoveryToken)) member = each;
        }
        if (member == null) {
            return error(404, "unknown recovery token");
        }
        if (password == null || password.isEmpty() || !password.equals(string(body, "password_confirmation"))) {
            return error(400, "password and password_confirmation must match");
        }
        member.password = password;
        member.recoveryToken = null;
        return new Response(200, null);
    }

    /**
     * The recovery e-mail the member would get: email and token; 404 when none was asked for.
     */
    private Response recoveryMail(String email) {
        Member member = memberByEmail(email);
        if (member == null || member.recoveryToken == null) {
            return error(404, "no recovery e-mail");
        }
        JsonObject out = new JsonObject();
        out.addProperty("email", member.email);
        out.addProperty("token", member.recoveryToken);
        return new Response(200, out);
    }

    /**
     * Trades the refresh token in the Authorization header for new tokens.
     */
    private Response refresh(HttpExchange exchange) {
        String token = bearer(exchange);
        Member member = token == null ? null : membersByRefreshToken.remove(token);
        if (member == null) {
            return error(401, "unknown refresh token");
        }
        return tokens(member);
    }

    private Response logout(HttpExchange exchange) {
        String token = bearer(exchange);
        if (token == null || membersByAccessToken.remove(token) == null) {
            return error(401, "not logged in");
        }
        return new Response(200, null);
    }

    /**
     * Keeps a member's Bloom prescription: email, program_code, prescription_uuid and sessions, each as
     * v2/bloom/prescriptions/next-session answers it (pod_session, no_pod_session, ...), in the order they are done.
     */
    private Response keepBloomPrescription(JsonObject body) {
        Member member = memberByEmail(string(body, "email"));
        if (member == null) {
            return error(404, "member not found");
        }
        if (!body.has("sessions")) {
            return error(400, "sessions are required");
        }
        bloom.keepPrescription(member.email, body);
        return new Response(201, null);
    }

    /**
     * Keeps a member's academy (email, then what AcademyStore.keep takes).
     */
    private Response keepMind(JsonObject body) {
        Member member = memberByEmail(string(body, "email"));
        if (member == null) {
            return error(404, "member not found");
        }
        mind.keep(member.email.toLowerCase(), body);
        return new Response(201, new JsonObject());
    }
    private Response keepCalls(JsonObject body) {
        calls.keep(string(body, "email").toLowerCase(), body.getAsJsonArray("appointments"));
        return new Response(201, new JsonObject());
    }

    private Response keepAcademy(JsonObject body) {
        Member member = memberByEmail(string(body, "email"));
        if (member == null) {
            return error(404, "member not found");
        }
        academy.keep(member.email.toLowerCase(), body);
        return new Response(201, new JsonObject());
    }

    private Response academyAnswer(Member member, String method, String path, JsonObject body, HttpExchange exchange) {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                query.put(pair.substring(0, eq), java.net.URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        AcademyStore.Reply reply = academy.answer(member.email.toLowerCase(), method, path, query, body);
        return reply.status == 404 && reply.body == null ? error(404, "no such academy content: " + path) : new Response(reply.status, reply.body);
    }

    /**
     * Answers for the member whose access token comes in the Authorization header.
     */
    private Response signedIn(HttpExchange exchange, Function<Member, Response> endpoint) {
        if (expiredAccessTokens.contains(String.valueOf(bearer(exchange)))) {
            return error(401, 10020, "the access token has expired");
        }
        Member member = membersByAccessToken.get(String.valueOf(bearer(exchange)));
        return member == null ? error(401, "not logged in") : endpoint.apply(member);
    }

    /**
     * What the app sets up after a login: the member's unit, language and tabs.
     */
    private Response memberInfo(Member member) {
        JsonObject out = new JsonObject();
        out.addProperty("unit", member.unit);
        out.addProperty("preferred_language", member.language);
        JsonArray tabs = new JsonArray();
        for (int i = 0; i < member.tabs.size(); i++) {
            JsonObject tab = new JsonObject();
            tab.addProperty("id", member.tabs.get(i).getAsString());
            tab.addProperty("has_highlights", false);
            tabs.add(tab);
        }
        out.add("active_tabs", tabs);
        if (member.forceNewApp) out.addProperty("force_new_app", true);
        if (member.lokiEnabled) out.addProperty("is_loki_enabled", true);
        if (member.lokiConversationEnabled) out.addProperty("is_loki_conversation_enabled", true);
        if (member.monaLisaEnabled) out.addProperty("is_mona_lisa_enabled", true);
        health.addTo(member.email.toLowerCase(), out);
        if (hasChatTab(member)) {
            JsonObject sendbird = new JsonObject();
            sendbird.addProperty("application_id", CHAT_APP_ID);
            sendbird.addProperty("sendbird_id", member.chatUserId);
            sendbird.addProperty("access_token", member.chatAccessToken);
            sendbird.addProperty("channel_url", careTeamChannel(member));
            sendbird.addProperty("nickname", member.firstName);
            out.add("sendbird", sendbird);
        }
        return new Response(200, out);
    }

    private static boolean hasChatTab(Member member) {
        for (int i = 0; i < member.tabs.size(); i++) {
            // The on-call desk's tickets have their channels on the chat server too.
            String tab = member.tabs.get(i).getAsString();
            if (tab.equals("chat") || tab.equals("on_call")) return true;
        }
        return false;
    }

    /** The member's channel with the care team on the chat server, made on first use; its URL. */
    private String careTeamChannel(Member member) {
        chat.addUser(member.chatUserId, member.firstName, member.chatAccessToken);
        chat.addUser("therapist-" + member.chatUserId, "Your therapist", UUID.randomUUID().toString());
        chat.addChannel(member.chatChannelUrl, "Care team", member.chatUserId, "therapist-" + member.chatUserId);
        return member.chatChannelUrl;
    }

    /**
     * The care team's side of the chat: email names the member, message is what the therapist writes in the member's
     * care-team channel, with its optional data (what it shares); the chat server sends it to the member's open connection.
     * With desk true the on-call desk's agent writes instead, joining the channel of the member's newest ticket (the
     * desk stand-in, com.sendbird.desk.android.Ticket, makes them as sendbird_desk_ticket_N).
     */
    private Response careTeamWrites(JsonObject body) {
        Member member = memberByEmail(string(body, "email"));
        if (member == null || !hasChatTab(member)) {
            return error(404, "no member with the chat tab");
        }
        if (body.has("desk") && body.get("desk").getAsBoolean()) {
            String ticket = chat.newestChannel(member.chatUserId, "sendbird_desk_ticket_");
            if (ticket == null) return error(404, "no desk ticket of the member");
            chat.addUser("desk-agent", "On-call nurse", UUID.randomUUID().toString());
            chat.join(ticket, "desk-agent");
            return new Response(201, chat.post(ticket, "desk-agent", string(body, "message"), string(body, "data")));
        }
        return new Response(201, chat.post(careTeamChannel(member), "therapist-" + member.chatUserId, string(body, "message"),
                string(body, "data")));
    }

    /**
     * The member the in-house chat's socket knows by her access token (uuid, first and last name, and "ai" when her
     * channel is with the AI chat); null if none.
     */
    private synchronized String[] chatSocketMember(String accessToken) {
        Member member = accessToken == null || expiredAccessTokens.contains(accessToken) ? null : membersByAccessToken.get(accessToken);
        return member == null ? null : socketMember(member);
    }

    private static String[] socketMember(Member member) {
        return member.monaLisaEnabled ? new String[] {member.accountId, member.firstName, member.lastName, "ai"}
                : new String[] {member.accountId, member.firstName, member.lastName};
    }

    /** The file part of a chat upload (POST v1/files), kept by the chat server for the channel the form names. */
    private JsonObject keepChatFile(String[] member, HttpExchange exchange) throws IOException {
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // Bytes read one to one as characters, so that a part's length is the file's size.
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String fileName = null;
        byte[] data = null;
        for (String[] part : multipartParts(body, type)) {
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("; name=\"([^\"]*)\"").matcher(part[0]);
            if (!name.find()) continue;
            fields.put(name.group(1), part[1]);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(part[0]);
            if (file.find()) {
                fileName = file.group(1);
                data = part[1].getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return fileName == null ? null : chatSocket.keepFile(member, fields.get("channel_uuid"), fileName, data);
    }

    /** Answers for a member with the in-house chat's tab (sword_chat) or the AI chat, as its socket server knows her. */
    private Response swordChatMember(String email, Function<String[], Response> endpoint) {
        Member member = memberByEmail(email);
        if (member == null || !member.tabs.contains(new com.google.gson.JsonPrimitive("sword_chat")) && !member.monaLisaEnabled) {
            return error(404, "no member with the sword_chat tab");
        }
        return endpoint.apply(socketMember(member));
    }

    /** The member's care-team channel as the chat server keeps it for her: its last message and her unread count. */
    private Response careTeamChannelAsKept(String email) {
        Member member = memberByEmail(email);
        if (member == null || !hasChatTab(member)) {
            return error(404, "no member with the chat tab");
        }
        return new Response(200, chat.channel(careTeamChannel(member), member.chatUserId));
    }

    /**
     * Keeps legal documents (documents: title and url each), added to the ones kept before.
     */
    private Response addLegalDocuments(JsonObject body) {
        if (!body.has("documents") || !body.get("documents").isJsonArray()) {
            return error(400, "documents is required");
        }
        legalDocuments.addAll(body.getAsJsonArray("documents"));
        return new Response(201, new JsonObject());
    }

    /**
     * Keeps a support request (POST v1/support: subject and message, optionally first_name, last_name, email and
     * phone); a request without a subject or message, or a subject over 255 characters, is refused.
     */
    private Response sendSupportRequest(Member member, JsonObject body) {
        String subject = string(body, "subject");
        String message = string(body, "message");
        if (subject == null || subject.isBlank() || message == null || message.isBlank() || subject.length() > 255) {
            return error(400, "subject (up to 255 characters) and message are required");
        }
        member.supportRequests.add(body);
        return new Response(200, null);
    }

    /** The support requests a member sent (GET /stub/support?email=), oldest first. */
    private Response supportRequests(String email) {
        Member member = email == null ? null : membersByEmail.get(email.toLowerCase());
        if (member == null) {
            return error(404, "no member " + email);
        }
        JsonObject out = new JsonObject();
        out.add("requests", member.supportRequests);
        return new Response(200, out);
    }

    /** What [field] gives of the member named by [email] (404 for no such member; an empty object for null). */
    private Response memberField(String email, java.util.function.Function<Member, JsonObject> field) {
        Member member = email == null ? null : membersByEmail.get(email.toLowerCase());
        if (member == null) {
            return error(404, "no member " + email);
        }
        JsonObject out = field.apply(member);
        return new Response(200, out == null ? new JsonObject() : out);
    }

    /** How many program summaries the member asked for: {"requests": n}. */
    private Response programSummaryRequests(String email) {
        Member member = email == null ? null : membersByEmail.get(email.toLowerCase());
        if (member == null) {
            return error(404, "no member " + email);
        }
        JsonObject out = new JsonObject();
        out.addProperty("requests", member.programSummaryRequests);
        return new Response(200, out);
    }

    /**
     * The member's profile (GET v2/profile): names, e-mail, phone, address, height, weight, picture, pronoun and insurance.
     */
    private Response profile(Member member) {
        JsonObject profile = new JsonObject();
        profile.addProperty("first_name", member.firstName);
        profile.addProperty("last_name", member.lastName);
        profile.addProperty("preferred_name", member.preferredName);
        profile.addProperty("email", member.email);
        profile.addProperty("country_code", member.countryCode);
        profile.addProperty("phone_number", member.phoneNumber);
        profile.addProperty("address", member.address);
        profile.add("height", member.height);
        profile.add("weight", member.weight);
        profile.addProperty("picture", member.picture);
        profile.addProperty("pronoun", member.pronoun);
        profile.add("pronoun_options", member.pronounOptions);
        profile.add("referral_program", referral.program(member.email.toLowerCase()));
        JsonObject out = new JsonObject();
        out.add("profile", profile);
        out.add("insurance_info", insurance(member));
        return new Response(200, out);
    }

    /** The member's insurance (data: the payer and number saved; configs: the payers to pick), empty without payers. */
    private static JsonObject insurance(Member member) {
        JsonObject insurance = new JsonObject();
        if (member.insurancePayers == null) {
            return insurance;
        }
        JsonObject data = new JsonObject();
        for (var payer : member.insurancePayers) {
            if (payer.getAsJsonObject().get("key").getAsString().equals(member.insurancePayer)) {
                data.add("payer", payer);
            }
        }
        data.addProperty("insurance_number", member.insuranceNumber);
        JsonObject configs = new JsonObject();
        configs.add("payers", member.insurancePayers);
        insurance.add("data", data);
        insurance.add("configs", configs);
        return insurance;
    }

    /** Keeps the member's insurer and insurance number (PATCH v1/insurance-info: payer_id, insurance_number). */
    private Response saveInsurance(Member member, JsonObject body) {
        String payer = string(body, "payer_id");
        if (member.insurancePayers == null || member.insurancePayers.asList().stream()
            .noneMatch(p -> p.getAsJsonObject().get("key").getAsString().equals(payer))) {
            return error(400, "unknown payer_id " + payer);
        }
        member.insurancePayer = payer;
        member.insuranceNumber = string(body, "insurance_number");
        return new Response(200, null);
    }

    /**
     * Keeps what the member changed in the profile (PUT v2/profile, the multipart "data" part): preferred_name,
     * phone (countryCode, number), address and pronoun.
     */
    private Response saveProfile(Member member, JsonObject body) {
        String preferredName = string(body, "preferred_name");
        if (preferredName == null || preferredName.isBlank()) {
            return error(400, "preferred_name is required");
        }
        member.preferredName = preferredName;
        if (body.has("phone") && body.get("phone").isJsonObject()) {
            member.countryCode = string(body.getAsJsonObject("phone"), "countryCode");
            member.phoneNumber = string(body.getAsJsonObject("phone"), "number");
        }
        member.address = string(body, "address");
        member.height = body.has("height") && body.get("height").isJsonObject() ? body.getAsJsonObject("height") : member.height;
        member.weight = body.has("weight") && body.get("weight").isJsonObject() ? body.getAsJsonObject("weight") : member.weight;
        member.pronoun = string(body, "pronoun");
        return new Response(200, null);
    }

    /**
     * The member's account: names, ids, the last synced steps day and the activation journey as last assigned.
     */
    private Response me(Member member) {
        JsonObject user = new JsonObject();
        user.addProperty("preferred_name", member.preferredName);
        user.addProperty("firstname", member.firstName);
        user.addProperty("lastname", member.lastName);
        user.addProperty("dob", "");
        JsonObject out = new JsonObject();
        out.add("user", user);
        out.addProperty("user_id", member.userId);
        out.addProperty("acc_id", member.accountId);
        // The walkthrough is to be shown while one of the member's steps may still show.
        out.addProperty("show_walkthrough", member.walkthroughSteps.values().stream()
            .anyMatch(step -> !step.has("can_show") || step.get("can_show").getAsBoolean()));
        out.addProperty("show_wizard", wizard.showWizard(member.email.toLowerCase()));
        JsonObject stepCount = steps.stepCount(member.email.toLowerCase());
        if (stepCount != null) {
            out.add("step_count", stepCount);
        }
        if (member.activationJourney != null) {
            JsonObject journey = new JsonObject();
            journey.add("is_enabled", member.activationJourney.get("activation_journey_enabled"));
            out.add("activation_journey", journey);
        }
        return new Response(200, out);
    }

    /**
     * The app's web links; this server serves no web pages, so they are empty.
     */
    private Response config() {
        JsonObject links = new JsonObject();
        links.addProperty("delete_account", "");
        links.addProperty("testimonials", "");
        JsonObject out = new JsonObject();
        out.add("webLinks", links);
        return new Response(200, out);
    }

    /**
     * The member is in the program of their unit and eligible for no other.
     */
    private Response programs(Member member) {
        JsonArray active = new JsonArray();
        active.add(member.unit);
        JsonObject out = new JsonObject();
        out.add("active_programs", active);
        out.add("eligible_for", new JsonArray());
        return new Response(200, out);
    }

    /**
     * Keeps whether the member's activation journey is enabled and how its PT step is shown.
     */
    private Response assignActivationJourney(Member member, JsonObject body) {
        if (!body.has("activation_journey_enabled")) {
            return error(400, "activation_journey_enabled is required");
        }
        member.activationJourney = body;
        return new Response(200, null);
    }

    /**
     * No colours of its own: the app keeps its built-in theme.
     */
    private Response theme() {
        JsonObject out = new JsonObject();
        out.add("colors", new JsonObject());
        return new Response(200, out);
    }

    /**
     * Chat settings for the member's own chat user (their account id); of the chat's features this server offers only
     * reactions.
     */
    private Response chatConfig(Member member, String chatUser) {
        if (!member.accountId.equals(chatUser)) {
            return error(404, "no such chat user");
        }
        JsonObject config = new JsonObject();
        config.add("allowed_file_types", new JsonArray());
        // The in-house chat's socket server speaks only HTTP long-polling: the app is told to poll.
        config.addProperty("is_polling_enabled", true);
        // A long-pressed message offers these emojis to react with.
        JsonObject emojis = new JsonObject();
        emojis.addProperty("enabled", true);
        JsonArray smallList = new JsonArray();
        for (String emoji : new String[] {"\uD83D\uDC4D", "\u2764\uFE0F", "\uD83D\uDE02", "\uD83D\uDE2E", "\uD83D\uDE22", "\uD83D\uDE4F"}) smallList.add(emoji);
        emojis.add("small_list", smallList);
        config.add("emojis", emojis);
        JsonObject out = new JsonObject();
        out.add("config", config);
        return new Response(200, out);
    }

    private Response tokens(Member member) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        membersByAccessToken.put(access, member);
        membersByRefreshToken.put(refresh, member);
        if (member.expireNextAccessToken) {
            member.expireNextAccessToken = false;
            expiredAccessTokens.add(access);
        }
        JsonObject out = new JsonObject();
        out.addProperty("access_token", access);
        out.addProperty("refresh_token", refresh);
        out.addProperty("account_id", member.accountId);
        return new Response(200, out);
    }

    private static String bearer(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null) {
            return null;
        }
        return header.startsWith("Bearer ") ? header.substring("Bearer ".length()) : header;
    }

    private static Response error(int status, String description) {
        return error(status, status, description);
    }

    /** An error answer whose error_code is the server's own error id, as the app maps it. */
    private static Response error(int status, int errorCode, String description) {
        JsonObject out = new JsonObject();
        out.addProperty("error_code", errorCode);
        out.addProperty("error_description", description);
        return new Response(status, out);
    }

    private static byte[] cvModel(String name) {
        return ("stand-in model " + name).getBytes(StandardCharsets.UTF_8);
    }

    static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : java.security.MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            if (pair.startsWith(name + "=")) {
                return pair.substring(name.length() + 1);
            }
        }
        return null;
    }

    private static String orDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }

    private static String string(JsonObject body, String key) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/form-data")) {
                // A multipart body: its JSON part named "data".
                String data = "";
                for (String[] part : multipartParts(text, type)) {
                    if (part[0].contains("name=\"data\"")) data = part[1].trim();
                }
                text = data;
            }
            if (text.startsWith("[")) {
                // A list body (POST v2/feedbacks): its items.
                JsonObject items = new JsonObject();
                items.add("items", JsonParser.parseString(text));
                return items;
            }
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
    }

    /** The parts of a multipart body sent as [type] (its boundary): each part's headers and its content. */
    private static List<String[]> multipartParts(String body, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + "boundary=".length());
        List<String[]> parts = new ArrayList<>();
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int start = part.indexOf("\r\n\r\n");
            if (start >= 0) parts.add(new String[] {part.substring(0, start), part.substring(start + 4, part.length() - 2)});
        }
        return parts;
    }

    /**
     * Runs the server until the process ends; the first argument is the port (default: a free one).
     * Prints the base URL to point the app at.
     */
    public static void main(String[] args) throws IOException {
        StubBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.baseUrl());
    }
}
