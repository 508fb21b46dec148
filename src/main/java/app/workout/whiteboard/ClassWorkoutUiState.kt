/*
 * Immutable screen state for a class workout, replaced through copy; it holds playback times,
 * overlay and countdown flags, subtitle choices and wearable readings, and starts out running with
 * a countdown of 3.
 */
package app.workout.whiteboard

import app.model3.Activity2.ClassSession
import app.workout4.WorkoutSession
import uistate.UiState

data class ClassWorkoutUiState(
    val workout: ClassSession? = null,
    val isWorkoutRunning: Boolean = true,
    val isBackgroundSoundMute: Boolean = false,
    val showOverlay: Boolean = false,
    val showCountdown: Boolean = false,
    val interactionCount: Int = 0,
    val currentDuration: Long = 0L,
    val videoDuration: Long = 0L,
    val newDuration: Long = 0L,
    val countdownValue: Int = 3,
    val subtitleSelected: String? = null,
    val supportedVideoSubtitles: List<String> = emptyList(),
    val isLoading: Boolean = false,
    val isWearableConnected: Boolean = false,
    val heartRate: String = "",
    val isDemo: Boolean = false,
    val isUnplanned: Boolean = false,
    val editReason: String? = null,

    val workoutSession: WorkoutSession? = null
) : UiState() {
    val workoutId = workout?.key
    /**
     * True only for a non-null reason with a non-whitespace character, so an empty or blank string
     * counts as no reason.
     */
    val hasEditReason = !editReason.isNullOrBlank()
}
