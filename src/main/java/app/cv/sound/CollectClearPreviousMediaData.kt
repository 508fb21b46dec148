package app.cv.sound

import work.unfinished.CoroutineUtils

suspend fun CvSessionAudioInstructions.collectClearPreviousMediaData() {
    // When set, drops every sound waiting to be played and pauses the player.
    CoroutineUtils.collectLatest(sessionController.clearMediaRequested) { value ->
        if (value) {
            // Only a true value clears; false leaves queued sounds untouched.
            scheduledSounds.clear()
            soundEffectPlayer.pausePlayback()
        }
    }
}
