/*
 * Totals a week's sessions and step counts across the prescription's day plans and returns each
 * total as an achieved-versus-target Progress pair. A missing prescription, day plan or field
 * counts as 0.
 */
package app.schedule

import progress.Progress

data class WeekOverview(
    val prescription: Prescription?
) {

    fun sessionTotals(): Progress {
        val completedSessions = prescription?.weekDefinition?.sumOf {
            // Counts completed planned activities plus all unplanned ones. Planned excludes
            // extras, so completed can exceed planned.
            val completed = it.dayPlan?.activities?.count { session -> session.isComplete } ?: 0
            val unplanned = it.dayPlan?.unplannedActivities?.size ?: 0
            completed + unplanned
        } ?: 0
        val plannedSessions = prescription?.weekDefinition?.sumOf {
            it.dayPlan?.activities?.count { session -> !session.isExtra } ?: 0
        } ?: 0
        return Progress(completedSessions, plannedSessions)
    }

    fun targetTotals(): Progress {
        val goals = prescription?.weekDefinition?.sumOf { it.dayPlan?.stepCount?.goal ?: 0 } ?: 0
        val achieved = prescription?.weekDefinition?.sumOf { it.dayPlan?.stepCount?.achieved ?: 0 } ?: 0
        return Progress(achieved, goals)
    }
}
