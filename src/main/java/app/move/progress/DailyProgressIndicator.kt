/*
 * Carries one day's indicator state: flags, optional inner and outer progress, and a day-initial
 * resource id.
 */
package app.move.progress

data class DailyProgressIndicator(
    val disabled: Boolean,
    val isCurrentDay: Boolean,
    val outerGoalProgress: Float?,
    val innerGoalProgress: Float?,
    val streakAchieved: Boolean?,
    val isFutureDay: Boolean,
    val dayInitialResId: Int
)
