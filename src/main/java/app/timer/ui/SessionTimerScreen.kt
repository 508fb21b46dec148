/*
 * Draws the timer view model's state and sends each tap back to it. The view model comes from
 * Hilt, and its direction is observed into the navigator. Each recomposition reads the current
 * state to choose the labels, the progress and whether the stop button shows. The screen keeps no
 * state of its own, so any change must go through a view model method.
 */
package app.timer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation18.ActivityNavigationObserver
import app.ui.button.PrimaryButton
import app.ui.sheet.LeaveSessionBottomSheet
import com.talratix.guarda.R
import com.talratix.guarda.common.timer.TimerState
import java.util.Locale

/**
 * The mind session's timer (sessionTimerRoute), written: the tree's TimerRoute draws it through the R8-merged
 * timer layout and action classes (TimerComposables, TimerProgressContent's dispatchers), which are not built.
 * The time counted so far against the activity's time, start or pause, stop, and the sheet that asks before a
 * session is left early.
 */
@Composable
fun SessionTimerScreen(navigator: ActivityNavigationObserver) {
    // hiltViewModel returns the same instance across recompositions, so the timer state is not
    // rebuilt when the screen redraws.
    val viewModel = hiltViewModel<TimerSessionViewModel>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the view model, so the navigator is attached once per instance rather than on every
    // recomposition.
    LaunchedEffect(viewModel) {
        viewModel.direction.observe(lifecycleOwner, navigator)
    }
    val state = viewModel.state.value
    // Only STARTED counts as running, so a paused or idle timer shows the start label and calls
    // onStartClick.
    val running = state.timerState == TimerState.STARTED
    Scaffold { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).padding(24.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(text = state.sessionName)
            Spacer(Modifier.height(16.dp))
            Text(text = clock(state.sessionDurationInMillis))
            Text(text = stringResource(R.string.mind_session_timer_of, clock(state.sessionObjectiveInMillis)))
            Spacer(Modifier.height(16.dp))
            // Shows the fraction of the objective reached, capped at 1 so overtime shows a full
            // bar. An objective of 0 gives 0 instead of dividing by zero. For example, 90000 of
            // 120000 ms gives 0.75.
            LinearProgressIndicator(
                progress = {
                    if (state.sessionObjectiveInMillis > 0) {
                        (state.sessionDurationInMillis.toFloat() / state.sessionObjectiveInMillis).coerceAtMost(1f)
                    } else 0f
                },
            )
            Spacer(Modifier.height(24.dp))
            Row {
                PrimaryButton(
                    text = stringResource(if (running) R.string.mind_session_pause else R.string.mind_session_start),
                    onClick = if (running) viewModel::onPauseClick else viewModel::onStartClick,
                )
                // Stop appears in any timer state other than IDLE.
                if (state.timerState != TimerState.IDLE) {
                    Spacer(Modifier.width(16.dp))
                    PrimaryButton(text = stringResource(R.string.mind_session_stop), onClick = viewModel::onStopClick)
                }
            }
        }
        // Cancel and dismiss both call onDismissBottomSheet, which clears isToShowBottomSheet and
        // so hides the sheet.
        LeaveSessionBottomSheet(
            titleRes = R.string.mind_session_leave_title,
            descriptionRes = R.string.mind_session_leave_description,
            isVisible = state.isToShowBottomSheet,
            currentPosition = state.sessionDurationInMillis,
            onConfirmClick = viewModel::onLeaveConfirmed,
            onCancelClick = viewModel::onDismissBottomSheet,
            onDismiss = viewModel::onDismissBottomSheet,
        )
    }
}

/**
 * Integer division drops the milliseconds and never wraps minutes into hours. For example, 3725000
 * ms is 3725 s, shown as 62:05. Locale.ROOT keeps the digits ASCII on any device locale.
 */
private fun clock(millis: Long): String {
    val seconds = millis / 1000
    return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
}
