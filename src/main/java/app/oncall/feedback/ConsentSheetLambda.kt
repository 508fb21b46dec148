/*
 * Composes one of two unrelated screens from a single entry point, choosing by type and recovering
 * each argument's real type by casting. Branch 0 wraps the question answers in a titled, padded
 * card. Every other value fills the available space with playback content whose controls are wired
 * to the view model.
 */
package app.oncall.feedback

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.media.PlaybackContent
import app.media.PlaybackUiState
import app.media.PlaybackViewModel
import app.triage.model.Answer
import uistate.UiState
import app.ui.answer.CustomQuestionAnswerState
import app.ui.answer.QuestionCard
import app.ui.dimens11.Dimens
import app.ui.question.QuestionAnswers

/**
 * type picks the branch, and the untyped arguments must match it. For 0: CysaRexUiState,
 * CustomQuestionAnswerState and (Answer) -> Unit. For any other value: PlaybackUiState,
 * MutableState<Boolean> and PlaybackViewModel. A wrong class throws ClassCastException on first
 * composition.
 */
internal class ConsentSheetLambda(
    private val type: Int,
    private val state: UiState,
    private val onAnswer: Any?,
    private val onEnded: Any?,
) {
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> {
                val feedbackState = state as CysaRexUiState
                val answerState = onAnswer as CustomQuestionAnswerState
                @Suppress("UNCHECKED_CAST")
                val onSelectAnswer = onEnded as (Answer) -> Unit
                QuestionCard(
                    modifier = Modifier.padding(horizontal = Dimens.spacingMedium),
                    title = stringResource(2131966958),
                ) {
                    // The card's content is the question answers built from the feedback state,
                    // the answer state and the selection callback.
                    QuestionAnswers(feedbackState, answerState, onSelectAnswer)
                }
            }
            else -> {
                val playbackState = state as PlaybackUiState
                @Suppress("UNCHECKED_CAST")
                val isPlaying = onAnswer as MutableState<Boolean>
                val viewModel = onEnded as PlaybackViewModel
                // Title, loading, completion, subtitle, description and media URL come from the
                // playback state. The controls are references to the view model's methods, so taps
                // go straight to it.
                PlaybackContent(
                    Modifier.fillMaxSize(),
                    playbackState.title,
                    playbackState.isLoading,
                    isPlaying.value,
                    playbackState.isCompleted,
                    playbackState.subtitle,
                    playbackState.description,
                    playbackState.mediaUrl,
                    null,
                    null,
                    null,
                    null,
                    null,
                    viewModel::onPlay,
                    viewModel::onPause,
                    viewModel::onReplay,
                    viewModel::onClose,
                    viewModel::onEnded,
                )
            }
        }
    }
}
