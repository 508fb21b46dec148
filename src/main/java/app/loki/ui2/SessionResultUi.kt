/*
 * Holds the session result screen state as an immutable data class whose defaults describe an
 * empty screen that is not loading. hasWorkoutTitle is computed at construction, so each copy
 * recomputes it from its own workoutResult.
 */
package app.loki.ui2

import app.compose.LokiOverlayUiState
import app.heartrate.graph.HeartRateGraphInfo
import app.workout.session.WorkoutResult

data class SessionResultUi(
    val isLoading: Boolean = false,
    val isLoadingButton: Boolean = false,
    val isError: Boolean = false,
    val isNew: Boolean = false,
    val isToShowSessionResultButton: Boolean = false,
    val avgBpm: Int? = null,
    val maxBpm: Int? = null,
    val heartRateGraphInfo: HeartRateGraphInfo? = null,
    val errorLoadingHealthInformation: Boolean = false,
    val trainerThumbnailUrl: String = "",
    val workoutResult: WorkoutResult? = null,
    val titleResId: Int? = null,
    val bodyResId: Int? = null,
    val lokiOverlayUiState: LokiOverlayUiState = LokiOverlayUiState(),
) {
    /**
     * isNotBlank makes a whitespace-only editReason count as false. A missing result or reason
     * gives null, and that null is what orFalse receives.
     */
    val hasWorkoutTitle: Boolean = workoutResult?.editReason?.isNotBlank().orFalse()
}
