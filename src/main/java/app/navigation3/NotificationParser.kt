package app.navigation3

import android.os.Bundle

interface NotificationParser {
    /**
     * Reads the given extras; null when they carry no notification it knows.
     */
    fun parse(extras: Bundle): NotificationPayload?
}
