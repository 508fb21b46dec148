/*
 * Shows the rotate-phone content while the view model's state has showAnimation set, fading it in
 * and out, and hands the content's load-finished callback to the view model.
 */
package workout.rotatephone.ui

import android.annotation.SuppressLint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue

@Composable
@SuppressLint("ComposeModifierMissing", "ComposeModifierComposed")
fun WorkoutRotatePhoneScreen(viewModel: WorkoutRotatePhoneViewModel) {
    val uiState by viewModel.state

    // When navigateToWorkout clears showAnimation, fadeOut plays here before navigation happens.
    AnimatedVisibility(
        visible = uiState.showAnimation,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        WorkoutRotatePhoneScreenContent(
            onLoadWorkoutFinished = viewModel::navigateToWorkout
        )
    }


}
