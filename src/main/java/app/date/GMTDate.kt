/*
 * Holds a calendar date broken into GMT fields alongside a Long timestamp, and can be serialized
 * through kotlinx.serialization. Ordering uses the timestamp alone, while equality and hashing use
 * every field, and the constructor does not check that the fields agree with the timestamp.
 */
package app.date

import io.ktor.util.date.Month
import io.ktor.util.date.WeekDay
import kotlinx.serialization.Serializable

/**
 * Represents a date in GMT timezone.
 */
@Serializable
public class GMTDate(
    public val seconds: Int,
    public val minutes: Int,
    public val hours: Int,
    public val dayOfWeek: WeekDay,
    public val dayOfMonth: Int,
    public val dayOfYear: Int,
    public val month: Month,
    public val year: Int,
    public val timestamp: Long
) : Comparable<GMTDate> {

    /**
     * Orders by timestamp alone, so two instances with matching timestamps compare as 0 even when
     * their other fields differ and equals returns false.
     */
    override fun compareTo(other: GMTDate): Int {
        return timestamp.compareTo(other.timestamp)
    }

    /**
     * Two instances are equal only when all nine properties match, with the timestamp check coming
     * last.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GMTDate) return false

        if (seconds != other.seconds) return false
        if (minutes != other.minutes) return false
        if (hours != other.hours) return false
        if (dayOfWeek != other.dayOfWeek) return false
        if (dayOfMonth != other.dayOfMonth) return false
        if (dayOfYear != other.dayOfYear) return false
        if (month != other.month) return false
        if (year != other.year) return false

        return timestamp == other.timestamp
    }

    /**
     * Folds the same nine properties as equals using multiplier 31, so instances that are equal
     * produce the same hash.
     */
    override fun hashCode(): Int {
        var result = seconds
        result = 31 * result + minutes
        result = 31 * result + hours
        result = 31 * result + dayOfWeek.hashCode()
        result = 31 * result + dayOfMonth
        result = 31 * result + dayOfYear
        result = 31 * result + month.hashCode()
        result = 31 * result + year
        result = 31 * result + timestamp.hashCode()
        return result
    }

    override fun toString(): String =
        "GMTDate(seconds=$seconds, minutes=$minutes, hours=$hours, " +
            "dayOfWeek=$dayOfWeek, dayOfMonth=$dayOfMonth, " +
            "dayOfYear=$dayOfYear, month=$month, year=$year, " +
            "timestamp=$timestamp)"

    public companion object {
        init {
            // Evaluated at class load; the result is unused.
            io.ktor.util.date.GMTDate(0L)
        }
    }
}
