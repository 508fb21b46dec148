/*
 * Describes a planned session: its goal, duration, materials, exercise counts and result sets.
 */
package exercise.results

/**
 * No property has a default; only id and goal may be null.
 */
data class UpcomingSessionDetails(
    val id: Int?,
    val goal: String?,
    val durationInSeconds: Int,
    val totalExercises: Int,
    val materials: List<String>,
    val newExercises: Int,
    val exerciseResultsSetList: ArrayList<ExerciseResultsSet>,
    val isBririRoAvailable: Boolean,
    val hasProvidedReasonBririRo: Boolean
)
