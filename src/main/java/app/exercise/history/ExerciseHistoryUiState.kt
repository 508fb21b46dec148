/*
 * Holds the immutable state of the exercise history screen: loading, refresh and error flags, the
 * optional video and history data with their totals, the bottom sheet's visibility, title and
 * subtitle, and the vision AI flag. Every field has a default, so callers change state through
 * copy.
 */
package app.exercise.history

import app.exercisehistory.VideoInfo
import uistate.UiState
import exercise.history.model.ExerciseHistoryGraphInfo

data class ExerciseHistoryUiState(
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val hasError: Boolean = false,
    val videoInfo: VideoInfo? = null,
    val isToShowVideoInfo: Boolean = false,
    val isToShowExerciseHistory: Boolean = false,
    val exerciseHistoryGraphInfo: ExerciseHistoryGraphInfo? = null,
    val totalStars: Int? = null,
    val totalTimeSpent: Long? = null,
    val isExerciseHistoryBottomSheetVisible: Boolean = false,
    val exerciseHistoryBottomSheetTitle: Int = 2131968051,
    val exerciseHistoryBottomSheetSubtitle: Int = 2131968051,
    val isVisionAiExperienceEnabled: Boolean = false,
) : UiState()
