/*
 * Runs one of eight click actions, chosen by the variant given at construction, on a receiver cast
 * to the view model type that variant expects. The receiver and variant must match: a wrong
 * receiver type throws ClassCastException only when invoke runs, not at construction. The class
 * stores only the two fields, so each invoke reads the receiver's current state afresh.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.chat.ui3.MonaLisaChatViewModel
import app.extensions.orFalse
import app.form2.FormLambda
import game.viewmodel.GameViewModel
import app.game.model.OverlayState
import app.home.viewmodel.HomeViewModel
import app.inject2.IntroViewModel
import app.navigation18.NavDirection
import app.ui.permission.CameraDeniedViewModel
import app.ui.permission.CameraPrimaryClickJob
import demographics.DemographicsViewModel
import kotlinx.coroutines.launch
import login.ui.LoginViewModel
import welsaro.LorraLiaWelsaRoViewModel
import welsaro.StartLorraLiaSessionAction
import welsaro.StartSessionRequestAction

/**
 * The actions that R8 merged into ClickActionDispatcher besides the personal goals' save (variants 0 to 6 and
 * the login's resume), moved here unchanged.
 */
class ClickActionDispatcherOtherJobs(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        // Any variant outside 0 to 6, negatives included, falls to the else branch and resumes the
        // login view model.
        when (variant) {
            // The action is recorded before the overlay switches to the pause menu.
            0 -> {
                val viewModel = receiver as GameViewModel
                viewModel.recordAction(FormLambda(8))
                viewModel.updateOverlay(OverlayState.PauseMenu)
            }
            1 -> {
                val viewModel = receiver as CameraDeniedViewModel
                viewModel.logger.error("on primary button click")
                val cameraInstructionAnalytics = viewModel.analyticsEvents
                val screenType = viewModel.getScreenType()
                val tracker = cameraInstructionAnalytics.analyticsTracker
                val params = hashMapOf("type" to screenType)
                // Only the event name depends on isBririRo. Both events carry the same screen type
                // parameter.
                if (viewModel.isBririRo) {
                    tracker.logEvent("MA_camera_enforcement_enabled_clicked", "Computer Vision", params)
                } else {
                    tracker.logEvent("MA_camera_off_screen_clicked", "Computer Vision", params)
                }
                viewModel.viewModelScope.launch(block = CameraPrimaryClickJob(viewModel, null))
            }
            2 -> {
                val viewModel = receiver as LorraLiaWelsaRoViewModel
                val state = viewModel.state.value
                val welsaRo = state.welsaRo
                // status is null when there is no welsaRo, and orFalse turns that null into false.
                val status = welsaRo?.sessionTasksPreview?.any { it.isCompleted }
                // The flag goes false only when no task is completed and it is not the first time.
                // With one task completed it stays true, and with none completed on a first time
                // it also stays true.
                var shouldResumeEnrollmentFlow = true
                if (!status.orFalse()) {
                    if (!state.welsaRo?.isFirstTime.orFalse()) {
                        shouldResumeEnrollmentFlow = false
                    }
                }
                // The session request is launched on sessionScope before sessionRequester is set
                // to false and before the start job receives the flag.
                viewModel.sessionScope.launch(block = StartSessionRequestAction(viewModel, null))
                viewModel.sessionRequester.setValue(false)
                viewModel.viewModelScope.launch(block = StartLorraLiaSessionAction(viewModel, shouldResumeEnrollmentFlow, null))
            }
            3 -> {
                val viewModel = receiver as IntroViewModel
                val stateHolder = viewModel.state
                val introUiState = stateHolder.value
                // Only the toast's visibility changes; a null toastDataConfig stays null.
                stateHolder.value = introUiState.copy(
                    toastDataConfig = introUiState.toastDataConfig?.copy(isVisible = false),
                )
            }
            4 -> (receiver as HomeViewModel).onJoinCallClick()
            5 -> {
                val viewModel = receiver as MonaLisaChatViewModel
                val stateHolder = viewModel.state
                // The scroll flag is cleared before the unread check is scheduled.
                stateHolder.value = stateHolder.value.copy(shouldScrollToBottom = false)
                viewModel.scheduleUnreadCheck()
            }
            6 -> (receiver as DemographicsViewModel).navigate(NavDirection.FinishActivity)
            else -> (receiver as LoginViewModel).onResume()
        }
    }
}
