package app.booking.slot

object TimestampUtils {
    /**
     * Fourteen digits with no separators: day, month, year, hours, minutes, seconds. This keeps it
     * usable inside a file name.
     */
    fun timestampForFileName(): String {
        return with(DateUtils2) { System.currentTimeMillis().formatMillis("ddMMyyyyHHmmss") }
    }
}
