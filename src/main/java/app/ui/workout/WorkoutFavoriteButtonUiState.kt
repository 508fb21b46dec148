package app.ui.workout

import uistate.UiState

/**
 * Holds whether the workout is a favorite and whether the button is shown; both start false.
 */
data class WorkoutFavoriteButtonUiState(
    val isFavorite: Boolean = false,
    val isFavoriteVisible: Boolean = false,
) : UiState()
