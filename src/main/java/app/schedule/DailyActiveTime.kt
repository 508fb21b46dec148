/*
 * Pairs a weekday number with that day's active minutes.
 */
package app.schedule

data class DailyActiveTime(
    val dayOfTheWeek: Int,
    val activeTimeInMinutes: Int
)
