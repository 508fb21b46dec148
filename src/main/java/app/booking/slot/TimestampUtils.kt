package app.booking.slot

object TimestampUtils {
    /** Now, as the reschedule page's today. */
    fun getCurrentDate(): java.util.Date = java.util.Date()

    /**
     * Fourteen digits with no separators: day, month, year, hours, minutes, seconds. This keeps it
     * usable inside a file name.
     */
    fun timestampForFileName(): String {
        return with(DateUtils2) { System.currentTimeMillis().formatMillis("ddMMyyyyHHmmss") }
    }

    /** The current time in UTC, as the backend's dates are written ("2026-12-15T18:40:00.000Z"). */
    fun getUtcFormattedDateTime(): String =
        java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", java.util.Locale.US)
            .apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }
            .format(java.util.Date())
}
