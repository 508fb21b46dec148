/*
 * Holds the two fixed lists of checklist rows for the kick-off screen. Each pair is a string
 * resource id and an icon drawable id.
 */
package app.workout.kickoff

import app.R

object WorkoutKickOffItems {
    /**
     * The view model picks this list for demo workouts.
     */
    val standardItems: List<Pair<Int, Int>> = listOf(
        Pair(R.string.prep_today_item1, R.drawable.ic_calendar_checked),
        Pair(R.string.prep_today_item2, R.drawable.ic_clock),
        Pair(R.string.prep_today_item3, R.drawable.ic_tag),
    )
    /**
     * The view model picks this list for non-demo workouts; its third row is the same as in the
     * standard list.
     */
    val alternateItems: List<Pair<Int, Int>> = listOf(
        Pair(R.string.get_ready_item1, R.drawable.ic_create),
        Pair(R.string.get_ready_item2, R.drawable.ic_clock),
        Pair(R.string.prep_today_item3, R.drawable.ic_tag),
    )
}
