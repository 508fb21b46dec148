/*
 * Holds the selected trainer's thumbnail URL, which stays null until a trainer is loaded.
 */
package io

import uistate.UiState

data class AvailabilityFormsUiState(
    val trainerThumbnailUrl: String? = null,
) : UiState()
