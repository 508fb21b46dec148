/*
 * Shows a running unplanned workout and ends it through a confirmation dialog. The screen reads
 * its state from a Hilt view model and forwards the view model's navigation directions to the
 * given observer. "Finish" only opens the dialog. Confirming closes the dialog and runs
 * LeaveWorkoutCoroutine on the view model's scope with the activity type as it was at the click.
 */
package app.unplanned

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.R
import java.util.Locale
import kotlinx.coroutines.launch
import unplanned.workout.LeaveWorkoutCoroutine
import unplanned.workout.UnplannedWorkoutViewModel

/**
 * The unplanned workout: the activity's name, the time counted so far, and "Finish", whose dialog leaves
 * the workout (LeaveWorkoutCoroutine); its directions go to [navigator].
 */
@Composable
internal fun UnplannedWorkoutScreen(navigator: ActivityNavigationObserver) {
    // hiltViewModel keeps the same instance across recompositions, so the effect keyed on it runs
    // once for each view model.
    val viewModel = hiltViewModel<UnplannedWorkoutViewModel>()
    val owner = LocalLifecycleOwner.current
    // Directions are observed with the composition's lifecycle owner, so the navigator gets them
    // only while that owner is active.
    LaunchedEffect(viewModel) { viewModel.direction.observe(owner, navigator) }
    val state = viewModel.state.value
    // remember keeps the flag across recompositions but not across a configuration change, so a
    // rotation closes an open dialog.
    val showFinishDialog = remember { mutableStateOf(false) }
    Column(
        Modifier.fillMaxSize().background(ThemeLocals.LocalAppColors.current.background).padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // With no activity type yet, the name line is left out and the clock moves up.
        state.activityType?.let { Text(stringResource(it.titleResId)) }
        Text(clock(state.workoutDurationInMillis))
        Button(onClick = { showFinishDialog.value = true }) { Text(stringResource(R.string.unplanned_workout_finish)) }
    }
    if (showFinishDialog.value) {
        // Tapping outside the dialog and pressing dismiss both just clear the flag, and the
        // workout keeps running.
        AlertDialog(
            onDismissRequest = { showFinishDialog.value = false },
            title = { Text(stringResource(R.string.unplanned_workout_finish_dialog_title)) },
            text = { Text(stringResource(R.string.unplanned_workout_finish_dialog_body)) },
            confirmButton = {
                TextButton(onClick = {
                    showFinishDialog.value = false
                    viewModel.viewModelScope.launch { LeaveWorkoutCoroutine(viewModel, state.activityType).run() }
                }) { Text(stringResource(R.string.unplanned_workout_finish_dialog_confirm)) }
            },
            dismissButton = {
                TextButton(onClick = { showFinishDialog.value = false }) {
                    Text(stringResource(R.string.unplanned_workout_finish_dialog_dismiss))
                }
            },
        )
    }
}

/**
 * Whole minutes and seconds from milliseconds, with the remaining milliseconds dropped: 125000
 * gives 125 s, shown as "02:05".
 */
private fun clock(millis: Long): String {
    val seconds = millis / 1000
    // Minutes are not folded into hours, so 3725000 ms reads "62:05". Locale.ROOT keeps the digits
    // ASCII whatever the device language.
    return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
}
