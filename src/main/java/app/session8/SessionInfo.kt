/*
 * Holds one session's upload state around a file name built from the user id and the current time.
 * The constructor and refreshFileName set that name, and the timestamp and upload flag are set
 * with it.
 */
package app.session8

import app.booking.slot.DateUtils2
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.share.ToStringHolder

class SessionInfo(appSharedPreferences: AppSharedPreferences, versionName: String) {
    var timestampSeconds: Int = 0

    var fileIndex: Int = 0

    var uploaded: Boolean = false

    var progress: Double? = null

    var attempts: Int = 0

    val deviceId: String = ToStringHolder.toStringValue()
    val userId: Int = appSharedPreferences.userId
    var filePrefix: String = "example_app_cv"
    var fileName: String = ""
    var deviceTag: String = ""

    var versionName: String = versionName


    init {
        refreshFileName()
    }

    /**
     * Sets timestampSeconds and fileName from the same instant, e.g. user 42 gets "42_" plus the
     * ddMMyyyyHHmmss time, and clears uploaded.
     */
    fun refreshFileName() {
        val now = System.currentTimeMillis()
        timestampSeconds = now.div(1000L).toInt()
        val date = DateUtils2.formatMillis(now, "ddMMyyyyHHmmss")
        fileName = "${userId}_${date}"
        uploaded = false

    }
}
