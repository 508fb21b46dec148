/*
 * Holds one month's totals of activities, active minutes and steps, each paired with its
 * prescribed or goal value, plus daily step averages and optional stars.
 */
package monthly

/**
 * Every field has a default, so MonthlySummary() builds an empty summary.
 */
data class MonthlySummary (
    val year: Int = 0,
    val month: Int = 0,
    val monthStart: String = "",
    val monthEnd: String = "",
    val monthlyActivitiesDone: Int = 0,
    val monthlyActivitiesPrescribed: Int = 0,
    val monthlyActiveTimeInMin: Int = 0,
    val monthlyPrescribedTimeInMin: Int = 0,
    val monthlyStepsDone: Int = 0,
    val monthlyStepsPrescribed: Int = 0,
    val dailyAverageStepsDone: Int = 0,
    val dailyAverageStepsGoal: Int = 0,
    val achievedStars: Int? = null,
)
