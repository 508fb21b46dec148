/*
 * Immutable screen state; animationUrl defaults to null, so nothing is drawn until it is filled.
 */
package app.ui.compose

import uistate.UiState

data class AnimationSessionUiState(
    val title: String = "",
    val theme: String = "",
    val artboardName: String? = null,
    val animationUrl: String? = null,
    val isToShowBottomSheet: Boolean = false,
    val isPaused: Boolean = false
) : UiState()
