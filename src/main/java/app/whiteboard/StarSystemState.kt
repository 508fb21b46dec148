/*
 * Immutable snapshot of a session's star scoring: the configuration values, the selected exercise
 * index and each exercise's segments, with totals computed from the achieved segments.
 */
package app.whiteboard

data class StarSystemState @JvmOverloads constructor(
    val enabled: Boolean = false,
    val perSegment: Int = 0,
    val perExercise: Int = 0,
    val bonus: Int = 0,
    val total: Int = 0,
    val segments: Int = 0,
    val currentPosition: Int = -1,
    val exercises: List<ExerciseStar> = emptyList(),
) {
    fun calculateTotal(): Int {
        // The bonus only counts once every segment of every exercise is achieved.
        val bonus = if (exercises.all { it.segments.all { it.isAchieved } }) bonus else 0
        // For example, two exercises of 3 segments worth 10 each with a bonus of 5 give 65 when
        // all are achieved and 50 with one missed; with no exercises, all() is true, so only the
        // bonus is returned.
        return exercises.sumOf { it.achievedMarks() } + bonus
    }

    /**
     * Changes only the position and exercises, keeping the configuration fields.
     */
    fun copyWith(
        currentPosition: Int = this.currentPosition,
        exercises: List<ExerciseStar> = this.exercises
    ): StarSystemState {
        return copy(
            currentPosition = currentPosition,
            exercises = exercises
        )
    }
}
