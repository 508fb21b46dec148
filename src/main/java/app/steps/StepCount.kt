/*
 * Step total for a date, compared by value on both fields.
 */
package app.steps

import java.util.Date

class StepCount(
    val count: Int,
    val date: Date
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StepCount) return false
        if (date != other.date) return false
        return count == other.count
    }

    override fun hashCode(): Int {
        // Uses the same fields as equals; e.g. a date hash of 10 and a count of 5 give 10*31+5 =
        // 315.
        return date.hashCode() * 31 + count.hashCode()
    }

    override fun toString(): String {
        return "StepCount(date=$date, count=$count)"
    }
}
