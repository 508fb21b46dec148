/*
 * Pairs a week-of-year number with its week-based year.
 */
package app.booking.slot

data class WeekYear(
    val week: Int,
    val year: Int
)
