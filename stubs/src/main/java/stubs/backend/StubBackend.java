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
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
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
    private int lastUserId;
    /** The sign-up's clients by id, as kept by POST /stub/clients (their eligibility form's data). */
    private final Map<String, JsonObject> clientsById = new LinkedHashMap<>();
    /** The enrollments a sign-up started (POST v2/client/{clientId}/enrollment) by uuid: client_id and the person sent. */
    private final Map<String, JsonObject> signupEnrollmentsByUuid = new LinkedHashMap<>();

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
        /** Why the login refuses the member: password_broken, suspended or blocked; null when it lets the member in. */
        final String accountState;
        /** The enrollment the member has not finished, as kept by POST /stub/enrollment; null when none. */
        JsonObject enrollment;
        /** The member's Move workouts by id, as kept by POST /stub/workouts (GET move/v2.1/sessions/{id} answers them). */
        final Map<String, JsonObject> workouts = new LinkedHashMap<>();
        /** The week day (monday..sunday) each planned workout is on, by workout id (week_day of POST /stub/workouts). */
        final Map<String, String> workoutDays = new LinkedHashMap<>();
        /** The phone number a code can go to by SMS (registered as phone); null when none. */
        final String phone;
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
            this.mfaSetupRequired = "mfa_setup".equals(accountState);
            this.expireNextAccessToken = "token_expired".equals(accountState);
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

    private StubBackend(HttpServer server) {
        this.server = server;
        server.createContext("/", this::handle);
        server.createContext("/stub/clips/", this::clip);
    }

    /**
     * GET /stub/clips/{name}: the placeholder clip that stands for every exercise video (tests name it as a
     * workout exercise's video_url): an MP4 of one second with no picture or sound, only its file type and
     * movie header, so a player loads it and shows its background.
     */
    private void clip(HttpExchange exchange) throws IOException {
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

    /**
     * Starts the server on this machine's loopback address; port 0 picks a free port.
     */
    public static StubBackend start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubBackend backend = new StubBackend(server);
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
    }

    private void handle(HttpExchange exchange) throws IOException {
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
        byte[] bytes = response.body == null ? new byte[0] : gson.toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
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
            case "GET /move/v2.1/week/overview":
                return signedIn(exchange, this::weekOverview);
            case "GET /stub/member-data":
                return memberData(query(exchange, "email"));
            default:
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
                if (method.equals("GET") && path.startsWith("/move/v2.1/sessions/")) {
                    String id = path.substring("/move/v2.1/sessions/".length());
                    return signedIn(exchange, member -> member.workouts.containsKey(id)
                            ? new Response(200, member.workouts.get(id)) : error(404, "no workout " + id));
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
                if (method.equals("GET") && path.startsWith("/v1/authentication/")) {
                    return authenticationMethods(path.substring("/v1/authentication/".length()));
                }
                return error(404, "no such endpoint: " + method + " " + path);
        }
    }

    /**
     * Registers a member that can then log in: email, password and optionally region, unit, active_tabs (tab ids), firstname, lastname,
     * preferred_language, phone and account_state (password_broken, suspended or blocked: the login then answers that error;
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
     * onboarding_information) under configs.trainers.options, with no trainer picked yet; 404 for another uuid.
     */
    /**
     * Keeps a workout a member can open: email and workout (as GET move/v2.1/sessions/{id} answers it: id, category,
     * internal_name, name, level, focus, equipment, exercises, ...). A workout of the same id is replaced. With
     * week_day (monday..sunday) the workout is planned on that day of the member's week (GET move/v2.1/week/overview).
     */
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
        out.add("data", new JsonObject());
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
     * stars); the days with a workout make the scheduler. No session results or unplanned activities are kept.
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
        JsonObject out = new JsonObject();
        out.add("prescription", prescription);
        out.add("session_results", new JsonArray());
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
     * What the app has sent about a member: reminders and health_permissions (left out while never sent), the kept
     * enrollment with its answers (left out while none), and the walkthrough steps as kept (can_show false once the app
     * said not to show a step again).
     */
    private Response memberData(String email) {
        Member member = memberByEmail(email);
        if (member == null) {
            return error(404, "member not found");
        }
        JsonObject out = new JsonObject();
        out.add("reminders", member.reminders);
        out.add("health_permissions", member.healthPermissions);
        JsonArray steps = new JsonArray();
        for (JsonObject step : member.walkthroughSteps.values()) {
            steps.add(step.deepCopy());
        }
        out.add("walkthrough_steps", steps);
        out.add("enrollment", member.enrollment);
        return new Response(200, out);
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
     * The environment lookup: where the member's data lives. All endpoints are this server.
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
        out.addProperty("endpoint_chat", baseUrl());
        out.addProperty("endpoint_event_logging", baseUrl());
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
     * endpoint is this server; there are no analytics or purchase keys.
     */
    private Response regionLinks(String region) {
        JsonObject noKey = new JsonObject();
        noKey.addProperty("key", "");
        JsonObject out = new JsonObject();
        out.addProperty("region", region);
        out.addProperty("endpoint", baseUrl());
        out.addProperty("endpoint_member", baseUrl());
        out.addProperty("endpoint_digital_therapist", baseUrl());
        out.addProperty("endpoint_ai", baseUrl());
        out.addProperty("endpoint_chat", baseUrl());
        out.addProperty("endpoint_event_logging", baseUrl());
        out.add("segment", noKey);
        out.add("revenuecat", noKey.deepCopy());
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
     * by (e-mail always, SMS with a phone; e-mail preferred), as the app reads them.
     */
    private Response otpRequired(Member member) {
        JsonArray methods = new JsonArray();
        methods.add(mfaMethod(member.email, "EMAIL", true));
        if (member.phone != null) {
            methods.add(mfaMethod(member.phone, "SMS", false));
        }
        JsonObject data = new JsonObject();
        data.add("mfa_methods", methods);
        data.addProperty("preferred_method", "EMAIL");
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
        return new Response(200, out);
    }

    /**
     * The member's account: names, ids and the activation journey as last assigned.
     */
    private Response me(Member member) {
        JsonObject user = new JsonObject();
        user.addProperty("preferred_name", member.firstName);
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
     * Chat settings for the member's own chat user (their account id); this server has no chat features.
     */
    private Response chatConfig(Member member, String chatUser) {
        if (!member.accountId.equals(chatUser)) {
            return error(404, "no such chat user");
        }
        JsonObject config = new JsonObject();
        config.add("allowed_file_types", new JsonArray());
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
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }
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
