package app.garteza

import kotlinx.coroutines.CoroutineScope

/**
 * Plays the corrective audio with the given id, without a completion callback.
 */
class CorrectiveAudioCoroutine(
    private val viewModel: GarteZaViewModel,
    private val wrong_drop_audio_id: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The null callback means nothing runs when this cue ends, so no follow-up step is chained
        // to it.
        viewModel.progressBarController.playAudio(wrong_drop_audio_id, null)
    }
}
