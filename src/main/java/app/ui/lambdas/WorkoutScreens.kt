package app.ui.lambdas

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.content.LoadingScreen
import app.ui.components4.OnLifecycleEvents
import app.ui.dialog.ConfirmationDialog
import app.workout.screen.WorkoutSessionScreen
import app.workout.whiteboard.WhiteboardWorkoutViewModel
import com.talratix.guarda.workout.logic.ExerciseState

/**
 * Stateful workout screen: reads the view model's state and hoists its actions
 * down to the stateless session screen, the finish dialog and the lifecycle slot.
 */
@Composable
fun WorkoutScreen(
    viewModel: WhiteboardWorkoutViewModel,
) {
    val ui = viewModel.state.value

    // While loading, only the spinner is composed, so no back handler, dialog or lifecycle slot
    // exists until the workout is ready.
    if (ui.isLoadingWorkout) {
        LoadingScreen()
    } else {
        // Casting the workout to a screen (the cast connection's state) is not built yet.

        // Rest is only reported while skipping the rest break is enabled.
        val isRest = ui.currentState == ExerciseState.REST && ui.isSkipRestBreakEnabled

        // The music mute action is only offered when music is available.
        val muteMusicContent: (() -> Unit)? =
            if (ui.isMusicEnabled) viewModel::onMuteMusicClick else null

        // Intercepts the system back press while the workout is shown.
        BackHandler {}

        // The exercise index is zero-based but passed one-based: index 0 of 5 exercises goes in as
        // 1.
        WorkoutSessionScreen(
            !ui.isWorkoutRunning,
            ui.isVoiceMute,
            ui.isMusicMute,
            false,
            ui.showOverlay,
            isRest,
            ui.isLastExercise,
            ui.countdownValue,
            ui.current + 1,
            ui.total,
            ui.remainingSeconds,
            onOverlayVisibilityChange = viewModel::updateOverlayVisibility,
            onPauseClick = viewModel::onPauseClick,
            onResumeClick = viewModel::onResumeClick,
            onMuteMusicClick = muteMusicContent,
            onMuteVoiceClick = viewModel::onMuteVoiceClick,
            onNextExerciseClick = viewModel::nextExercise,
            onSkipRestClick = viewModel::skipRestBreak,
            onFinishClick = viewModel::onFinishClick,
            showCountdown = ui.showCountdown,
        ) {
            WorkoutSessionContent(ui, viewModel)
        }

        // Composed on every non-loading pass; finishDialogState decides what it shows.
        ConfirmationDialog(
            viewModel.finishDialogState,
            viewModel::onFinishWorkoutFromDialog,
            viewModel::onCancelDialog,
            null,
            null,
            null,
            null,
        )

        OnLifecycleEvents(
            onStart = viewModel::onStart,
            onStop = viewModel::onStop,
        )
    }
}

@Composable
fun WorkoutStateContent(
    exerciseState: ExerciseState?,
    restContent: @Composable () -> Unit,
    exerciseContent: @Composable () -> Unit,
    recoverContent: @Composable () -> Unit,
) {
    Box(Modifier) {
        // REST is matched first. A null state goes to the recover content, and every other state
        // goes to the exercise content.
        when (exerciseState) {
            ExerciseState.REST -> restContent()
            null -> recoverContent()
            else -> exerciseContent()
        }
    }
}
