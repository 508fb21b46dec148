package app.booking.slot

object TimestampUtils {
    /**
     * Fourteen digits with no separators: day, month, year, hours, minutes, seconds. This keeps it
     * usable inside a file name.
     */
    fun timestampForFileName(): String {
        return DateUtils2.formatMillis(System.currentTimeMillis(), "ddMMyyyyHHmmss")
    }
}
