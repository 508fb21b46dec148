/*
 * Runs a three-page email login and signup flow on top of BaseLoginViewModel by overriding its
 * callbacks. Each callback reads the current page from LoginWithEmailUiState and either starts a
 * login through launchInScope or moves to another page and clears the matching loading flag. Page
 * 0 takes the email, page 1 the password and page 2 the email login, and resetFlow walks back
 * through them. Construction copies the Google client id into state and then loads the Google
 * integration preference asynchronously.
 */
package app.login.screen

import com.talratix.guarda.R
import account.usecase.UserAuthenticatedUseCase
import app.analytics.onboarding.OnboardingAnalytics
import app.devicetoken.UpdateDeviceTokenUseCase
import app.environment.usecase.EnvironmentUseCase
import app.factory.AppFactory
import app.login.GetChatReadyUseCase
import app.login.LoginUseCase
import app.navigation18.NavDirection
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.session.SessionStore
import app.tracking3.ButtonClickTracker
import authentication.refresh2.RefreshTokenUseCase
import com.talratix.guarda.dawn.login.logic.domain.SignupResult
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import login.ui.BaseLoginViewModel
import notifications.NotificationStatus
import region.links.GetRegionLinksUseCase

class LoginWithEmailViewModel(
    environmentUseCase: EnvironmentUseCase,
    appFactory: AppFactory,
    regionLinksUseCase: GetRegionLinksUseCase,
    loginUseCase: Lazy<LoginUseCase>,
    getChatReadyUseCase: Lazy<GetChatReadyUseCase>,
    userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
    refreshTokenUseCase: Lazy<RefreshTokenUseCase>,
    updateDeviceTokenUseCase: Lazy<UpdateDeviceTokenUseCase>,
    notificationPermissions: NotificationStatus,
    fireAndForgetScope: CoroutineScope,
    sessionStore: SessionStore,
    appSharedPreferences: MemberPreferences,
    dawnPreferences: DawnPreferences,
    loginEvents: ButtonClickTracker,
    googleClientId: String,
    private val onboardingEvents: OnboardingAnalytics,
) : BaseLoginViewModel<LoginWithEmailUiState>(
    dawnPreferences = dawnPreferences,
    refreshTokenUseCase = refreshTokenUseCase,
    environmentUseCase = environmentUseCase,
    appFactory = appFactory,
    regionLinksUseCase = regionLinksUseCase,
    loginUseCase = loginUseCase,
    getChatReadyUseCase = getChatReadyUseCase,
    userAuthenticatedUseCase = userAuthenticatedUseCase,
    sessionStore = sessionStore,
    updateDeviceTokenUseCase = updateDeviceTokenUseCase,
    notificationPermissions = notificationPermissions,
    appSharedPreferences = appSharedPreferences,
    fireAndForgetScope = fireAndForgetScope,
    loginEvents = loginEvents,
    googleClientId = googleClientId,
) {

    /**
     * Both getters read the current uiState on every access; a null password becomes an empty
     * string.
     */
    private val currentPage get() = uiState.currentPage
    private val password get() = uiState.password.orEmpty()

    /**
     * Google credentials, when present, take precedence over the typed email; if neither exists
     * the result is an empty string.
     */
    override fun getEmail(): String = googleCredentials?.email ?: uiState.email.orEmpty()
    /**
     * The base class receives the password through this access-token hook.
     */
    override fun getAccessToken(): String = password
    override fun onSignupResult(result: SignupResult) {
        // Tracking happens only in signup mode; SUCCESS maps to "completed" and every other result
        // maps to "error".
        if (uiState.loginType != LoginType.SIGN_UP) return
        onboardingEvents.trackStepSubmitted(
            stepName = "signup",
            stepType = "signup",
            stepLabel = "Signup",
            stepIndex = 1,
            isDependent = false,
            participant = "anonymous",
            outcome = when (result) {
                SignupResult.SUCCESS -> "completed"
                else -> "error"
            }
        )
    }

    override fun onLoginSuccess() {
        // Saves the password from state, which is an empty string if none was entered.
        passwordSaver.saveLoginPassword(password)
    }

    override fun onFailure() {
        // A signup failure records an error step, stops the password spinner and flags a broken
        // password; other login types fall back to the base handling.
        if (uiState.loginType == LoginType.SIGN_UP) {
            onSignupResult(SignupResult.ERROR)
            updateState {
                copy(
                    isPasswordButtonLoading = false,
                    isBrokenPassword = true
                )
            }
        } else {
            super.onFailure()
        }
    }

    override fun onAuthenticated() {
        // On page 2 authentication starts the login with the raw, possibly null, credentials; from
        // any other page it moves to page 2 and stops the email spinner.
        if (currentPage == 2) {
            launchInScope(uiState.email, uiState.password, provider = "sword")
        } else {
            updateState {
                copy(
                    currentPage = 2,
                    isEmailButtonLoading = false,
                )
            }
        }
    }

    override fun onUnauthenticated() {
        // Page 1 starts a login with the typed password, page 2 marks bad credentials, and page 0
        // or any other index moves to the password page with its title.
        when (currentPage) {
            1 -> {
                launchInScope(email = uiState.email, accessToken = uiState.password, provider = "sword")
            }

            2 -> {
                updateState {
                    copy(isEmailLoginButtonLoading = false, isBadCredentials = true)
                }
            }

            else -> {
                updateState {
                    copy(
                        currentPage = 1,
                        isEmailButtonLoading = false,
                        pageTitleRes = R.string.your_password
                    )
                }
            }
        }
    }

    override fun onReset() {
        // The identity lambda returns the same state, so no field changes.
        updateState { this }
    }

    override fun onTokenRefreshed() {
        updateState { this }
    }

    override fun showLoginError() {
        updateState {
            // Only the current page's button stops loading: page 2 clears the email-login flag,
            // and pages 0 and 1 clear the password flag.
            if (currentPage == 2) copy(isEmailLoginButtonLoading = false)
            else copy(isPasswordButtonLoading = false)
        }
    }

    override fun hideLoading() {
        updateState {
            copy(
                isEmailButtonLoading = false,
                isPasswordButtonLoading = false,
                isGoogleButtonLoading = false,
                isEmailLoginButtonLoading = false,
            )
        }
    }

    fun clearErrors() {
        // The early return skips an update when none of the three flags is set; isGenericError is
        // never reset here.
        if (uiState.hasNoErrors) return
        updateState {
            copy(
                emptyEmailAndPassword = false,
                isBrokenPassword = false,
                isBadCredentials = false
            )
        }
    }

    fun resetFlow() {
        // Page 2 jumps back to page 0 but keeps the credentials and title, page 1 clears the
        // password and bad credentials and restores the email title, and page 0 pops navigation
        // back to destination 0, which is kept.
        when (val currentPage = currentPage) {
            2 -> updateState { copy(currentPage = 0) }

            1 -> {
                updateState {
                    copy(
                        currentPage = 0,
                        password = null,
                        isPasswordButtonLoading = false,
                        isBadCredentials = false,
                        pageTitleRes = R.string.what_is_your_email
                    )
                }
            }

            else -> {
                navigateTo(NavDirection.PopToDirection(0, inclusive = false))
            }
        }
    }

    override fun createInitialState(): LoginWithEmailUiState = LoginWithEmailUiState()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    init {
        // Copying the value into a local first makes the lambda read the constructor argument
        // rather than the state's own field of the same name.
        val id = googleClientId
        updateState { copy(googleClientId = id) }

        // The preference is read asynchronously in viewModelScope, so showGoogleIntegration stays
        // false until this update lands.
        viewModelScope.launch {
            val showGoogleIntegration = dawnPreferences.showGoogleIntegration.get()
            updateState { copy(showGoogleIntegration = showGoogleIntegration) }
        }
    }
}
