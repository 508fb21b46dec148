package recoverpassword

import uistate.UiState

/**
 * The recover-password screen: the e-mail to send the instructions to, the request in flight, and
 * the Dawn flavor's error flag and success dialog.
 */
data class RecoverPasswordUiState(
    val email: String? = null,
    val isLoading: Boolean = false,
    val isError: Boolean = false,
    val showRecoverPasswordSuccess: Boolean? = null,
) : UiState()
