package app.workout.session

/**
 * Both fields are nullable, so null is distinct from zero pauses or false.
 */
data class WorkoutSessionStats(
    /**
     * Number of pauses performed during the workout
     */
    val pauseCount: Int?,
    /**
     * Flag indicating whether the workout was left early
     */
    val leaveEarly: Boolean?,
)
