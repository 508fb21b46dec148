package app.cv.sound

import kotlinx.coroutines.flow.FlowCollector

class MediaStopCollector(
    private val session: CvSessionAudioInstructions,
) : FlowCollector<Unit> {
    // Plays the current exercise sound right away and drops it from the scheduled ones.
    override suspend fun emit(value: Unit) {
        // Does nothing when no current media is set; pendingSound is cleared because the sound has
        // now been played.
        session.sessionController.currentMedia.value?.let { (index, media) ->
            session.scheduledSounds.remove(index)
            session.pendingSound = null
            session.soundEffectPlayer.play(media.mediaId)
        }
    }
}
