package app.login.navigation

import resetpassword.ResetPasswordDialogModel
import resetpassword.ResetPasswordViewModel

/**
 * A two-argument callback whose behaviour depends on kind. The arguments and receiver are cast on
 * each call, so wrong types throw ClassCastException.
 */
class ResetPasswordFunctionRef(val kind: Int, private val receiver: Any) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            // Kind 0 expects (ResetPasswordDialogModel, Boolean) with a ResetPasswordViewModel.
            0 -> updateBottomSheetVisibility(first as ResetPasswordDialogModel, second as Boolean)
            // The other kind R8 merged in, (String, String) with an EnrollmentFormsViewModel, stands in
            // ResetPasswordFunctionRefOtherJobs.
            else -> Unit
        }
    }

    private fun updateBottomSheetVisibility(bottomSheetId: ResetPasswordDialogModel, isVisible: Boolean) {
        val viewModel = receiver as ResetPasswordViewModel
        // Replaces only the bottom sheet state and keeps the rest of the UI state.
        viewModel.updateState {
            copy(
                recoverPasswordBottomSheetState = viewModel.state.value.recoverPasswordBottomSheetState
                    .copy(bottomSheetId, isVisible)
            )
        }
    }
}
