package brinofen

import app.analytics6.AnalyticsTracker

class GoalAnalytics(
    private val analytics: AnalyticsTracker
) {

    /**
     * hasCompletedGoal picks the closed or reopened event. All keys go as one string, the list's
     * toString form, for example "[a, b]".
     */
    fun trackGoalsToggled(goalKeys: List<String>, hasCompletedGoal: Boolean) {
        if (hasCompletedGoal) {
            analytics.logEvent(
                name = "MA_personal_goals_closed",
                screenName = "Personal Goals",
                properties = hashMapOf(
                    ("goal_id" to goalKeys.toString())
                )
            )
        } else {
            analytics.logEvent(
                name = "MA_personal_goals_reopened",
                screenName = "Personal Goals",
                properties = hashMapOf<String, Any>(
                    ("goal_id" to goalKeys.toString())
                )
            )
        }
    }

    fun trackRenravoEnded(goalId: String, action: String) {
        val properties = hashMapOf<String, Any>(
            ("goal_id" to goalId),
            ("action" to action)
        )

        analytics.logEvent(
            name = "MA_personal_goals_end_renravo",
            screenName = "Personal Goals",
            properties = properties
        )
    }
}
