package app.demo.session

import app.schedule.Prescription
import uistate.UiState

/**
 * UI state for [DemoSessionScreen]
 */
internal data class DemoSessionUiState(
    val trainerThumbnailUrl: String? = null,
    val prescription: Prescription? = null
) : UiState()
