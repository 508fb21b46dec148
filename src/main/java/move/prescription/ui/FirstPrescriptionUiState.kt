/*
 * Holds the intro screen state, with a user name that may be absent.
 */
package move.prescription.ui

import uistate.UiState

data class FirstPrescriptionUiState(
    val userName: String? = null,
) : UiState()
