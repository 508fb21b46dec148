/*
 * UI state for new-PIN validation, holding only a loading flag that starts true.
 */
package pincode.viewmodel

import uistate.UiState

data class ValidateNewPinCodeUiState(
    val isLoading: Boolean = true,
) : UiState()
