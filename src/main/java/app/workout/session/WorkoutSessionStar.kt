package app.workout.session

/**
 * Only bonus is nullable; every other count is always present.
 */
data class WorkoutSessionStar(

    /**
     * Stars available for the workout
     */
    val max: Int,
    /**
     * Points bonus of completion
     */
    val bonus: Int?,
    /**
     * Points per exercise
     */
    val perExercise: Int,
    /**
     * Points per segment
     */
    val perSegment: Int,
    /**
     * Number of segments
     */
    val segments: Int,
    /**
     * Number of stars achieved
     */
    val achieved: Int,
) {
    /**
     * Lists all six constructor properties, so update it when a field is added.
     */
    override fun toString(): String {
        return "WorkoutSessionStar(max=$max, " +
                "bonus=$bonus, " +
                "perExercise=$perExercise, " +
                "perSegment=$perSegment, " +
                "segments=$segments, " +
                "achieved=$achieved)"
    }
}
