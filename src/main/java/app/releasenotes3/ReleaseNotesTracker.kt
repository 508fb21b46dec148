package app.releasenotes3

import app.analytics6.AnalyticsTracker

public class ReleaseNotesTracker(
    public val analytics: AnalyticsTracker,
) {
    /** The view model's form of [trackReleaseNotes]: [ownerId] tracked with [versionWhatsNew] on this tracker. */
    public fun trackReleaseNotes(ownerId: String, versionWhatsNew: String): Unit = trackReleaseNotes(this, ownerId, versionWhatsNew)

    public companion object {
        @JvmStatic
        public fun trackReleaseNotes(tracker: ReleaseNotesTracker, ownerId: String, versionWhatsNew: String) {
            // Logs a "Release notes" event with the version under the "app_version" key.
            tracker.analytics.logEventWithDefaults(ownerId, "Release notes", hashMapOf("app_version" to versionWhatsNew))
        }
    }
}
