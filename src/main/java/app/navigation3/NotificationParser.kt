package app.navigation3

import android.os.Bundle

interface NotificationParser {
    /**
     * Reads the given extras and always returns a non-null payload.
     */
    fun parse(extras: Bundle): NotificationPayload
}
