/*
 * Sends Personal Goals analytics events through the injected tracker. A goal toggle becomes either
 * a closed or a reopened event, chosen by hasCompletedGoal, and an ended renravo becomes one event
 * carrying the goal id and the action.
 */
package brinofen

import app.analytics6.AnalyticsTracker

class GoalAnalytics(
    private val analytics: AnalyticsTracker
) {

    fun trackGoalsToggled(goalKeys: List<String>, hasCompletedGoal: Boolean) {
        // The whole key list goes under goal_id in its toString form, so listOf("a", "b") is sent
        // as "[a, b]".
        if (hasCompletedGoal) {
            analytics.logEvent(
                eventType = "MA_personal_goals_closed",
                feature = "Personal Goals",
                data = hashMapOf(
                    ("goal_id" to goalKeys.toString())
                )
            )
        } else {
            analytics.logEvent(
                eventType = "MA_personal_goals_reopened",
                feature = "Personal Goals",
                data = hashMapOf<String, Any?>(
                    ("goal_id" to goalKeys.toString())
                )
            )
        }
    }

    fun trackRenravoEnded(goalId: String, action: String) {
        val properties = hashMapOf<String, Any?>(
            ("goal_id" to goalId),
            ("action" to action)
        )

        analytics.logEvent(
            eventType = "MA_personal_goals_end_renravo",
            feature = "Personal Goals",
            data = properties
        )
    }
}
