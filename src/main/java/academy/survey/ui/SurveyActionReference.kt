/*
 * Zero-argument action that is bound to a receiver object. The integer kind picks which view model
 * or controller method runs when it is invoked. The FunctionReferenceImpl metadata only names
 * hideToast or onPause, whatever the kind.
 */
package academy.survey.ui

import androidx.lifecycle.viewModelScope
import app.content.ContentLoadContinuation
import app.content.ContentViewModel
import app.details.DetailsLoadContinuation
import app.details.DetailsViewModel
import app.exercise.ExerciseViewModel
import app.media.MediaController
import app.player.PlayerViewModel
import app.profile.ProfileViewModel
import app.question.ui.AcademySurveyAction
import app.question.ui.AcademySurveyViewModel
import app.quiz.QuizViewModel
import app.settings.SettingsViewModel
import app.toast.ToastController
import app.updates.StateUpdate
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch

// Bound function reference shared by several screens; kind selects which target is called.
class SurveyActionReference(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), () -> Unit {

    /**
     * Kind 7 reports ToastController.hideToast as its metadata, and every other kind reports
     * MediaController.onPause. For example, kind 0 reports onPause but calls the survey view
     * model's onAction.
     */
    constructor(target: Any?, kind: Int) : this(
        0,
        target,
        if (kind == 7) ToastController::class.java else MediaController::class.java,
        if (kind == 7) "hideToast" else "onPause",
        if (kind == 7) "hideToast()V" else "onPause()V",
        0,
        kind,
    )

    /**
     * The bound receiver is cast to the type that the kind expects. A receiver of any other type
     * throws ClassCastException.
     */
    override fun invoke() {
        when (kind) {
            0 -> (receiver as AcademySurveyViewModel).onAction(AcademySurveyAction(0))
            1 -> {
                val viewModel = receiver as ContentViewModel
                // Launched in viewModelScope, so the load is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { ContentLoadContinuation(viewModel).invokeSuspend(Unit) }
            }
            2 -> {
                val state = (receiver as SettingsViewModel).mutableUiState
                state.value = state.value.copy(isSaving = true)
            }
            3 -> (receiver as ExerciseViewModel).onCloseClick()
            4 -> {
                val viewModel = receiver as PlayerViewModel
                // Playback resumes only if shouldResume was set. The flag is then cleared anyway,
                // so a second call does not resume playback again.
                if (viewModel.shouldResume) {
                    viewModel.setPlaying(true)
                }
                viewModel.shouldResume = false
            }
            5 -> {
                val viewModel = receiver as ProfileViewModel
                viewModel.updateState(StateUpdate(viewModel, 3))
            }
            6 -> (receiver as MediaController).onPause()
            7 -> (receiver as ToastController).setToastVisible(false)
            8 -> {
                val viewModel = receiver as QuizViewModel
                viewModel.selectPage(viewModel.currentPage)
            }
            else -> {
                val viewModel = receiver as DetailsViewModel
                viewModel.viewModelScope.launch { DetailsLoadContinuation(viewModel).invokeSuspend(Unit) }
            }
        }
    }
}
