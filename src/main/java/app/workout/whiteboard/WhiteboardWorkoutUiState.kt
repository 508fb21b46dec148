/*
 * Immutable UI state for the whiteboard workout screen; updates produce new copies, as
 * InteractionCountUpdate does, and the derived flags are computed from the stored fields on each
 * read.
 */
package app.workout.whiteboard

import app.workout4.WorkoutSession
import com.talratix.guarda.domain.Focus
import com.talratix.guarda.workout.logic.ExerciseState
import uistate.UiState

/**
 * The defaults describe a workout that has not loaded yet, with the countdown starting at 3 and a
 * cardio focus.
 */
data class WhiteboardWorkoutUiState(
    val currentState: ExerciseState? = null,
    val isLoadingWorkout: Boolean = false,
    val isWorkoutRunning: Boolean = false,
    val isMusicMute: Boolean = false,
    val isMusicEnabled: Boolean = false,
    val isVoiceMute: Boolean = false,
    val showOverlay: Boolean = false,
    val isPhoenixVisible: Boolean = false,
    val ended: Boolean = false,
    val showCountdown: Boolean = false,
    val skippedRestBreak: Boolean = false,
    val isSkipRestBreakEnabled: Boolean = false,
    val current: Int = 0,
    val currentWithoutSets: Int = 0,
    val total: Int = 0,
    val totalWithoutSets: Int = 0,
    val interactionCount: Int = 0,
    val countdownValue: Int = 3,
    val sessionId: String = "",
    val sessionType: String = "",
    val sessionGroup: String = "",
    val activityId: String = "",
    val activityName: String = "",
    val activityFocus: Focus = Focus.CARDIO,
    val patientId: Int = 0,
    val activityDurationInSeconds: Int = 0,
    val workoutSession: WorkoutSession? = null,
    val isUnplanned: Boolean = false,
    val remainingSeconds: Int = 0,
    val isResuming: Boolean = false,
    val isWorkoutStarted: Boolean = false,
    val isExitDialogVisible: Boolean = false,
) : UiState() {
    /** The last exercise plays (its index, zero-based, is the last of total). */
    val isLastExercise: Boolean
        get() = total > 0 && current == total - 1

    /**
     * True only when a session exists and its edit reason contains non-whitespace text; a null
     * session, a null reason or "  " all give false.
     */
    val hasEditReason: Boolean
        get() = workoutSession?.editReason?.isNotBlank() == true
}
