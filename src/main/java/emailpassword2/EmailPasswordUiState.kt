/*
 * Holds the whole state of the e-mail and password login screen. It is an immutable data class
 * that the view model replaces with copy, so every field has a default. A new instance is
 * therefore a blank screen with signup enabled.
 */
package emailpassword2

import app.ui.components4.ToastDataConfig
import uistate.UiState

data class EmailPasswordAuthenticationUiState(
    val isFullScreenLoading: Boolean = false,
    val isEmailButtonLoading: Boolean = false,
    val isPasswordButtonLoading: Boolean = false,
    val isAnimating: Boolean = false,
    val isBadCredentials: Boolean = false,
    val email: String? = null,
    val password: String? = null,
    val refreshToken: Boolean = false,
    val isEmailPasswordLogin: Boolean = false,
    val signupAndForgotPasswordEnabled: Boolean = true,
    val toastDataConfig: ToastDataConfig? = null,
    val restartToWeb: Boolean = false
) : UiState()
