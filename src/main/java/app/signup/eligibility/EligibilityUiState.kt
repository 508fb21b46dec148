/*
 * Immutable screen state for the eligibility step, holding loading and error flags, bottom-sheet
 * visibility, client display strings and the nested form values. Changes are made by copy, as the
 * reducers in this package do.
 */
package app.signup.eligibility

import uistate.UiState
import com.talratix.guarda.sign.up.ui.validation.SignupAgeValidationError

data class EligibilityUiState(
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val isFullScreenError: Boolean = false,
    val ageValidationError: SignupAgeValidationError = SignupAgeValidationError.NONE,
    val clientImage: String = "",
    val clientName: String = "",
    val clientId: String = "",
    val eligibilityTitle: String = "",
    val legalAgreements: List<String> = emptyList(),
    val isStatesBottomSheetVisible: Boolean = false,
    val isToShowEmailTakenBottomSheet: Boolean = false,
    val isZipCodeVisible: Boolean = false,
    val isStateVisible: Boolean = false,
    val isToShowLeaveEligibilityBottomSheet: Boolean = false,
    val eligibilityUi: EligibilityUi = EligibilityUi(),
) : UiState() {
    /**
     * The constructor computes this from ageValidationError, and copy runs the constructor again,
     * so the flag always matches the error.
     */
    val isAgeValidationError: Boolean = ageValidationError != SignupAgeValidationError.NONE
}
