/*
 * Adds two destinations to the navigation graph: the questionnaire route and the web route, which
 * shows WebScreen with the shared sessionHandler. The questionnaire route builds the questionnaire
 * and session-feedback view models and sends both their direction LiveData to sessionHandler. It
 * also pushes the record-audio grant into the questionnaire view model and sends a completion
 * broadcast. From the questionnaire's uiState it then shows either the feedback screen or the
 * questionnaire form.
 */
package app.navigation2

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.workout.feedback.FeedbackLambda
import app.navigation18.ActivityNavigationObserver
import app.permissions.compose.rememberPermissionState
import app.questionnaire2.QuestionnaireContent
import app.screens3.WebScreen
import app.sessioncomplete.QuestionnaireViewModel
import app.sessionfeedback.SessionFeedbackScreen
import app.sessionfeedback.SessionFeedbackViewModel
import t0.m0_2

fun NavGraphBuilder.questionnaireNavigation(
    sessionHandler: ActivityNavigationObserver
) {
    composable(Route.Questionnaire.path) {
        val viewModel: QuestionnaireViewModel = hiltViewModel()
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on the view model instance, so the observer is registered once for it, and again
        // only if hiltViewModel returns a different instance.
        LaunchedEffect(viewModel) {
            navigation2ObserveLiveDataSuspend(viewModel, lifecycleOwner, sessionHandler)
        }
        val feedbackViewModel: SessionFeedbackViewModel = hiltViewModel()
        val feedbackLifecycleOwner = LocalLifecycleOwner.current
        LaunchedEffect(feedbackViewModel) {
            navigation2ObserveLiveDataSuspend(feedbackViewModel, feedbackLifecycleOwner, sessionHandler)
        }
        val recordAudioPermission = rememberPermissionState("android.permission.RECORD_AUDIO")
        // Keyed on the current grant, so the sync runs on first composition and again whenever the
        // grant flips; a denied-then-granted sequence sends false, then true.
        LaunchedEffect(recordAudioPermission.isGranted()) {
            navigation2RecordAudioPermissionSync(viewModel, recordAudioPermission)
        }
        val context = LocalContext.current
        // Broadcasts that the session was completed
        val onSessionCompleted = remember(context) { ZeroArgAction(0, context) }
        // Restarts when the completed flag changes, and the helper acts only when it reads true;
        // starting at false sends nothing, and the later switch to true sends one broadcast.
        LaunchedEffect(viewModel.uiState.value.questionnaireCompleted) {
            navigation2InvokeWhenReadySuspend(viewModel, onSessionCompleted)
        }
        // Feedback appears only when all three hold; a completed questionnaire with hasSubmitError
        // true falls back to QuestionnaireContent, where onSubmitTryAgainButtonClick is wired.
        if (viewModel.uiState.value.questionnaireCompleted &&
            !viewModel.uiState.value.hasSubmitError &&
            viewModel.shouldShowSessionFeedback
        ) {
            SessionFeedbackScreen(
                feedbackViewModel.uiState.value,
                remember(feedbackViewModel, viewModel) { FeedbackLambda(1, feedbackViewModel, viewModel) }
            )
        } else {
            QuestionnaireContent(
                m0_2.c(m0_2.g(Modifier)),
                viewModel.uiState.value,
                remember(viewModel) { QuestionnaireDataUpdateReference(viewModel) },
                viewModel::updateQuestionnaireValidation,
                viewModel::onQuestionnaireButtonClick,
                viewModel::playButtonPressedSound,
                remember(viewModel) { ReceiverActionReference(0, viewModel) },
                viewModel::onSubmitTryAgainButtonClick
            )
        }
    }
    composable(Route.Web.path) {
        WebScreen(m0_2.g(Modifier), sessionHandler, null)
    }
}
