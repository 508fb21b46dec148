package app.goals

/**
 * Optional therapist image, weekly goal and session-day count, each null when omitted.
 */
data class WeeklyGoalDetails(
  val physicalTherapistImage: String? = null,
  val weeklyGoal: Int? = null,
  val sessionDays: Int? = null,
)
