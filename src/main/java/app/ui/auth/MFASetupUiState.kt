/*
 * Screen state for MFA setup. Every field defaults to idle, with no toast and no loaded setup UI.
 */
package app.ui.auth

import app.ui.components4.ToastDataConfig
import uistate.UiState

data class MFASetupUiState(
    val isLoading: Boolean = false,
    val hasError: Boolean = false,
    val isSubmitting: Boolean = false,
    val toastDataConfig: ToastDataConfig? = null,
    val mfaSetupUi: MFASetupUi? = null
) : UiState()
