/*
 * Screen state for changing the method: available methods, a submitting flag and an optional
 * toast.
 */
package mfa.change.ui

import app.ui.auth.MFASetupUi
import app.ui.components4.ToastDataConfig
import uistate.UiState

data class ChangeMfaMethodUiState(
    val mfaSetupUi: MFASetupUi? = null,
    val isSubmitting: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null
): UiState()
