/*
 * On the controller's dispatcher, reads missing audio and video durations from the media URLs and
 * swaps each affected exercise for a copy that holds them. Later startExercise calls then find
 * cached lengths.
 */
package app.workout.player

import kotlinx.coroutines.withContext

suspend fun WorkoutController.preloadMedia() {
    withContext(scope) {

        exercises.forEachIndexed { i, it ->
            if (it.audioDuration == null && it.audio != null) {
                val duration =
                    mediaHelper.getDurationFromUrl(it.audio!!)
                exercises[i] = it.copy(
                    audioDuration = duration
                )
            }
            if (it.videoDuration == null) {
                val duration = mediaHelper.getDurationFromUrl(
                    it.video!!
                )
                // Copies exercises[i] rather than it, so an audio duration written just above is
                // kept.
                exercises[i] = exercises[i].copy(
                    videoDuration = duration
                )
            }
        }
    }
}
