/*
 * Drives an onboarding setup flow that moves forward through SetupState entries, skipping any step
 * whose inclusion flag says it is not needed. The flags live in private vars, filled in init from
 * preferences and from permission callbacks, and are read each time navigateToNextState picks the
 * next step. Notification callbacks store that the permission no longer needs asking, then advance
 * after a short delay. When no step remains, the account is recorded once as having finished setup
 * and a session fetch is started without being awaited.
 */
package app.setup.ui

import androidx.lifecycle.viewModelScope
import analytics4.AccountEventTracker
import app.analytics.onboarding.OnboardingAnalytics
import app.devicetoken.UpdateDeviceTokenUseCase
import app.mind.session.SessionDataSource
import app.navigation12.BaseStateViewModel
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.navigation6.NavDestinations
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import app.preferences2.WearablePreferences
import com.talratix.guarda.dawn.onboarding.ui.setup.SetupState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import sessionsetup.plusIfAbsent

class SetupViewModel(
    private val fireAndForgetScope: CoroutineScope,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    private val dataSource: SessionDataSource,
    private val dawnPreferences: DawnPreferences,
    private val appSharedPreferences: MemberPreferences,
    private val wearablePreference: WearablePreferences,
    setupEvents: AccountEventTracker,
    private val onboardingEvents: OnboardingAnalytics,
) :
    BaseStateViewModel<SetupUiState>() {

    private var calendarRequested = false
    /**
     * Kept current by the collector in init, so a connection reported before the check makes the
     * WEARABLE_OTHERS step skipped.
     */
    private var wearableOthersConnected = false
    /**
     * Set once completion has been handled, so later calls to navigateToNextState skip the account
     * write and session fetch.
     */
    private var tokenRegistered = false
    /**
     * Stays true until init reads the stored preference, so the notification step counts as needed
     * until then.
     */
    private var notificationsRequired: Boolean = true

    init {
        viewModelScope.launch {
            wearablePreference.getWearableInfo().collect {
                wearableOthersConnected = it
            }
        }
        // Runs in its own coroutine so the first navigation does not wait on the endless wearable
        // collector; it uses whatever wearable value has arrived by then.
        viewModelScope.launch {
            notificationsRequired = dawnPreferences.shouldAskNotificationsPermission.get()
            if (!notificationsRequired) {
                onboardingEvents.trackNotificationSetupStep(
                    result = "skipped",
                    reason = null,
                )
            }
            navigateToNextState()
        }
    }

    override val uiState get() = SetupUiState()

    fun navigateToNextState() {
        // Clears the calendar step when there are no providers to offer, before the next step is
        // chosen.
        if (state.value.calendarProviders.isEmpty() && calendarRequested) {
            calendarRequested = false
        }
        viewModelScope.launch {
            // First state after the current one that still has to be shown
            val reconciledState = SetupState.entries
                .dropWhile { it <= state.value.setupState }
                .firstOrNull { state ->
                    when (state) {
                        // dropWhile removes the current entry and every entry ordered before it,
                        // so START is picked only if it comes after the current state. If every
                        // remaining entry evaluates false, firstOrNull returns null and the
                        // completion branch runs.
                        SetupState.START -> true
                        SetupState.NOTIFICATIONS -> notificationsRequired
                        SetupState.CALENDAR -> calendarRequested
                        SetupState.WEARABLE_OTHERS -> !wearableOthersConnected
                    }
                }

            if (reconciledState != null) {
                updateState { copy(setupState = reconciledState) }
            } else {
                // A missing stored list is treated as empty, so the current account is then not
                // found in it.
                val accountsWithSetupCompleted = dawnPreferences.accountsWithSetupCompleted.get() ?: emptyList()
                val currentAccountName = appSharedPreferences.eligibleForPrograms

                // Either condition means completion has already been recorded, so only the toast
                // is cleared.
                if (tokenRegistered || accountsWithSetupCompleted.contains(currentAccountName)) {
                    updateState {
                        copy(
                            toastDataConfig = null,
                        )
                    }
                } else {
                    // Set before the preference write so a repeated call takes the branch above.
                    tokenRegistered = true
                    dawnPreferences.accountsWithSetupCompleted.set(
                        plusIfAbsent(currentAccountName, accountsWithSetupCompleted),
                    )

                    fireAndForgetScope.launch {
                        dataSource.fetchSessions()
                    }
                    updateState {
                        copy(
                            toastDataConfig = null,
                        )
                    }
                }
            }
        }
    }

    fun onNotificationPermissionAsked(status: String) {
        updateState {
            copy(
                isToShowBreakScreen = false,
            )
        }
        fireAndForgetScope.launch {
            updateDeviceTokenUseCase.updateDeviceToken(
                appSharedPreferences.currentAppLanguage,
                status,
            )
        }
        // Only the exact string "authorized" moves the flow on; any other value marks the step as
        // denied and keeps it on screen.
        if (status == "authorized") {
            launchAfterShortDelay {
                dawnPreferences.shouldAskNotificationsPermission.set(false)
                navigateToNextState()
            }
        } else {
            updateState { copy(isNotificationDenied = true) }
        }
        // Recorded as completed in both outcomes, with the reason taken from the same comparison
        // as above.
        onboardingEvents.trackNotificationSetupStep(
            result = "completed",
            reason = if (status == "authorized") "granted" else "denied",
        )
    }

    fun onNotificationSettingsResult() {
        // Sends "authorized" without checking the actual permission, then moves on the same way as
        // a grant.
        fireAndForgetScope.launch {
            updateDeviceTokenUseCase.updateDeviceToken(
                appSharedPreferences.currentAppLanguage,
                "authorized",
            )
        }
        launchAfterShortDelay {
            dawnPreferences.shouldAskNotificationsPermission.set(false)
            navigateToNextState()
        }
    }

    fun handleWearableAction() {
        viewModelScope.launch {
            val destination = NavDestinations.permissionsDestination
            navigateTo(
                NavDirection.NavigateToActivityDirection(
                    2131960213,
                    null,
                    listOf(2131960218),
                    null,
                    null,
                    false,
                    null,
                    PageTransition.SlideInFromRightFadedTransition,
                ),
            )
        }
    }
}
