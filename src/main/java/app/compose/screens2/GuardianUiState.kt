/*
 * Guardian form prefill values, null when unset, plus the bottom-sheet visibility flag.
 */
package app.compose.screens2

import uistate.UiState

data class GuardianUiState(
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val isBottomSheetVisible: Boolean = false,
) : UiState()
