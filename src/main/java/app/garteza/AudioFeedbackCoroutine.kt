package app.garteza

import com.talratix.guarda.cv.session.logic.model.Constraint2
import kotlinx.coroutines.CoroutineScope

/**
 * Shows the feedback message and plays its audio for the given index.
 */
class AudioFeedbackCoroutine(
    private val viewModel: GarteZaViewModel,
    private val feedback: Constraint2,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    /**
     * The message is set first, then the audio for the same index; the index is passed to the
     * player unchanged.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.showFeedbackMessage(feedback.message)
        viewModel.playFeedbackAudio(index, feedback.audioId)
    }
}
