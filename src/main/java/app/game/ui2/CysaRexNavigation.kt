/*
 * Shows an exit confirmation dialog whenever the view model's isToShowExitBottomSheet flag is set.
 * The primary action skips the feedback: it launches the skip job, logs an analytics event and
 * finishes the feedback. Closing the dialog and the secondary action both only clear the flag.
 */
package app.game.ui2

import com.talratix.guarda.R
import androidx.compose.runtime.Composable
import androidx.lifecycle.viewModelScope
import app.analytics6.logEvent
import app.dialog.AlertDialogs
import app.oncall.feedback.CysaRexViewModel
import app.oncall.feedback.SkipFeedbackJob
import app.ui.resources.ScreenHelper
import kotlinx.coroutines.launch

@Composable
internal fun cysaRexNavigation(viewModel: CysaRexViewModel) {
    // SkipFeedbackJob runs in a launched coroutine, so the analytics event and onFeedbackDone run
    // right away without waiting for the job to finish.
    AlertDialogs.actionDialog(
        isToShowDialog = viewModel.state.value.isToShowExitBottomSheet,
        message = ScreenHelper.getStringResource(R.string.exit_feedback_title),
        dismissOnDialogClosed = {
            viewModel.state.value.value =
                viewModel.state.value.value.copy(isToShowExitBottomSheet = false)
        },
        primaryAction = {
            viewModel.viewModelScope.launch { SkipFeedbackJob(viewModel).invoke() }
            viewModel.onCallEvents.analyticsTracker.logEvent(
                "MA_on_call_feedback_skip",
                "On-Call",
            )
            viewModel.onFeedbackDone()
        },
        secondaryAction = {
            viewModel.state.value.value =
                viewModel.state.value.value.copy(isToShowExitBottomSheet = false)
        },
    )
}
