/*
 * Holds the preview screen's state as an immutable data class that is changed by copy, as in
 * updateState { copy(requestPermissions = true) }. Workout identity and tags are not stored but
 * are read from workoutContext through getters. Loading, error, permission and bottom-sheet flags
 * are plain booleans.
 */
package app.session9

import com.talratix.guarda.domain.Level
import app.model3.Equipment
import app.model3.Exercise2 as Exercise
import uistate.UiState
import workout.WorkoutContext

/**
 * The defaults describe an empty intermediate-level preview with trainer notes visible and no
 * loading, error or sheets.
 */
data class WorkoutPreviewUiState(
    val workoutContext: WorkoutContext = WorkoutContext(),
    val name: String = "",
    val level: Level? = Level.INTERMEDIATE,
    val durationInSeconds: Int = 0,
    val numberOfStars: Int? = null,
    val starsPerExercise: Int? = null,
    val bonusStars: Int? = null,
    val equipment: List<Equipment> = emptyList(),
    val exercises: List<Exercise> = emptyList(),

    val isTrainerNotesVisible: Boolean = true,
    val trainerName: String = "",
    val trainerNotes: String = "",
    val trainerThumbnailUrl: String = "",

    val activityThumbnailUrl: String = "",

    val isLoading: Boolean = false,
    val isError: Boolean = false,

    val requestPermissions: Boolean = false,
    val showRationaleBottomSheet: Boolean = false,
    val showBluetoothBottomSheet: Boolean = false,
    val showLocationBottomSheet: Boolean = false,
    val showConnectBottomSheet: Boolean = false,
    val showConnectionErrorBottomSheet: Boolean = false,
    val isConnectionLoading: Boolean = false,
    val dontShowBluetoothBottomSheetDemoSession: Boolean = false,
) : UiState() {
    /**
     * Each getter reads workoutContext on access, so a copy with a new context updates them all.
     */
    val workoutId: String?
        get()  = this.workoutContext.activityKey
    val workoutType: String
        get()  = this.workoutContext.activityType
    val workoutSource: String
        get()  = this.workoutContext.activityName
    val isDemo: Boolean
        get()  = this.workoutContext.isDemo
    val isUnplanned: Boolean
        get()  = this.workoutContext.isUnplanned
    /**
     * This is true only for a non-null, non-blank editReason, so "  " gives false; trainerNotes is
     * not consulted.
     */
    val hasTrainerNotes: Boolean
        get()  = workoutContext.editReason.let { if (it != null) !it.isBlank() else false }
    val workoutCategory: String
        get()  = this.workoutContext.protocolItemId
    // Demo takes precedence over favorite, favorite over low touch.
    val workoutTag: String
        get()  = when{
        // A context that is both demo and favorite yields "demo".
        isDemo -> "demo"
        workoutContext.isFavorite -> "favorite"
        workoutContext.isLowTouch -> "low_touch"
        else -> ""
    }
}
