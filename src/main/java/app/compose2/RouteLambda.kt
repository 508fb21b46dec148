/*
 * Draws the cardio workout screen from the view model's state and hands its navigation directions
 * to the navigator. invoke gets the Hilt view model, starts observing its direction stream, and
 * shows the title, elapsed time and goal as minutes and seconds through clock. Finish only opens a
 * confirmation dialog. Confirming closes the dialog and calls onLeaveWorkout, while dismissing or
 * cancelling just closes it.
 */
package app.compose2

import androidx.compose.animation.AnimatedContentScope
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
import androidx.navigation.NavBackStackEntry
import app.compose.screen.ThemeLocals
import app.navigation18.ActivityNavigationObserver
import com.talratix.guarda.R
import com.talratix.guarda.workout.ui.cardio.NordaLixViewModel
import java.util.Locale

/**
 * The cardio workout's destination: the workout's name, the time run against its goal, and "Finish",
 * whose dialog leaves the workout through the view model; its directions go to [navigator].
 */
internal class RouteLambda(private val navigator: ActivityNavigationObserver, private val isDemo: Boolean) {

    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val viewModel = hiltViewModel<NordaLixViewModel>()
        val owner = LocalLifecycleOwner.current
        // Keyed on the view model, so the observer is registered once per view model instead of on
        // every recomposition.
        LaunchedEffect(viewModel) { viewModel.direction.observe(owner, navigator) }
        val state = viewModel.state.value
        // Remembered so the dialog's open flag lasts across recompositions. It starts closed, and
        // each dialog button and a dismiss request set it back to false.
        val showFinishDialog = remember { mutableStateOf(false) }
        Column(
            Modifier.fillMaxSize().background(ThemeLocals.LocalAppColors.current.background).padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(state.title)
            Text(clock(state.elapsedMillis))
            Text(stringResource(R.string.cardio_workout_goal, clock(state.goalMillis)))
            Button(onClick = { showFinishDialog.value = true }) { Text(stringResource(R.string.cardio_workout_finish)) }
        }
        if (showFinishDialog.value) {
            // The confirm button closes the dialog before calling onLeaveWorkout. Any direction
            // the view model then emits reaches the navigator through the observer set up above.
            AlertDialog(
                onDismissRequest = { showFinishDialog.value = false },
                title = { Text(stringResource(R.string.cardio_workout_finish_dialog_title)) },
                confirmButton = {
                    TextButton(onClick = {
                        showFinishDialog.value = false
                        viewModel.onLeaveWorkout()
                    }) { Text(stringResource(R.string.cardio_workout_finish_dialog_confirm)) }
                },
                dismissButton = {
                    TextButton(onClick = { showFinishDialog.value = false }) {
                        Text(stringResource(R.string.cardio_workout_finish_dialog_dismiss))
                    }
                },
            )
        }
    }

    private fun clock(millis: Long): String {
        // Integer division drops the leftover milliseconds, so 59,999 ms shows as 00:59.
        val seconds = millis / 1000
        // Minutes are never carried into hours: 3,725,000 ms is 3725 s, which gives 62:05.
        // Locale.ROOT keeps ASCII digits whatever the device locale.
        return String.format(Locale.ROOT, "%02d:%02d", seconds / 60, seconds % 60)
    }
}
