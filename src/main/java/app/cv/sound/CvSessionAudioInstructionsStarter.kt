/*
 * Starts one audio session by launching its six collectors, each in its own coroutine on the given
 * scope. Then it suspends until it is cancelled. When that happens, the finally block removes the
 * sound player as a listener of its player and releases that player.
 */
package app.cv.sound

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.launch

class CvSessionAudioInstructionsStarter(
    private val scope: CoroutineScope,
    private val session: CvSessionAudioInstructions,
) {
    suspend fun start() {
        try {
            scope.launch { session.CollectPlaybackState() }
            scope.launch { session.CollectCombinedState() }
            scope.launch { session.collectClearPreviousMediaData() }
            scope.launch { session.collectCurrentExerciseMedia() }
            scope.launch { session.CollectPlayerEvents() }
            scope.launch { session.CollectMediaRequests() }
            // Keeps start suspended, so the player cleanup in finally runs only when this call's
            // coroutine ends.
            awaitCancellation()
        } finally {
            // Detaches the sound player from its player instance and frees it.
            session.soundEffectPlayer.run {
                player.removeListener(this)
                player.release()
            }
        }
    }
}
