/*
 * Immutable signup screen state; every field has a default, so SignupUiState() is the initial
 * state with the toast hidden.
 */
package app.signup2

import app.eligibility.EligibilityErrorInfo
import uistate.UiState

data class SignupUiState(
    val clientId: String = "",
    val region: String = "",
    val eligibilityTitle: String = "",
    val isSingleClient: Boolean = false,
    val isToastVisible: Boolean = false,
    val errorBottomSheetInfo: EligibilityErrorInfo = EligibilityErrorInfo(false, false)
) : UiState()
