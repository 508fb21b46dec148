/*
 * Turns a receiver and an integer selector into a no-argument callback. When invoked, it casts the
 * receiver to the view model that the selector's branch expects and runs one action: launching a
 * coroutine, logging and closing the activity, hiding a toast, handling a click, or continuing
 * with email. A receiver of the wrong type fails with a ClassCastException only at invocation. Any
 * variant outside 0 to 6 goes to the login view model.
 */
package app.navigation2

import androidx.lifecycle.viewModelScope
import app.callbacks2.ActionDispatchLambda
import app.chat.ChatScrollJob
import app.chat.ui3.MonaLisaChatViewModel
import game.viewmodel.GameViewModel
import game.viewmodel.LokiEndOfExerciseJob
import app.home.viewmodel.HomeViewModel
import app.inject2.IntroViewModel
import app.measure.DawnOnboardingViewModel
import app.navigation18.NavDirection
import app.ui.permission.CameraDeniedViewModel
import demographics.DemographicsViewModel
import kotlinx.coroutines.launch
import login.ui.LoginViewModel

/** Runs the view-model action selected by [variant] on [receiver]. */
class NavigationActionDispatcher(
    private val receiver: Any,
    private val variant: Int,
) : () -> Unit {

    override fun invoke() {
        when (variant) {
            0 -> {
                val viewModel = receiver as GameViewModel
                viewModel.viewModelScope.launch(block = LokiEndOfExerciseJob(viewModel, null))
            }
            1 -> {
                val viewModel = receiver as CameraDeniedViewModel
                // The close is logged as an error before the activity is finished.
                viewModel.logger.error("camera denied screen close")
                viewModel.navigate(NavDirection.FinishActivity)
            }
            2 -> {
                val viewModel = receiver as DawnOnboardingViewModel
                val stateHolder = viewModel.state
                val toastDataConfig = viewModel.state.value.toastDataConfig
                // The toast config, with isVisible set to false, goes in as the first positional
                // argument of copy. When no toast config is set, null is passed in its place.
                stateHolder.value = stateHolder.value.copy(toastDataConfig?.copy(isVisible = false))
            }
            3 -> {
                val viewModel = receiver as IntroViewModel
                viewModel.ensureSegmentKeyInitialized(ActionDispatchLambda(viewModel, 3), 3)
            }
            4 -> (receiver as HomeViewModel).onRescheduleClick()
            5 -> {
                val viewModel = receiver as MonaLisaChatViewModel
                // This runs only while the chat is not yet loaded. The shortcut event is always
                // logged in that case, but the scroll job launches only when a reminder event is
                // pending.
                if (!viewModel.isLoaded) {
                    viewModel.segmentManager.analyticsTracker.logEvent("MA_chat_shortcut", "Chat")
                    val event = viewModel.pendingReminderEvent
                    if (event != null) {
                        viewModel.viewModelScope.launch(block = ChatScrollJob(viewModel, event, null))
                    }
                }
            }
            6 -> (receiver as DemographicsViewModel).navigate(NavDirection.FinishActivity)
            else -> (receiver as LoginViewModel).onContinueWithEmail()
        }
    }
}
