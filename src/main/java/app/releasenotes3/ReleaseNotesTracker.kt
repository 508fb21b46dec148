package app.releasenotes3

import app.analytics6.AnalyticsTracker

public class ReleaseNotesTracker(
    public val analytics: AnalyticsTracker,
) {
    public companion object {
        @JvmStatic
        public fun trackReleaseNotes(tracker: ReleaseNotesTracker, ownerId: String, versionWhatsNew: String) {
            // Logs a "Release notes" event with the version under the "app_version" key.
            tracker.analytics.logEventWithDefaults(ownerId, "Release notes", hashMapOf("app_version" to versionWhatsNew))
        }
    }
}
