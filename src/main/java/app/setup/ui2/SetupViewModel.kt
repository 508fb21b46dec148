package app.setup.ui2

import android.content.Context
import analytics4.AccountEventTracker
import androidx.lifecycle.viewModelScope
import app.devicetoken.UpdateDeviceTokenUseCase
import app.hub.ScreenHelpers
import app.mind.session.FenriTixRepository
import app.mind.session.SessionDataSource
import app.mind.session.WeatherDisplay
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.ChatPreferences
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.preferences2.WearablePreferences
import app.qa.storage.QaPreferences
import app.result.Result2
import com.talratix.guarda.mind.setup.logic.domain.CalendarConnectionStatus
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import com.talratix.guarda.mind.setup.ui.SetupState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import sessionsetup.plusIfAbsent
import work.unfinished.DismissTutorialRef

/**
 * Calendar, wearable and notification flags below are filled in by the init collectors and read by
 * skip() to decide which steps still apply.
 */
class SetupViewModel(
    private val fireAndForgetScope: CoroutineScope,
    private val appContext: Context,
    private val calendarConnectionStatusUseCase: FenriTixRepository,
    private val calendarProviderRepository: WeatherDisplay,
    private val calendarConnectUseCase: DismissTutorialRef,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    internal val appPreferences: MemberPreferences,
    private val chatPreferences: ChatPreferences,
    private val setupEvents: AccountEventTracker,
    private val wearablePreferences: WearablePreferences,
    internal val dawnPreferences: DawnPreferences,
    qaLocalStorage: QaPreferences,
    private val calendarSyncUseCase: SessionDataSource,
) : BaseStateViewModel<SetupUiState>() {

    private var hasCalendarProviders = false

    private var wearableSetupDone: Boolean = false

    /**
     * Starts true so the notification step is offered until the permission flow reports it is
     * already enabled.
     */
    private var notificationsRequired: Boolean = true

    private var setupCloseable = true

    init {
        viewModelScope.launch {
            initRevenueCat(null, "SetupViewModel")
        }

        viewModelScope.launch {
            when (val result = calendarConnectionStatusUseCase.getConnectionStatus()) {
                is Result2.Success -> {
                    val calendarConnectionStatus = result.data

                    // A null status does nothing; providers are fetched only for a known status
                    // other than ACTIVE.
                    calendarConnectionStatus?.let {
                        if (it != CalendarConnectionStatus.ACTIVE) {
                            getCalendarProviders()
                        }
                    }
                }

                else -> {}
            }
        }

        viewModelScope.launch {
            observeDeviceConnected(false)
                .collect { wearableSetupDone = it }
        }

        viewModelScope.launch {
            observeNotificationPermission()
                .collect {
                    // true -> not enabled -> ask -> NavEffect -> next step on done()
                    // false -> enabled -> no ask, show done()
                    if (it) {
                        notificationsRequired = true
                        // A false emission leaves this flag as it is; only
                        // onNotificationPermissionAsked() clears it.
                        updateState { copy(isToAskNotificationPermission = true) }
                    } else {
                        notificationsRequired = false
                    }
                }
        }
    }

    override val uiState: SetupUiState get() = SetupUiState()

    private suspend fun getCalendarProviders() {
        // A failed or empty fetch leaves hasCalendarProviders false, so skip() passes over the
        // calendar step.
        val result = calendarProviderRepository.fetchWeekList() as? Result2.Success ?: return
        if (result.data.isEmpty()) return
        hasCalendarProviders = true
        // Connects one provider at a time, so each call starts from the list the previous one
        // stored.
        result.data.forEach { calendarProviderConnect(it) }
    }

    private suspend fun calendarProviderConnect(calendarProvider: CalendarProvider) {
        val newCalendarProviders = state.calendarProviders.toMutableList()
        val connectResult = calendarConnectUseCase.connect(calendarProvider.provider)
        // Only providers whose connect succeeds are listed, carrying the returned data as their
        // url.
        if (connectResult is Result2.Success) {
            calendarProvider.url = connectResult.data
            newCalendarProviders += calendarProvider
            updateState { copy(calendarProviders = newCalendarProviders) }
        }
    }

    fun closeSetup() {
        if (!setupCloseable) return

        setupEvents.trackEvent("Set Up Closed")
        navigateTo(NavDirection.FinishActivity)
    }

    fun skip() {
        // Providers existed but none connected, so the calendar step is dropped.
        if (state.calendarProviders.isEmpty() && hasCalendarProviders) {
            hasCalendarProviders = false
        }
        viewModelScope.launch {
            // Pick the first later step that still applies
            val nextStep =
                SetupState.entries
                    .filter { it > state.setupState }
                    .firstOrNull {
                        when (it) {
                            SetupState.START,
                            SetupState.END_ANIMATION, -> true

                            SetupState.NOTIFICATIONS -> notificationsRequired
                            SetupState.REVENUE_CAT -> !state.isMemberSubscribed
                            SetupState.CALENDAR -> hasCalendarProviders
                            SetupState.WEARABLE_OTHERS -> !wearableSetupDone
                            // Never picked here; when no later step applies, setup finishes below
                            // instead.
                            SetupState.ONBOARDING_COMPLETED -> false
                        }
                    }

            nextStep?.let {
                updateState {
                    copy(
                        setupState = it,
                        animationPaused = false,
                    )
                }
            } ?: run {
                //force Calendar Sync
                fireAndForgetScope.launch {
                    calendarSyncUseCase.fetchSessions()
                }
                // Records this account as having finished setup, writing only when it is not
                // already listed; the Boolean just marks whether a write happened.
                run<Boolean> {
                    val deviceId = appPreferences.eligibleForPrograms
                    val accountsWithSetupDone =
                        dawnPreferences.accountsWithSetupCompleted.get() ?: emptyList()
                    if (accountsWithSetupDone.contains(deviceId)) {
                        return@run false
                    }
                    val currentDoneList =
                        plusIfAbsent(deviceId, accountsWithSetupDone)
                    dawnPreferences.accountsWithSetupCompleted.setState(
                        currentDoneList,
                    )
                    return@run true
                }
                navigateTo(NavDirection.FinishActivity)
            }
        }
    }

    fun onNotificationPermissionAsked(deviceToken: String) {
        updateState { copy(isToAskNotificationPermission = false) }

        // Outer scope keeps the token upload alive even if the screen closes first.
        fireAndForgetScope.launch {
            updateDeviceTokenUseCase.updateDeviceToken(
                language = appPreferences.currentAppLanguage,
                token = deviceToken,
            )
        }

        // Clears the ask flag and advances after a short delay.
        ScreenHelpers.launchAfterShortDelay(this) {
            chatPreferences.shouldAskNotificationsPermission.set(false)
            skip()
        }
    }

    companion object {
        /**
         * Wait before the first automatic skip() in ChooseFirstStateJob.
         */
        val retryDelay = 2.seconds
    }
}
