package app.login.navigation

import enrollment.forms.EnrollmentFormsViewModel
import com.talratix.guarda.login.ui.resetpassword.BottomSheetId
import resetpassword.ResetPasswordViewModel

/**
 * A two-argument callback whose behaviour depends on kind. The arguments and receiver are cast on
 * each call, so wrong types throw ClassCastException.
 */
class ResetPasswordFunctionRef(val kind: Int, private val receiver: Any) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Kind 0 expects (BottomSheetId, Boolean) with a ResetPasswordViewModel. Any other
            // kind expects (String, String) with an EnrollmentFormsViewModel.
            0 -> updateBottomSheetVisibility(first as BottomSheetId, second as Boolean)
            else -> updateField(first as String, second as String)
        }
    }

    private fun updateBottomSheetVisibility(bottomSheetId: BottomSheetId, isVisible: Boolean) {
        val viewModel = receiver as ResetPasswordViewModel
        // Replaces only the bottom sheet state and keeps the rest of the UI state.
        viewModel.updateState {
            copy(
                recoverPasswordBottomSheetState = viewModel.uiState.value.recoverPasswordBottomSheetState
                    .copy(bottomSheetId, isVisible)
            )
        }
    }

    private fun updateField(key: String, value: String) =
        (receiver as EnrollmentFormsViewModel).updateField(key, value)
}
