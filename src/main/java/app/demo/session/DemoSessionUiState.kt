package app.demo.session

import app.schedule.Prescription
import app.ui.base.BaseUiState

/**
 * UI state for [DemoSessionScreen]
 */
internal data class DemoSessionUiState(
    val trainerThumbnailUrl: String? = null,
    val prescription: Prescription? = null
) : BaseUiState(5)
