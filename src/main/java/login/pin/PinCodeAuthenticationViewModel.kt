/*
 * Drives the PIN unlock screen. It seeds its UI state from the navigation arguments and stored
 * preferences, then logs the member in with the saved email and password. The login result decides
 * what comes next: success runs a user-authenticated check and goes home, an OTP requirement
 * requests a code and opens OTP entry, an MFA setup requirement opens the setup wizard, and an
 * error wipes both preference stores and returns to email/password login. Every step reads the
 * current values from `state.value`, cast to `PinAuthenticationUiState`.
 */
package login.pin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import account.usecase.UserAuthenticatedUseCase
import app.authentication.MemberMFASetupRequired
import app.authentication.MemberOTPCodeRequired
import app.authentication.otp.OTPLoginResponse
import app.authentication.otp2.OTPLoginUseCase
import app.environment.usecase.EnvironmentUseCase
import app.ext.toJson2
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.preferences2.PreferencesManager
import app.result.Result2
import app.source.SourceHolder
import dagger.Lazy
import enrollment.recover.GetEnrollmentOnGoingRecoverUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.login.LoginUseCase
import navigation.HomeNavDirectionProvider as Navigator
import login2.LoginErrorReporter
import mfa.setup.MfaInfo

/**
 * The use cases wrapped in Dagger `Lazy` are only built on their first `get()`, which happens
 * inside the login flow.
 */
class PinCodeAuthenticationViewModel(
    savedStateHandle: SavedStateHandle,
    val appSharedPreferences: MemberPreferences,
    private val asyncPreferencesManager: PreferencesManager,
    private val loginUseCase: Lazy<LoginUseCase>,
    private val otpLoginUseCase: Lazy<OTPLoginUseCase>,
    private val userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
    private val getEnrollmentOnGoingRecoverUseCase: GetEnrollmentOnGoingRecoverUseCase,
    private val pinUseCase: EnvironmentUseCase,
    private val navigator: Navigator,
    private val pinAndBiometricsEvents: SourceHolder,
    val loginEvents: LoginErrorReporter,
    private val fireAndForgetScope: CoroutineScope
) : BaseStateViewModel<PinAuthenticationUiState>() {

    init {
        // Email and password come from the fragment arguments when present and otherwise fall back
        // to the stored preferences. If `userPinCode` differs from `pinCode`, the state's
        // `pinCode` stays null.
        updateState {
            this.copy(
                isToOpenBiometricPromptDialog = savedStateHandle.toPinCodeAuthenticationFragmentArgs().isToOpenBiometricPromptDialog,
                email = savedStateHandle.toPinCodeAuthenticationFragmentArgs().email ?: appSharedPreferences.email,
                password = savedStateHandle.toPinCodeAuthenticationFragmentArgs().password ?: appSharedPreferences.password,
                // The PIN the unlock presented (MemberPreferences.userPinCode), when it is the member's.
                pinCode = appSharedPreferences.userPinCode.takeIf { it == appSharedPreferences.pinCode },
                pinCodeCameFromAction = savedStateHandle.toPinCodeAuthenticationFragmentArgs().pinCodeCameFromAction
            )
        }
    }

    /**
     * Dispatches on the login result's type. Only one branch runs, and `Loading` does nothing.
     */
    private suspend fun onLoginResponse(loginResponse: Result2<*>) {
        when (loginResponse) {
            is Result2.Success<*> -> {
                onUserAuthenticated()
                // Runs only after `onUserAuthenticated` has finished, including any navigation it
                // triggered. Its return value is not used.
                getEnrollmentOnGoingRecoverUseCase()
            }

            is MemberOTPCodeRequired -> {
                val email = (state.value as PinAuthenticationUiState).email ?: ""

                // Requests a code with the server's preferred method. `newMfa = false` is passed
                // because the member already has MFA set up.
                val otpResponse =
                    otpLoginUseCase.get()(email, loginResponse.preferredMethod.type, newMfa = false)

                // These are two separate checks. If `otpResponse` is neither `Success` nor
                // `ErrorResult`, nothing navigates and the screen stays put.
                if (otpResponse is Result2.Success<*>) {
                    val data = otpResponse.data as OTPLoginResponse
                    val mfaMethods = loginResponse.mfaMethods
                    val defaultMethodType = loginResponse.preferredMethod.type
                    val uiState = state.value as PinAuthenticationUiState
                    // Carries what the OTP screen needs: credentials, every available method, the
                    // default type, and the cooldown and code lifetime from the OTP response.
                    MfaInfo(
                        email = uiState.email ?: "",
                        password = uiState.password ?: "",
                        mfaMethods = mfaMethods,
                        mfaType = defaultMethodType,
                        cooldownSeconds = data.cooldownSeconds,
                        codeDurationInSeconds = data.codeDurationSeconds
                    ).let {
                        // `MfaInfo` travels as a JSON string argument produced by `toJson2`.
                        navigateTo(NavDirection.NavigateToFragmentDirection(PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToInsertOTPCode(toJson2(it))))
                    }
                }
                if (otpResponse is Result2.ErrorResult) {
                    // Here `isToResendValidationEmail` is true. This differs from the login-error
                    // path, which passes false.
                    navigateTo(
                        NavDirection.NavigateToFragmentDirection(
                            PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToEmailPasswordAuthenticationFragment(
                                isToResendValidationEmail = true
                            )
                        )
                    )
                }
            }

            is MemberMFASetupRequired -> {
                val uiState = state.value as PinAuthenticationUiState
                val email = uiState.email ?: ""
                val password = uiState.password ?: ""

                // Only credentials and the server's `mfaToken` are passed, and no methods or
                // timers. The wizard opens as a separate activity.
                MfaInfo(
                    email = email,
                    password = password,
                    mfaToken = loginResponse.mfaToken
                ).let {
                    navigateTo(NavDirection.NavigateToFragmentDirection(PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToMfaSetupWizardActivity(toJson2(it))))
                }
            }

            is Result2.ErrorResult -> {
                // Both the synchronous member preferences and the async preferences manager are
                // cleared before leaving. After this, the init fallbacks would find nothing
                // stored.
                appSharedPreferences.clearAll()
                asyncPreferencesManager.resetAll()

                navigateTo(
                    NavDirection.NavigateToFragmentDirection(
                        PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToEmailPasswordAuthenticationFragment(
                            isToResendValidationEmail = false
                        )
                    )
                )
            }

            is Result2.Loading -> {}
        }
    }

    private suspend fun onMemberAccountLoginResponseSuccess() {
        // Runs in the injected scope rather than `viewModelScope`, so it is not cancelled when
        // this view model is cleared. The code below does not wait for it.
        fireAndForgetScope.launch {
            val uiState = state.value as PinAuthenticationUiState
            val email = uiState.email ?: ""
            pinUseCase(email)
        }

        // A successful authentication restores the PIN attempt budget to 5.
        appSharedPreferences.remainingPinAttempts = 5
        // The analytics event name depends on whether the screen was opened to show the biometric
        // prompt.
        if ((state.value as PinAuthenticationUiState).isToOpenBiometricPromptDialog) {
            pinAndBiometricsEvents.source?.logEventWithDefaults(
                "MA_login_biometrics_with_biometrics",
                "Login with PIN & Biometrics"
            )
        } else {
            pinAndBiometricsEvents.source?.logEventWithDefaults(
                "MA_login_biometrics_with_pin",
                "Login with PIN & Biometrics"
            )
        }
        // The navigator picks the home destination and reports it back through `navigateTo`.
        navigator.navigate(onNavigate = ::navigateTo)
    }

    private suspend fun onUserAuthenticated() {
        // `Lazy.get()` creates the use case on first use.
        val userAuthenticatedResponse = userAuthenticatedUseCase.get().execute()
        onUserAuthenticatedResponse(userAuthenticatedResponse)
    }

    private suspend fun onUserAuthenticatedResponse(
        userAuthenticatedResponse: Result2<*>
    ) {
        // A success continues to the home flow. An error clears stored data exactly like a failed
        // login.
        when (userAuthenticatedResponse) {
            is Result2.Success<*> -> {
                onMemberAccountLoginResponseSuccess()
            }

            is Result2.ErrorResult -> {
                appSharedPreferences.clearAll()
                asyncPreferencesManager.resetAll()

                navigateTo(
                    NavDirection.NavigateToFragmentDirection(
                        PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToEmailPasswordAuthenticationFragment(
                            isToResendValidationEmail = false
                        )
                    )
                )
            }

            is Result2.Loading -> {}
        }
    }

    /**
     * Entry point called by the screen. It runs in `viewModelScope`, so it is cancelled with the
     * view model. Missing email or password are sent as empty strings, and the third login
     * argument is null.
     */
    fun memberAccountLoginRequest() {
        viewModelScope.launch {
            val uiState = state.value as PinAuthenticationUiState
            val email = uiState.email ?: ""
            val password = uiState.password ?: ""
            val loginResponse = loginUseCase.get()(email, password, null)

            onLoginResponse(loginResponse)
        }
    }

    /**
     * Builds a new default `PinAuthenticationUiState` on every read. It therefore never reflects
     * the values set in init, which the code reads from `state.value` instead.
     */
    override val uiState: PinAuthenticationUiState
        get() = PinAuthenticationUiState()
}
