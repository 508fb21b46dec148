package app.ui.workout

import app.layout.RemappingEncoder

/**
 * Defaults keep the button hidden until the view model sets visibility.
 */
data class WorkoutFavoriteButtonUiState(
    val isFavorite: Boolean = false,
    val isFavoriteVisible: Boolean = false,
) : RemappingEncoder()
