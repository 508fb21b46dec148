// The firmware part of the stand-in backend (StubBackend): the firmware releases of the pod ("bloom") and the band
// ("m-band"), given by a test with POST /stub/firmware, their images (served at /stub/firmware-images/{device}/{version}),
// and per member the checks the app makes (v1/updates/{device}/firmware) and the installs it confirms
// (v1/updates/{device}/firmware/confirm). Every answer is built from what it keeps; GET /stub/firmware shows it.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

final class FirmwareStore {

    /** A release: its version and image. */
    private static final class Release {
        final String version;
        final byte[] image;

        Release(String version, byte[] image) {
            this.version = version;
            this.image = image;
        }
    }

    private static final class Content {
        final JsonArray checks = new JsonArray();
        final JsonArray confirmations = new JsonArray();
    }

    private final Map<String, Release> releases = new HashMap<>();
    private final Map<String, Content> byMember = new HashMap<>();
    private final JsonArray downloads = new JsonArray();

    /** True for the paths this store answers. */
    static boolean serves(String path) {
        return path.startsWith("/v1/updates/bloom/firmware") || path.startsWith("/v1/updates/m-band/firmware");
    }

    private Content content(String member) {
        return byMember.computeIfAbsent(member, key -> new Content());
    }

    /** POST /stub/firmware: {"device": "bloom" or "m-band", "version": ..., "image": the image's text}. */
    void addRelease(JsonObject body) {
        releases.put(body.get("device").getAsString(), new Release(body.get("version").getAsString(),
                body.get("image").getAsString().getBytes(StandardCharsets.UTF_8)));
    }

    /** The image at /stub/firmware-images/{device}/{version}, or null; each download is kept. */
    byte[] image(String name) {
        String[] parts = name.split("/");
        Release release = parts.length == 2 ? releases.get(parts[0]) : null;
        if (release == null || !release.version.equals(parts[1])) {
            return null;
        }
        downloads.add(name);
        return release.image;
    }

    /** What is kept for a member, as GET /stub/firmware shows it. */
    JsonObject state(String member) {
        JsonObject out = new JsonObject();
        out.add("checks", content(member).checks.deepCopy());
        out.add("confirmations", content(member).confirmations.deepCopy());
        out.add("downloads", downloads.deepCopy());
        return out;
    }

    /**
     * GET v1/updates/{device}/firmware (the serial, version and env asked with, kept): the device's release, its
     * image's address under [base] and md5; POST v1/updates/{device}/firmware/confirm: the confirmation kept.
     */
    MindStore.Reply answer(String member, String method, String path, JsonObject body, Map<String, String> query, String base) {
        Content content = content(member);
        String device = path.split("/")[3];
        if (method.equals("GET") && path.endsWith("/firmware")) {
            JsonObject check = new JsonObject();
            check.addProperty("device", device);
            query.forEach(check::addProperty);
            content.checks.add(check);
            Release release = releases.get(device);
            if (release == null) {
                return new MindStore.Reply(404, null);
            }
            JsonObject out = new JsonObject();
            out.addProperty("version", release.version);
            out.addProperty("name", device + "-" + release.version);
            out.addProperty("url", base + "stub/firmware-images/" + device + "/" + release.version);
            out.addProperty("md5_sum", StubBackend.md5(release.image));
            out.addProperty("force_update", false);
            return new MindStore.Reply(200, out);
        }
        if (method.equals("POST") && path.endsWith("/firmware/confirm")) {
            if (body == null || !body.has("version") || !body.has("is_installed")) {
                return new MindStore.Reply(400, null);
            }
            JsonObject confirmation = body.deepCopy();
            confirmation.addProperty("device", device);
            content.confirmations.add(confirmation);
            return new MindStore.Reply(200, null);
        }
        return new MindStore.Reply(404, null);
    }
}
