/*
 * Drives a one-time-code login screen. It reads the sign-in context saved as JSON under "mfaInfo"
 * and runs a resend countdown. Once the member is confirmed as authenticated, it finishes login by
 * storing preferences, choosing the next screen, registering the push token and logging analytics.
 * The countdown starts on construction, but launchInitialJobs must be called to start the
 * authenticated check; on success that check loads release notes and only then runs the post-login
 * steps. A failed check or resend shows an error toast, and the return from the method-change
 * screen is signalled on navigationEventsFlow.
 */
package app.authentication2

import com.talratix.guarda.R
import account.usecase.UserAuthenticatedUseCase
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.authentication.otp2.OTPLoginUseCase
import app.authentication.otp2.VerifyOTPUseCase
import app.booking.slot.DateUtils2
import app.devicetoken.UpdateDeviceTokenUseCase
import app.ext.fromJson
import app.authentication.otp.OTPLoginResponse
import extensions.orZero
import app.login.navigation.PinCodeItems
import app.navigation12.BaseStateViewModel
import navigation.HomeNavDirectionProvider
import app.preferences2.MemberPreferences
import app.preferences2.PreferencesManager
import app.releasenotes5.GetReleaseNotesUseCase
import app.result.Result2
import app.share.PausableCountdown
import app.textfield.withText
import app.ui.components4.ToastDataConfig
import dagger.Lazy
import enrollment.recover.GetEnrollmentOnGoingRecoverUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.login.LoginUseCase
import login2.LoginErrorReporter
import mfa.setup.MfaInfo
import app.ext.toJson
import app.navigation18.NavDirection
import auth.mfa.ChangeMFAMethodInfo
import notifications.NotificationStatus

/**
 * Use cases arrive wrapped in Lazy, so each one is built only on its first get() inside the method
 * that needs it.
 */
class InsertOtpViewModel(
    private val appSharedPreferences: MemberPreferences,
    private val asyncPreferencesManager: PreferencesManager,
    private val countdownTimer: PausableCountdown,
    private val getEnrollmentOnGoingRecoverUseCase: Lazy<GetEnrollmentOnGoingRecoverUseCase>,
    private val getReleaseNotesUseCase: Lazy<GetReleaseNotesUseCase>,
    private val navigator: HomeNavDirectionProvider,
    private val loginEvents: LoginErrorReporter,
    val loginUseCase: Lazy<LoginUseCase>,
    private val notificationPermissions: NotificationStatus,
    private val otpLoginUseCase: Lazy<OTPLoginUseCase>,
    savedStateHandle: SavedStateHandle,
    private val updateDeviceTokenUseCase: Lazy<UpdateDeviceTokenUseCase>,
    private val userAuthenticatedUseCase: Lazy<UserAuthenticatedUseCase>,
    val verifyOtpUseCase: Lazy<VerifyOTPUseCase>,
) : BaseStateViewModel<InsertOtpUiState>() {

    /**
     * Read once at construction from the saved "mfaInfo" JSON string; every flag, email and method
     * choice below comes from it.
     */
    var mfaInfo: MfaInfo = fromJson(MfaInfo::class.java, savedStateHandle.get<String>("mfaInfo"))
    /**
     * Resend cooldown in milliseconds; for example, 30 seconds gives 30000, and a missing cooldown
     * goes through orZero. requestOtpCode replaces it with the cooldown of each new code.
     */
    private var resendDelayMillis = mfaInfo.cooldownSeconds?.times(1000L).orZero()

    /**
     * Created with no replay, so only collectors active at the moment of an emit receive it.
     */
    private val navigationEvents = MutableSharedFlow<Unit>()
    val navigationEventsFlow: SharedFlow<Unit> = navigationEvents.asSharedFlow()

    /**
     * The countdown starts as soon as the view model exists, before launchInitialJobs is called.
     */
    init {
        startResendTimer()
    }

    override val uiState get() = InsertOtpUiState()

    /**
     * Starts the authenticated check and the ongoing enrollment recovery lookup side by side; the
     * lookup's result is not used here.
     */
    fun launchInitialJobs() {
        userAuthenticated()
        getEnrollmentOnGoingRecover()
    }

    /**
     * Finish handler of the countdown: it cancels the countdown and enables the resend button.
     */
    fun onTimerStopped() {
        countdownTimer.cancel()
        updateState {
            copy(shouldDisableResendOtpButton = false)
        }
    }

    /**
     * Shows the code's duration as minutes and seconds, or 0:00 when there is none. It then runs
     * the countdown over resendDelayMillis, ticking every second into updateTime.
     */
    fun startResendTimer() {
        val (minutes, seconds) = mfaInfo.codeDurationInSeconds?.toMinutesAndSeconds() ?: Pair(0L, 0L)
        updateState {
            copy(timerSeconds = seconds, timerMinutes = minutes)
        }
        countdownTimer.start(
            initialMillis = resendDelayMillis,
            intervalMillis = 1000L,
            doOnTick = ::updateTime,
            doOnFinish = ::onTimerStopped
        )
    }

    /**
     * Splits whole seconds for display; for example, 125 gives 2 minutes and 5 seconds.
     */
    fun setTimerForResendButton(timeInSeconds: Long) {
        val (minutes, seconds) = timeInSeconds.toMinutesAndSeconds()
        updateState {
            copy(timerSeconds = seconds, timerMinutes = minutes)
        }
    }

    /**
     * Drops the sub-second part, so 59999 ms becomes 59 seconds and is shown as 0:59.
     */
    private fun updateTime(millis: Long) {
        setTimerForResendButton(millis / 1000)
    }

    /**
     * The setup-screen flag is checked first, so it wins when both flags are set.
     */
    fun onBackAction() {
        when {
            mfaInfo.openedFromMfaSetupScreen -> navigateTo(PinCodeItems.backItem)
            mfaInfo.openedFromPinCodeScreen -> {
                // Stored member data is wiped before closing. The synchronous store is cleared at
                // once, while the async manager resets in a coroutine that may finish after
                // navigation.
                appSharedPreferences.clearAll()
                viewModelScope.launch {
                    asyncPreferencesManager.resetAll()
                }
                navigateTo(PinCodeItems.closeItem)
            }

            else -> navigateTo(PinCodeItems.closeItem)
        }
    }

    private fun userAuthenticated() {
        viewModelScope.launch {
            // Only Success continues the login. An error shows the generic error toast and clears
            // both loading flags, and any other result does nothing.
            when (userAuthenticatedUseCase.get().execute()) {
                is Result2.Success -> getReleaseNotes()
                is Result2.ErrorResult -> updateState {
                    copy(
                        isLoading = false,
                        isButtonLoading = false,
                        toastData = ToastDataConfig(
                            messageResId = R.string.unknown_error,
                            isVisible = true,
                            isError = true
                        )
                    )
                }
                else -> {}
            }
        }
    }

    private fun getReleaseNotes() {
        viewModelScope.launch {
            // Release notes are fetched and their result is ignored; the post-login steps run only
            // after this call returns.
            getReleaseNotesUseCase.get()()
            onMemberAccountLoginAndMemberInfoResponseSuccess()
        }
    }

    private fun getEnrollmentOnGoingRecover() {
        viewModelScope.launch {
            getEnrollmentOnGoingRecoverUseCase.get().invoke()
        }
    }

    /**
     * Post-login steps run in this order: save the email and first-login markers, navigate,
     * register the push token, then log the MFA login event.
     */
    private fun onMemberAccountLoginAndMemberInfoResponseSuccess() {
        viewModelScope.launch {
            val eventTracker = loginEvents.tracker
            appSharedPreferences.email = mfaInfo.email
            // The first login date is written only on the first login and only if none is stored,
            // so an existing date is kept.
            if (!appSharedPreferences.hasLoggedInBefore()) {
                appSharedPreferences.setHasLoggedInBefore(true)
                if (appSharedPreferences.firstLoginDate().isBlank()) {
                    appSharedPreferences.setFirstLoginDate(
                        DateUtils2.formatNowUtc("yyyy-MM-dd HH:mm:ss:SSS ZZZZ")
                    )
                }
            }
            // A member with neither a stored PIN nor PIN enabled is sent to define one; otherwise
            // the home navigator picks the destination.
            if (appSharedPreferences.pinCode.isBlank() &&
                !appSharedPreferences.pinCodeEnabled
            ) {
                navigateTo(PinCodeItems.defineFlowItem)
            } else {
                navigator.navigate {
                    navigateTo(it)
                }
            }
            val token = appSharedPreferences.pushToken
            // The notification permission state is sent along with the token as "authorized" or
            // "denied".
            val status = if (notificationPermissions.notificationsEnabled()) "authorized" else "denied"
            // With an empty push token nothing is registered, and only the empty-token event is
            // logged.
            if (token.isNotEmpty()) {
                eventTracker.logEventWithDefaults("DG_register_device_success")
                updateDeviceTokenUseCase.get()(token, status)
            } else {
                eventTracker.logEventWithDefaults("DG_register_device_empty_token")
            }
            // The login counts as setup when the screen was opened from MFA setup or a new MFA
            // token is required; otherwise it counts as login.
            val mfaState = if (mfaInfo.openedFromMfaSetupScreen || mfaInfo.isNewMfaTokenRequired) "setup" else "login"
            // Takes the type of the first method marked as selected, or an empty string when there
            // are no methods or none is selected.
            val mfaMethod = mfaInfo.mfaMethods?.firstOrNull { it.isSelected }?.mfaType?.type.orEmpty()
            eventTracker.logEventWithDefaults(
                eventName = "MA_login_with_mfa",
                category = "Login",
                data = mapOf(
                    "mfa_login_type" to mfaState,
                    "mfa_method" to mfaMethod
                )
            )
        }
    }

    /**
     * "Change method": opens the method choice with this code's info, for a result (the new code's info, or none
     * when the member goes back); [wasKeyboardVisible] comes back with it.
     */
    fun openChangeMfaMethodScreen(wasKeyboardVisible: Boolean) {
        loginEvents.tracker.logEventWithDefaults("MA_login_mfa_change_label", "Login")
        val info = ChangeMFAMethodInfo(wasKeyboardVisible, mfaInfo)
        navigateTo(
            NavDirection.NavigateToActivityForResultDirection(
                hostResource = 2131960162,
                arguments = listOf("changeMfaMethodInfo" to toJson(info)),
            )
        )
    }

    /**
     * Tells collectors that the method-change screen has closed; it runs in a coroutine because
     * emit is a suspending call.
     */
    fun onChangeMfaMethodScreenClosed() {
        viewModelScope.launch {
            navigationEvents.emit(Unit)
        }
    }

    /**
     * Asks for a new code using the saved email, MFA type and new-token flag.
     */
    fun requestOtpCode() {
        viewModelScope.launch {
            val response = otpLoginUseCase.get()(
                email = mfaInfo.email,
                password = mfaInfo.mfaType,
                newMfa = mfaInfo.isNewMfaTokenRequired
            )
            when (response) {
                is Result2.Success -> {
                    val otpResponse = response.data as OTPLoginResponse
                    // For example, a 45-second cooldown becomes 45000 ms for the restarted
                    // countdown.
                    resendDelayMillis = otpResponse.cooldownSeconds.times(1000L)
                    val (minutesLeft, secondsLeft) = otpResponse.codeDurationSeconds.toMinutesAndSeconds()
                    // Clears the typed code and shows the new code's duration; for example, 300
                    // seconds appears as 5:00.
                    updateState {
                        copy(
                            isLoading = false,
                            otpCode = otpCode.withText(""),
                            timerMinutes = minutesLeft,
                            timerSeconds = secondsLeft
                        )
                    }
                    // Restarts the countdown with the new cooldown, using the same tick and finish
                    // handlers as startResendTimer.
                    countdownTimer.start(
                        initialMillis = resendDelayMillis,
                        intervalMillis = 1000L,
                        doOnTick = ::updateTime,
                        doOnFinish = ::onTimerStopped
                    )
                }

                is Result2.ErrorResult -> {
                    // Shows the same error toast and loading reset as a failed authenticated
                    // check.
                    updateState {
                        copy(
                            isLoading = false,
                            isButtonLoading = false,
                            toastData = ToastDataConfig(
                                messageResId = R.string.unknown_error,
                                isVisible = true,
                                isError = true
                            )
                        )
                    }
                }
                else -> {}
            }
        }
    }
}

/** This number of seconds as whole minutes and the seconds left over. */
private fun Long.toMinutesAndSeconds(): Pair<Long, Long> = Pair(this / 60, this % 60)
