/*
 * Drives the e-mail and password login screen. It keeps one EmailPasswordAuthenticationUiState in
 * state and replaces it with copy on each change, and all navigation goes through navigateTo.
 * Startup fills in the e-mail, the refresh flag and an optional toast from the saved arguments.
 * The e-mail step and the password step start coroutines in viewModelScope, and later steps cover
 * a token refresh, a one-time code request, loading member data and registering the device token.
 * Use cases are injected as Lazy, so each one is built only on its first get().
 */
package emailpassword2

import account.usecase.UserAuthenticatedUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.care.journey.DraraRoVisitor
import app.devicetoken.UpdateDeviceTokenUseCase
import app.environment.usecase.EnvironmentUseCase
import app.ext.toJson2
import app.login.clienttype.GetClientTypeValidationUseCase
import app.login.navigation.ResetPasswordItems
import app.navigation18.NavDirection
import app.authentication.otp.OTPLoginResponse
import app.authentication.otp2.OTPLoginUseCase
import app.preferences2.MemberPreferences
import app.preferences2.MindPreferences
import app.releasenotes5.GetReleaseNotesUseCase
import app.result.NetworkUnavailableResult
import app.result.Result2
import app.ui.auth.OpenInsertOtpCodeAction
import app.ui.components4.ToastDataConfig
import app.loki.ui2.BooleanUtils
import authentication.refresh2.RefreshTokenUseCase
import com.talratix.guarda.authentication.mfasetup.MFAType
import dagger.hilt.android.lifecycle.HiltViewModel
import enrollment.recover.GetEnrollmentOnGoingRecoverUseCase
import dagger.Lazy
import handle.StateHandleHolder
import javax.inject.Inject
import navigation.HomeNavDirectionProvider
import kotlinx.coroutines.launch
import app.login.LoginUseCase
import login2.LoginErrorReporter
import mfa.setup.MfaInfo
import mfa.setup.MfaMethod
import notifications.NotificationStatus
import app.navigation12.BaseStateViewModel

@HiltViewModel
class EmailPasswordViewModel @Inject constructor(
    stateHandleHolder: StateHandleHolder,
    private val savedStateHandle: SavedStateHandle,
    val appSharedPreferences: MemberPreferences,
    private val mindPreferences: MindPreferences,
    val environmentUseCase: EnvironmentUseCase,
    val loginUseCase: Lazy<LoginUseCase>,
    private val refreshTokenUseCase: Lazy<RefreshTokenUseCase>,
    val updateDeviceTokenUseCase: Lazy<UpdateDeviceTokenUseCase>,
    private val userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
    val loginEvents: LoginErrorReporter,
    val notificationPermissions: NotificationStatus,
    val getClientTypeValidationUseCase: Lazy<GetClientTypeValidationUseCase>,
    private val getEnrollmentOnGoingRecoverUseCase: Lazy<GetEnrollmentOnGoingRecoverUseCase>,
    val getReleaseNotesUseCase: Lazy<GetReleaseNotesUseCase>,
    private val otpLoginUseCase: Lazy<OTPLoginUseCase>,
    val deepLinkManager: DraraRoVisitor,
    val postLoginNavigator: HomeNavDirectionProvider
) : BaseStateViewModel<EmailPasswordAuthenticationUiState>() {
    var isNavigationPending: Boolean = false

    init {
        viewModelScope.launch {
            // The copy reads state.value when the coroutine runs, so the toast set below is kept
            // whichever assignment happens first.
            state.value = state.value.copy(
                email = appSharedPreferences.deepLinkUnit,
                refreshToken = BooleanUtils.isTrue(
                    savedStateHandle.get<Boolean>(
                        "callRefreshToken"
                    )
                )
            )
        }
        // At most one toast is set, and the error flag wins when both flags are true.
        if (BooleanUtils.isTrue(savedStateHandle.get<Boolean>("showErrorToast"))) {
            state.value = state.value.copy(
                toastDataConfig = ToastDataConfig(
                    messageResId = 2131960655,
                    isVisible = true,
                    isError = true
                )
            )
        } else if (BooleanUtils.isTrue(
                savedStateHandle.get<Boolean>(
                    "show_reset_success_toast"
                )
            )
        ) {
            state.value = state.value.copy(
                toastDataConfig = ToastDataConfig(
                    messageResId = 2131969705,
                    isVisible = true,
                    isError = false
                )
            )
        }
    }

    /**
     * Returns a new default state on each read, not the current value of state.
     */
    override val uiState get() = EmailPasswordAuthenticationUiState()

    internal suspend fun handleMindCheck(
        showLoginSuccessConsent: Boolean
    ) {
        // When the download-app flag is on, only the dialog opens and no device token is
        // registered.
        if (mindPreferences.isDownloadAppEnabled.get()) {
            navigateTo(ResetPasswordItems.resetSuccessDialog)
        } else {
            // Registration runs in its own coroutine, so this method returns without waiting for
            // it.
            viewModelScope.launch {
                updateDeviceToken(showLoginSuccessConsent)
            }
        }
    }

    suspend fun handleRefreshToken() {
        // On success, the member data load and the enrollment recovery run as two parallel jobs
        // that are not awaited. A success matches neither check below, so it causes no navigation.
        val response = refreshTokenUseCase.get().refreshToken()
        if (response is Result2.Success<*>) {
            viewModelScope.launch {
                userAuthenticatedUseCase.get().execute()
            }
            viewModelScope.launch {
                getEnrollmentOnGoingRecoverUseCase.get().invoke()
            }
        }
        // This check comes before the ErrorResult check, so a network failure returns to the login
        // screen even if its type is also an ErrorResult.
        if (response is NetworkUnavailableResult) {
            openLoginScreen()
        } else if (response is Result2.ErrorResult) {
            navigateTo(ResetPasswordItems.emptyStateItem)
        }
    }

    /**
     * Loads the member's data after a login. A success goes on to the release notes and the next screen; an error
     * stops the button's loading and opens the error screen, as a failed login does.
     */
    suspend fun requestMemberInfo(showLoginSuccessConsent: Boolean) {
        // A result that is neither a Success nor an ErrorResult changes nothing, and the button
        // stays loading.
        val result = userAuthenticatedUseCase.get().execute()
        if (result is Result2.Success<*>) {
            getReleaseNotesIfNeeded(showLoginSuccessConsent)
        } else if (result is Result2.ErrorResult) {
            state.value = state.value.copy(isPasswordButtonLoading = false)
            navigateTo(ResetPasswordItems.emptyStateItem)
        }
    }

    /**
     * Recovers the member's ongoing enrollment, the second job of a login, as after a token
     * refresh.
     */
    suspend fun fetchMemberAccount() {
        getEnrollmentOnGoingRecoverUseCase.get().invoke()
    }

    /**
     * Requests a one-time code for the preferred method, then opens the code screen with the
     * login's methods and the code's timers. A failed request shows the error toast.
     */
    suspend fun onOtpCodeRequired(email: String, preferredMethod: MFAType, mfaMethods: List<MfaMethod>) {
        val result = otpLoginUseCase.get()(email, preferredMethod.type, newMfa = false)
        // The loading flag is cleared before the result is checked, so it stops on success and on
        // failure alike.
        state.value = state.value.copy(isPasswordButtonLoading = false)
        if (result is Result2.Success<*>) {
            // The success payload is cast to OTPLoginResponse to read the cooldown and code
            // lifetime, for example a cooldown of 30 seconds and a lifetime of 300. The password
            // comes from the state that memberAccountLogin stored, and a null password becomes
            // empty.
            val data = result.data as OTPLoginResponse
            val mfaInfo = MfaInfo(
                email = email,
                password = state.value.password.orEmpty(),
                mfaType = preferredMethod.type,
                mfaMethods = mfaMethods,
                cooldownSeconds = data.cooldownSeconds,
                codeDurationInSeconds = data.codeDurationSeconds
            )
            // The MfaInfo is passed to the code screen as a JSON string.
            navigateTo(NavDirection.NavigateToFragmentDirection(OpenInsertOtpCodeAction(toJson2(mfaInfo))))
        } else if (result is Result2.ErrorResult) {
            // This is the same error toast that the showErrorToast argument raises at startup.
            state.value = state.value.copy(
                toastDataConfig = ToastDataConfig(
                    messageResId = 2131960655,
                    isVisible = true,
                    isError = true
                )
            )
        }
    }

    /**
     * Registers the device's push token with the notification permission status; an empty token
     * is only reported.
     */
    private suspend fun updateDeviceToken(showLoginSuccessConsent: Boolean) {
        val token = appSharedPreferences.pushToken
        // Either status string is sent only when a token exists.
        val status = if (notificationPermissions.notificationsEnabled()) "authorized" else "denied"
        if (token.isNotEmpty()) {
            loginEvents.tracker.logEventWithDefaults("DG_register_device_success")
            updateDeviceTokenUseCase.get().invoke(token, status)
        } else {
            loginEvents.tracker.logEventWithDefaults("DG_register_device_empty_token")
        }
    }

    /** The e-mail page's Continue: keeps the e-mail and looks its member up (the password page or the web login follows). */
    fun findMember(email: String) {
        // Clearing isEmailPasswordLogin lets a later switch back to true retrigger the scroll in
        // EmailPasswordScreenEffect.
        state.value = state.value.copy(email = email, isEmailButtonLoading = true, isEmailPasswordLogin = false)
        viewModelScope.launch { findMemberEnvironment(email) }
    }

    /** The password page's login button: keeps the password and logs in within the member's environment. */
    fun memberAccountLogin(email: String, password: String) {
        // The password is stored before the login starts because onOtpCodeRequired later reads it
        // from the state.
        state.value = state.value.copy(password = password, isPasswordButtonLoading = true)
        viewModelScope.launch { memberAccountLogin(email) }
    }

    fun setSignupEnabled() = ContentInitEffect(this)

    fun hideToast() {
        state.value = state.value.copy(toastDataConfig = null)
    }

    fun dismissBadCredentials() {
        // Skips the write when the flag is already false.
        if (!state.value.isBadCredentials) return
        state.value = state.value.copy(isBadCredentials = false)
    }

    fun openLoginScreen() {
        // The login form is shown when no PIN is stored, or pinCodeEnabled is
        // false; otherwise the PIN code screen opens.
        if (appSharedPreferences.pinCode.isNullOrEmpty() ||
            !appSharedPreferences.pinCodeEnabled
        ) {
            appSharedPreferences.appRateFirstLoginDate(false)
            loginEvents.tracker.logEventWithDefaults(
                eventName = "MA_open_login_screen",
                category = "Login"
            )
            // Ends the full-screen loading and clears the refreshToken flag that init set from
            // callRefreshToken.
            state.value = state.value.copy(
                isFullScreenLoading = false,
                refreshToken = false
            )
        } else {
            // A stored and enabled PIN opens the PIN screen, and the state is left as it is.
            navigateTo(ResetPasswordItems.insertPinCodeItem)
        }
    }
}
