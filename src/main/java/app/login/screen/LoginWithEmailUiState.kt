/*
 * Immutable state for a paged email and password login screen, holding the page index and its
 * title, the entered credentials, a loading flag per button, error flags, the Google client id and
 * whether Google sign-in is offered.
 */
package app.login.screen

import uistate.UiState
import com.talratix.guarda.R
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType

data class LoginWithEmailUiState(
    val currentPage: Int = 0,
    val isEmailButtonLoading: Boolean = false,
    val isPasswordButtonLoading: Boolean = false,
    val isGoogleButtonLoading: Boolean = false,
    val isEmailLoginButtonLoading: Boolean = false,
    val email: String? = null,
    val password: String? = null,
    val googleClientId: String = "",
    val isBadCredentials: Boolean = false,
    val emptyEmailAndPassword: Boolean = false,
    val isBrokenPassword: Boolean = false,
    val isGenericError: Boolean = false,
    val isToShowLoginBottomSheet: Boolean = false,
    val loginType: LoginType = LoginType.NONE,
    val showGoogleIntegration: Boolean = false,
    val pageTitleRes: Int = R.string.what_is_your_email
) : UiState() {
    /**
     * Set once per instance from three error flags, and recomputed on every copy; isGenericError
     * does not count toward it.
     */
    val hasNoErrors: Boolean = isBadCredentials.not() && emptyEmailAndPassword.not() && isBrokenPassword.not()
}
