/*
 * Display state for one badge item; every field defaults to null, and isLoading to false.
 */
package app.badges6

import uistate.UiState

data class BadgesItemUiState(
    val nameTranslated: String? = null,
    val achieved: Boolean? = null,
    val decoration: String? = null,
    val imageUrl: String? = null,
    val isLoading: Boolean = false,
) : UiState()
