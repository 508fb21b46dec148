/*
 * Plays the audio entry gen_103 through the progress bar controller, passing a callback that hands
 * the stored delay to the view model's wrong-direction handler.
 */
package app.garteza

import kotlinx.coroutines.CoroutineScope

/**
 * Plays the wrong direction audio cue.
 */
class WrongDirectionCoroutine(
    private val FEEDBACK_AUDIO_DELAY_MS: Int,
    private val wrong_direction: GarteZaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        wrong_direction.progressBarController.playAudio("gen_103") {
            wrong_direction.onWrongDirectionAudioFinished(FEEDBACK_AUDIO_DELAY_MS)
        }
    }
}
