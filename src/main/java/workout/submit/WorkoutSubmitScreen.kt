/*
 * Draws the submit screen from the view model's state: an error view wired to retry or to continue
 * without saving, or a loading screen.
 */
package workout.submit

import androidx.compose.runtime.Composable
import androidx.activity.compose.BackHandler
import com.talratix.guarda.workout.R
import errorstate.ErrorView
import app.content.LoadingScreen
import app.ui.resources.ScreenHelper

@Composable
fun WorkoutSubmitScreen(workoutSubmitViewModel: WorkoutSubmitViewModel) {
    // An empty handler swallows system back presses while this screen shows.
    BackHandler {}

    val uiState = workoutSubmitViewModel.state.value as WorkoutSubmitUiState

    // Error is checked first, so it wins if both flags are set; with neither flag set nothing is
    // drawn.
    when {
        uiState.error -> ErrorView(
            title = ScreenHelper.getStringResource(R.string.catp_lbl_pro_sess_results_no_conn_how_exr_aftr_eval),
            description = ScreenHelper.getStringResource(R.string.catp_lbl_pro_sess_results_no_recover_exr),
            buttonText = ScreenHelper.getStringResource(R.string.lbl_retry),
            imageRes = R.drawable.bad_connection_illustration,
            ctaAction = workoutSubmitViewModel::onRetry,
            assistiveText = ScreenHelper.getStringResource(R.string.catp_lbl_pro_sess_results_no_conn_dis_evaluat),
            ctaAssistiveAction = workoutSubmitViewModel::onContinueWithoutSaving
        )

        uiState.isLoading -> LoadingScreen()
    }
}
