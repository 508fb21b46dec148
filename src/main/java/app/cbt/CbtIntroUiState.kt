package app.cbt

import app.layout.RemappingEncoder

/**
 * Every field has a default, so the initial state is not loading and has an empty photo URL.
 */
data class CbtIntroUiState(
    val isLoading: Boolean = false,
    val ptPhotoUrl: String = ""
) : RemappingEncoder(5)
