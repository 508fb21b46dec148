/*
 * Fills in missing audio and video durations for all steps by reading them from their media URLs
 * on the controller's dispatcher, replacing each list entry with an updated copy.
 */
package app.cv.replay

import kotlinx.coroutines.withContext

internal suspend fun CVSessionController.preloadMedia(  ) {
    withContext(scope) {
        steps.forEachIndexed { index, exercise ->
            if (exercise.audioDuration == null) {
                val audio = exercise.audio
                if (audio != null) {
                    val displayAudioDuration = mediaHelper.getDurationFromUrl(audio)
                    steps[index] = exercise.copy(audioDuration = displayAudioDuration)
                }
            }

            // Get video duration (availableDuration)
            if (exercise.videoDuration == null) {
                val availableDuration = mediaHelper.getDurationFromUrl(exercise.video)
                // Copies steps[index] rather than exercise so that the audio duration set just
                // above is kept.
                steps[index] = steps[index].copy(videoDuration = availableDuration)

            }

        }
    }
}
