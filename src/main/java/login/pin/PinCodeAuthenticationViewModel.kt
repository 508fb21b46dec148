package login.pin

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import account.usecase.UserAuthenticatedUseCase
import app.authentication.MemberMFASetupRequired
import app.authentication.MemberOTPCodeRequired
import app.authentication.otp.OtpLoginResponse
import app.authentication.otp2.OTPLoginUseCase
import app.environment.usecase.EnvironmentUseCase
import app.ext.toJson2
import app.navigation.Navigator
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.MemberPreferences
import app.preferences2.PreferencesManager
import app.result.Result2
import app.signup.findDefaultItemValue
import app.source.SourceHolder
import dagger.Lazy
import enrollment.recover.GetEnrollmentOnGoingRecoverUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import login.LoginUseCase
import login2.LoginErrorReporter
import mfa.setup.MfaInfo

/**
 * Drives PIN login with the email and password carried in the navigation arguments, then routes to
 * OTP entry, MFA setup, the home flow or back to email/password sign-in.
 */
class PinCodeAuthenticationViewModel(
    savedStateHandle: SavedStateHandle,
    private val appSharedPreferences: MemberPreferences,
    private val asyncPreferencesManager: PreferencesManager,
    private val loginUseCase: Lazy<LoginUseCase>,
    private val otpLoginUseCase: Lazy<OTPLoginUseCase>,
    private val userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
    private val getEnrollmentOnGoingRecoverUseCase: GetEnrollmentOnGoingRecoverUseCase,
    private val pinUseCase: EnvironmentUseCase,
    private val navigator: Navigator,
    private val pinAndBiometricsEvents: SourceHolder,
    private val loginEvents: LoginErrorReporter,
    private val fireAndForgetScope: CoroutineScope
) : BaseStateViewModel<PinAuthenticationUiState>() {

    init {
        updateState {
            this.copy(
                isToOpenBiometricPromptDialog = savedStateHandle.toPinCodeAuthenticationFragmentArgs().isToOpenBiometricPromptDialog,
                email = savedStateHandle.toPinCodeAuthenticationFragmentArgs().email,
                password = savedStateHandle.toPinCodeAuthenticationFragmentArgs().password
            )
        }
    }

    private suspend fun onLoginResponse(loginResponse: Result2<*>) {
        // The first matching branch wins, so keep the two MFA cases above the generic ErrorResult
        // branch in case they share that type.
        when (loginResponse) {
            is Result2.Success<*> -> {
                onUserAuthenticated()
                // Runs after onUserAuthenticated whatever its outcome, including the branch that
                // cleared preferences and navigated away.
                getEnrollmentOnGoingRecoverUseCase()
            }

            is MemberOTPCodeRequired -> {
                // A missing email is sent to requestOtp as an empty string.
                val email = (state.value as PinAuthenticationUiState).email ?: ""

                val otpResponse =
                    otpLoginUseCase.get().requestOtp(email)

                // If the OTP response is neither Success nor ErrorResult, neither check matches
                // and no navigation happens.
                if (otpResponse is Result2.Success<*>) {
                    // This cast throws if a successful OTP response carries any other data type.
                    val data = otpResponse.data as OtpLoginResponse
                    val mfaMethods = loginResponse.mfaMethods
                    val defaultMethodType = loginResponse.preferredMethod.type
                    val uiState = state.value as PinAuthenticationUiState
                    // Stays null when the login response lists no MFA methods.
                    val defaultMethod = mfaMethods?.let { findDefaultItemValue(it) }

                    MfaInfo(
                        email = uiState.email ?: "",
                        password = uiState.password ?: "",
                        mfaTypesToChoose = mfaMethods,
                        otpCodePurposeType = defaultMethodType,
                        mfaDefaultMethod = defaultMethod,
                        cooldownSeconds = data.cooldownSeconds,
                        codeDurationSeconds = data.codeDurationSeconds
                    ).let {
                        navigateTo(NavDirection.To(PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToInsertOTPCode(it.toJson2())))
                    }
                }
                // An OTP request failure goes back to email/password sign-in with the
                // resend-validation flag set.
                if (otpResponse is Result2.ErrorResult<*>) {
                    navigateTo(
                        NavDirection.To(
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

                MfaInfo(
                    email = email,
                    password = password,
                    mfaToken = loginResponse.mfaToken
                ).let {
                    navigateTo(NavDirection.To(PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToMfaSetupWizardActivity(it.toJson2())))
                }
            }

            is Result2.ErrorResult<*> -> {
                // A failed login wipes both preference stores before falling back to
                // email/password sign-in.
                appSharedPreferences.clearAll()
                asyncPreferencesManager.clearPreferences()

                navigateTo(
                    NavDirection.To(
                        PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToEmailPasswordAuthenticationFragment(
                            isToResendValidationEmail = false
                        )
                    )
                )
            }

            is Result2.Loading -> {}
        }
    }

    private fun onMemberAccountLoginResponseSuccess() {
        // This runs on the injected scope rather than viewModelScope, so navigating up below does
        // not cancel it. It is never awaited.
        fireAndForgetScope.launch {
            val uiState = state.value as PinAuthenticationUiState
            val email = uiState.email ?: ""
            pinUseCase.loadEnvironment(email)
        }

        // A successful login resets the PIN attempt counter to 5.
        appSharedPreferences.remainingPinAttempts = 5
        // The biometric flag comes from the navigation arguments and only chooses which analytics
        // event is sent.
        if ((state.value as PinAuthenticationUiState).isToOpenBiometricPromptDialog) {
            pinAndBiometricsEvents.analyticsTracker.trackEvent(
                "MA_login_biometrics_with_biometrics",
                "Login with PIN & Biometrics"
            )
        } else {
            pinAndBiometricsEvents.analyticsTracker.trackEvent(
                "MA_login_biometrics_with_pin",
                "Login with PIN & Biometrics"
            )
        }
        navigator.navUp(::navigateTo)
    }

    private suspend fun onUserAuthenticated() {
        // The use case is created lazily, on the first authenticated login only, and then invoked.
        val userAuthenticatedResponse = userAuthenticatedUseCase.get()()
        onUserAuthenticatedResponse(userAuthenticatedResponse)
    }

    private suspend fun onUserAuthenticatedResponse(
        userAuthenticatedResponse: Result2<*>
    ) {
        when (userAuthenticatedResponse) {
            is Result2.Success<*> -> {
                onMemberAccountLoginResponseSuccess()
            }

            is Result2.ErrorResult<*> -> {
                appSharedPreferences.clearAll()
                asyncPreferencesManager.clearPreferences()

                navigateTo(
                    NavDirection.To(
                        PinCodeAuthenticationFragmentDirections.actionPinCodeAuthenticationFragmentToEmailPasswordAuthenticationFragment(
                            isToResendValidationEmail = false
                        )
                    )
                )
            }

            is Result2.Loading -> {}
        }
    }

    fun memberAccountLoginRequest() {
        viewModelScope.launch {
            val uiState = state.value as PinAuthenticationUiState
            val email = uiState.email ?: ""
            val password = uiState.password ?: ""
            val loginResponse = loginUseCase.get()(email, password, null)

            onLoginResponse(loginResponse)
        }
    }

    override val uiState: PinAuthenticationUiState
        get() = PinAuthenticationUiState()
}
