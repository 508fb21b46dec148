/*
 * Owns login state for the authentication screen and starts logins in its own scope through the
 * login coroutine. The effect and callbacks reach back into it for navigation, error display, the
 * attempts counter and state updates.
 */
package authentication

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.login.tablet.logic.events.LoginOnDTEvents
import com.talratix.guarda.login.tablet.ui.authentication.LoginOnDTAuthenticationErrorType
import kotlinx.coroutines.launch
import app.auth.login.LoginCodeDigit
import navigation.NavigationEvent
import navigation.toNavigationEvent
import routes.AuthenticatedRoute
import app.login.routes.LoginAuthenticationErrorRoute
import login3.LoginOnDTAuthenticationUseCase
import app.navigation12.BaseStateViewModel

class LoginOnDTAuthenticationViewModel(
    val authRepository: LoginOnDTAuthenticationUseCase,
    val loginOnDTEvents: LoginOnDTEvents,
) : BaseStateViewModel<LoginOnDTAuthenticationUiState>() {

    /**
     * Mutable from outside and reset to 0 by the login effect and PagerActionCallback.
     */
    var attempts: Int = 0
    val authenticatedNavigation: NavigationEvent.NavigateTo = AuthenticatedRoute.toNavigationEvent()

    /**
     * Both codes default to null, so a call with one positional argument, as QrCodeLoginFunction
     * makes, is a QR login.
     */
    fun loginOnDTAuthentication(qrCode: String? = null, loginCode: String? = null) {
        viewModelScope.launch {
            LoginOnDTAuthenticationCoroutine(this@LoginOnDTAuthenticationViewModel, qrCode, loginCode)
        }
    }

    /**
     * Navigates to an error route built from the error type's title, subtitle, message and image,
     * then logs the given error code under the login type.
     */
    fun showError(type: LoginOnDTAuthenticationErrorType, loginType: LoginOnDTEvents.LoginOnDTEventLoginType, errorCode: String) {
        navigateTo(LoginAuthenticationErrorRoute(type.pageTitle, type.subtitle, type.message, type.image).toNavigationEvent())
        loginOnDTEvents.logLoginApiError(errorCode, loginType)
    }

    override val uiState: LoginOnDTAuthenticationUiState get() {
        return LoginOnDTAuthenticationUiState()
    }

    companion object {
        /**
         * A shared list used both as the state default and as the value restored when the typed
         * code is cleared.
         */
        val defaultLoginCode: List<LoginCodeDigit> = listOf(LoginCodeDigit(1), LoginCodeDigit(3), LoginCodeDigit(3), LoginCodeDigit(3))
    }
}
