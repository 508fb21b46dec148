/*
 * Immutable state for a health-insurance form: the member ID and the payer choice, each with its
 * own error type, plus flags for the provider field and the payers sheet.
 */
package profile.ui.state

import app.profile.Payer
import com.talratix.guarda.common.ui.components.selection.CustomClickableFormTextFieldErrorType
import com.talratix.guarda.common.ui.components.textfields.CustomFormTextFieldErrorType

/**
 * Defaults give an empty, error-free form.
 */
data class HealthInsuranceUi(
    val memberId: String? = null,
    val memberIdErrorType: CustomFormTextFieldErrorType = CustomFormTextFieldErrorType.NONE,
    val selectedPayer: Payer? = null,
    val payers: List<Payer> = emptyList(),
    val payersErrorType: CustomClickableFormTextFieldErrorType = CustomClickableFormTextFieldErrorType.NONE,
    val isHealthInsuranceProviderDisabled: Boolean = false,
    val isPayersBottomSheetVisible: Boolean = false,
)
