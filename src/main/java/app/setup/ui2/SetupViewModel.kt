/*
 * Runs a setup flow as a sequence of SetupState steps. At construction, separate coroutines on
 * viewModelScope start InitRevenueCatCoroutine and ObserveConnectedDeviceCoroutine, load the
 * calendar connection status and providers, and read the notification permission, storing what
 * they find in mutable fields and UI state. navigateToNextState() reads those fields to choose the
 * next applicable step. When no step is left, it starts a calendar sync, records the account in
 * DawnPreferences and finishes the activity. onResume() starts ChooseFirstStateJob only while the
 * state is still START, and that job's delay gives the init coroutines time to run before the
 * first step is chosen.
 */
package app.setup.ui2

import android.content.Context
import analytics4.AccountEventTracker
import androidx.lifecycle.viewModelScope
import app.devicetoken.UpdateDeviceTokenUseCase
import app.mind.session.FenriTixRepository
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.preferences2.ChatPreferences
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.preferences2.WearablePreferences
import app.qa.storage.QaPreferences
import app.result.Result2
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.talratix.guarda.mind.setup.logic.domain.CalendarConnectionStatus
import com.talratix.guarda.mind.setup.logic.domain.CalendarProvider
import com.talratix.guarda.mind.setup.ui.SetupState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import androidx.core.app.NotificationManagerCompat
import app.ext.toResult
import app.theme.ServiceCodeSource
import calendar.api.SetupFinishedContinuation
import calendar.api.toCalendarProviders
import calendarprovider.CalendarProviderConnectResponse
import calendarprovider.CalendarProvidersResponse
import calendarprovider.connectProvider
import calendarprovider.getCalendarProviders as fetchCalendarProviders
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flowOf
import kotlin.time.Duration.Companion.milliseconds
import pending.actions.PendingActionServiceCodeRequest
import retrofit2.Response
import session.ServiceCodeResolver

/**
 * Calendar, wearable and notification flags below are filled in by the init collectors and read by
 * navigateToNextState() to decide which steps still apply.
 */
class SetupViewModel(
    private val fireAndForgetScope: CoroutineScope,
    internal val appContext: Context,
    private val calendarConnectionStatusUseCase: FenriTixRepository,
    private val calendarProviderRepository: ServiceCodeResolver,
    private val calendarConnectUseCase: ServiceCodeSource,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    internal val appPreferences: MemberPreferences,
    private val chatPreferences: ChatPreferences,
    internal val setupEvents: AccountEventTracker,
    internal val wearablePreferences: WearablePreferences,
    internal val dawnPreferences: DawnPreferences,
    qaLocalStorage: QaPreferences,
    private val calendarSyncUseCase: PendingActionServiceCodeRequest,
) : BaseStateViewModel<SetupUiState>() {

    /**
     * Set true only when the provider fetch returns at least one provider. navigateToNextState()
     * clears it again if none of them connected.
     */
    private var hasCalendarProviders = false

    /**
     * Internal, so the helper coroutines that receive this view model can read and set it. While
     * it is false, the WEARABLE_OTHERS step is offered.
     */
    internal var wearableSetupDone: Boolean = false

    /** Cleared once the paywall reports a purchase, so the paywall step is not offered again. */
    internal var isPaywallPending = true

    /**
     * Starts true, so the notification step is offered if navigation happens before the permission
     * collector runs.
     */
    internal var notificationsRequired: Boolean = true

    /**
     * closeSetup() does nothing while this is false.
     */
    private var setupCloseable = true

    init {
        viewModelScope.launch {
            InitRevenueCatCoroutine(this@SetupViewModel)()
        }

        viewModelScope.launch {
            // Providers are fetched only for a successful, non-null status other than ACTIVE. A
            // null status or a failed call leaves the calendar step off.
            when (val result = calendarConnectionStatusUseCase.getCalendarConnectionStatus()) {
                is Result2.Success -> {
                    val calendarConnectionStatus = result.data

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
            ObserveConnectedDeviceCoroutine(this@SetupViewModel)()
        }

        // flowOf emits a single value, so the permission is read once at construction and not
        // again when the user later changes it.
        viewModelScope.launch {
            observeNotificationPermission()
                .collect {
                    // true -> not enabled -> ask -> NavEffect -> next step on done()
                    // false -> enabled -> no ask, show done()
                    if (it) {
                        notificationsRequired = true
                        updateState { copy(isToAskNotificationPermission = true) }
                    } else {
                        notificationsRequired = false
                    }
                }
        }
    }

    /**
     * Each read builds a new default SetupUiState. The flow's current values are read through
     * state.value and changed through updateState.
     */
    override val uiState: SetupUiState get() = SetupUiState()

    /** Emits whether notifications are off, so the notification step is to be asked. */
    private fun observeNotificationPermission() =
        flowOf(!NotificationManagerCompat.from(appContext).areNotificationsEnabled())

    private suspend fun getCalendarProviders() {
        // A failed or empty fetch leaves hasCalendarProviders false, so navigateToNextState() passes over the
        // calendar step.
        val result = calendarProviderRepository.apiCall {
            // The raw response is cast so the shared apiCall/toResult path can be used. The typed
            // body is cast back below.
            fetchCalendarProviders(calendarProviderRepository) as Response<Any>
        }.toResult() as? Result2.Success ?: return
        val providers = (result.data as CalendarProvidersResponse).toCalendarProviders()
        if (providers.isEmpty()) return
        hasCalendarProviders = true
        // Providers are connected one after another in list order. Each connect adds to the list
        // already stored in state.
        providers.forEach { calendarProviderConnect(it) }
    }

    private suspend fun calendarProviderConnect(calendarProvider: CalendarProvider) {
        // A provider whose connect call fails is left out. For example, with providers A and B
        // where B fails, the state ends with [A], and with both failing it stays empty.
        val newCalendarProviders = state.value.calendarProviders.toMutableList()
        val connectResult = calendarConnectUseCase.apiCall {
            connectProvider(calendarConnectUseCase, calendarProvider.provider) as Response<Any>
        }.toResult()
        if (connectResult is Result2.Success) {
            // The connect response's URL is written onto the provider object itself.
            // onProviderClick() later opens it.
            calendarProvider.url = (connectResult.data as CalendarProviderConnectResponse).url
            newCalendarProviders += calendarProvider
            updateState { copy(calendarProviders = newCalendarProviders) }
        }
    }

    fun closeSetup() {
        if (!setupCloseable) return

        setupEvents.trackEvent("Set Up Closed")
        navigateTo(NavDirection.FinishActivity)
    }

    fun navigateToNextState() {
        // If providers existed but none connected, the calendar step is dropped, because there
        // would be nothing to show in it.
        if (state.value.calendarProviders.isEmpty() && hasCalendarProviders) {
            hasCalendarProviders = false
        }
        viewModelScope.launch {
            // Pick the first later step that still applies
            val nextStep =
                SetupState.entries
                    .filter { it > state.value.setupState }
                    .firstOrNull {
                        // Candidates are the entries after the current one in declaration order.
                        // START and END_ANIMATION are taken whenever they come later. For example,
                        // with notificationsRequired false, NOTIFICATIONS is passed over and the
                        // next entry is tested.
                        when (it) {
                            SetupState.START,
                            SetupState.END_ANIMATION, -> true

                            SetupState.NOTIFICATIONS -> notificationsRequired
                            // Offered only while no purchase has been reported and
                            // onCustomerInfoReceived() found no active entitlement.
                            SetupState.REVENUE_CAT -> isPaywallPending && !state.value.isMemberSubscribed
                            SetupState.CALENDAR -> hasCalendarProviders
                            SetupState.WEARABLE_OTHERS -> !wearableSetupDone
                            // Never picked here. Once nothing else applies, the result is null and
                            // the finishing branch below runs.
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
                    // Launched on the separate scope rather than viewModelScope, so it is not tied
                    // to this view model's lifetime.
                    calendarSyncUseCase.apiCall(apiCall = SetupFinishedContinuation(calendarSyncUseCase, null) as suspend () -> Response<Any>)
                }
                // Appends the id only when it is absent, so the stored list holds no duplicates.
                // For example, [a] with id b becomes [a, b], and with id a it stays [a].
                run<Boolean> {
                    // Same key that ChooseFirstStateJob checks. Once it is stored, a later
                    // first-step choice goes straight to ONBOARDING_COMPLETED.
                    val deviceId = appPreferences.eligibleForPrograms
                    val accountsWithSetupDone =
                        dawnPreferences.accountsWithSetupCompleted.get() ?: emptyList()
                    if (accountsWithSetupDone.contains(deviceId)) {
                        return@run false
                    }
                    val currentDoneList = accountsWithSetupDone + deviceId
                    dawnPreferences.accountsWithSetupCompleted.set(
                        currentDoneList,
                    )
                    return@run true
                }
                navigateTo(NavDirection.FinishActivity)
            }
        }
    }

    /** The paywall's dismissal, a denied permission and the last step's button leave the setup. */
    fun exitSetup() = closeSetup()

    /** The first resume picks the first step. */
    fun onResume() {
        // Later resumes, after a step has been chosen, leave the current step alone.
        if (state.value.setupState == SetupState.START) {
            viewModelScope.launch { ChooseFirstStateJob(this@SetupViewModel, forceComplete = false).run() }
        }
    }

    internal suspend fun launchWearable() = WearableActionCoroutine(this)()

    fun onCustomerInfoReceived(customerInfo: CustomerInfo) {
        // Counts as subscribed when any active entitlement reports isActive. This feeds the
        // REVENUE_CAT step's condition.
        updateState { copy(isMemberSubscribed = customerInfo.entitlements.active.any { it.value.isActive }) }
    }

    fun onCustomerInfoError(error: PurchasesError) {
        logger.debug("customer info not received: ${error.message}")
    }

    fun onProviderClick(provider: String) {
        hideCalendarProvidersBottomSheet()
        // For an unknown provider or one without a URL, only the bottom sheet is hidden and no
        // navigation happens.
        state.value.calendarProviders.firstOrNull { it.provider == provider }?.url?.let { url ->
            navigateTo(NavDirection.NavigateToUrl(android.net.Uri.parse(url)))
        }
    }

    fun hideCalendarProvidersBottomSheet() = updateState { copy(isToShowCalendarProvidersBottomSheet = false) }

    fun hideExitBottomSheet() = updateState { copy(isToShowExitBottomSheet = false) }

    /**
     * A null toast config stays null.
     */
    fun hideToast() = updateState { copy(toastDataConfig = toastDataConfig?.copy(isVisible = false)) }

    fun onNotificationPermissionAsked(deviceToken: String) {
        updateState { copy(isToAskNotificationPermission = false) }

        // The token update runs on the separate scope and does not hold up the navigation below.
        fireAndForgetScope.launch {
            updateDeviceTokenUseCase(
                token = deviceToken,
                deviceID = appPreferences.currentAppLanguage,
            )
        }

        viewModelScope.launch {
            // The flag is cleared and the next step chosen only after SHORT_DELAY has passed.
            delay(SHORT_DELAY)
            chatPreferences.shouldAskNotificationsPermission.set(false)
            navigateToNextState()
        }
    }

    /**
     * retryDelay is public so ChooseFirstStateJob can read it, while SHORT_DELAY is used only
     * inside this class.
     */
    companion object {
        /**
         * Wait before the first automatic navigateToNextState() in ChooseFirstStateJob.
         */
        val retryDelay = 2.seconds

        /** Wait before the step after the notification permission. */
        private val SHORT_DELAY = 500.milliseconds
    }
}
