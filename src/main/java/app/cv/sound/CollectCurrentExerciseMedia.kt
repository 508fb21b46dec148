package app.cv.sound

import work.unfinished.CoroutineUtils

suspend fun CvSessionAudioInstructions.collectCurrentExerciseMedia() {
    // Sounds are stored in a map keyed by their index; while playing they
    // start at once, otherwise the sound waits as the pending one.
    CoroutineUtils.collectLatest(sessionController.currentMedia) { value ->
        value?.let { (index, media) ->
            scheduledSounds[index] = media
            // The sound is stored first and removed again if played at once, so only unplayed
            // sounds stay in scheduledSounds.
            if (sessionController.isPlaying.value) {
                scheduledSounds.remove(index)
                pendingSound = null
                soundEffectPlayer.play(media.mediaId)
            } else {
                pendingSound = media
            }
        }
    }
}
