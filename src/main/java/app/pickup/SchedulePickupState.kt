/*
 * Pairs a state name with its code; equality compares both.
 */
package app.pickup

data class SchedulePickupState(
    val name: String,
    val code: String
)
