package app.workout.preparation

import uistate.UiState
import app.model3.Activity2
import app.workout4.WorkoutSession

data class WorkoutPreparationUiState(
    val workout: Activity2? = null,
    val isMusicMute: Boolean = false,
    val isVoiceMute: Boolean = false,
    val isToShowMusic: Boolean = false,
    val isWearableConnected: Boolean = false,
    val equipment: List<String> = emptyList(),
    val equipmentPrefix: Int? = null,
    val equipmentString: String = "",
    val equipmentStringLastArg: String = "",
    val isLoading: Boolean = false,
    val workoutId: String = "",
    val workoutGroup: String = "",
    val workoutSessionType: String = "",
    val trainerImageUri: String? = null,
    val workoutSession: WorkoutSession? = null
) : UiState() {
    /**
     * Null when no workout is set.
     */
    val workoutTitle = workout?.key
    /**
     * True only for a non-blank editReason. A missing session or a null reason gives false. Being
     * body properties, both values are recomputed for every copy and left out of equals.
     */
    val hasTrainerImageUri = workoutSession?.editReason?.let { !it.isBlank() } ?: false

    /** Ready is offered once the workout (or a DPT member's Go session, with its group) has loaded and its first media are fetched. */
    val isReadyEnabled = (workout != null || workoutGroup.isNotEmpty()) && !isLoading
}
