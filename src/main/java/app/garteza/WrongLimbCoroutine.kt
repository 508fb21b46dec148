/*
 * Plays the audio entry gen_839 through the progress bar controller, passing a callback that hands
 * the stored delay to the view model's wrong-limb handler.
 */
package app.garteza

import kotlinx.coroutines.CoroutineScope

/**
 * Plays the wrong limb audio cue.
 */
class WrongLimbCoroutine(
    private val AUDIO_CUE_DISPLAY_DELAY_MS: Int,
    private val wrong_limb: GarteZaViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        wrong_limb.progressBarController.playAudio("gen_839") {
            wrong_limb.onWrongLimbAudioFinished(AUDIO_CUE_DISPLAY_DELAY_MS)
        }
    }
}
