/*
 * Records one exercise run: the whole seconds actually played, whether it was skipped, and its
 * start and end instants.
 */
package app.workout.player

import app.model3.Exercise2
import java.util.Date

data class ExerciseHistoryEntry(
    val exercise: Exercise2,
    val durationInSeconds: Int,
    val skipped: Boolean,
    val startAt: Date,
    val endedAt: Date
) {
    override fun toString(): String =
        "ExerciseHistory(exercise=$exercise, durationInSeconds=$durationInSeconds, skipped=$skipped, " +
            "startAt=$startAt, endedAt=$endedAt)"
}
