/*
 * Holds one day's activities, message and step count; each Progress property is recomputed from
 * these on every read.
 */
package app.schedule

import progress.Progress

data class DayPlan(
    val activities: List<MoveActivity>,
    val unplannedActivities: List<UnplannedActivity>,
    val dailyMessage: String,
    val stepCount: StepCount
) {
    /**
     * Unplanned activities add to both sides: two of three planned done plus one unplanned gives 3
     * of 4.
     */
    val activityCounts: Progress
        get() = Progress(
            achieved = activities.count { it.isComplete } + unplannedActivities.size,
            goal = activities.size + unplannedActivities.size
        )

    // Only expected activities that are not extras count as sessions.
    val sessionCounts: Progress
        get() = Progress(
            achieved = activities.filter { !it.isExtra }.filter { it.expected }.count { it.isComplete },
            goal = activities.filter { !it.isExtra }.count { it.expected }
        )

    val activeTime: Progress
        get() = Progress(achieved = stepCount.achieved, goal = stepCount.goal)
}
