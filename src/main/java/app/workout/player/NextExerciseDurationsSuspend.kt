/*
 * Fills the controller's maxDuration and minDuration with the exercise's audio and video lengths,
 * reading them from the media URLs when not cached. A missing audio URL is passed as an empty
 * string.
 */
package app.workout.player

import app.model3.Exercise2
import kotlinx.coroutines.withContext

suspend fun WorkoutController.updateNextExerciseDurations(exercise: Exercise2) {
    withContext(scope) {

        val audioDuration = exercise.audioDuration ?: mediaHelper.getDurationFromUrl(
            exercise.audio.orEmpty()
        )
        maxDuration.value = audioDuration

        val videoDuration = exercise.videoDuration ?: mediaHelper.getDurationFromUrl(
            exercise.video!!
        )
        minDuration.value = videoDuration

    }
}
