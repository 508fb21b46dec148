/*
 * Four streak states; only Active and Pending carry a count.
 */
package app.streaks

sealed class StreakState {
    data object Locked : StreakState()
    data class Active(val streak: Int) : StreakState()
    data class Pending(val streak: Int) : StreakState()
    data object Lost : StreakState()
}
