/*
 * Drives the routines setup screen. It reports the setup outcome to onboarding analytics and
 * handles the answer to the notification permission prompt. It starts a device-token update in the
 * injected scope, then after a short delay clears the ask-permission flag when authorized. Finally
 * it navigates to the confirm or video destination, depending on isSetupComplete and subscription
 * state.
 */
package routines.ui

import androidx.core.app.NotificationManagerCompat
import app.analytics.onboarding.OnboardingAnalytics
import app.devicetoken.UpdateDeviceTokenUseCase
import app.hub.ScreenHelpers
import app.navigation6.NavDestinations
import app.preferences2.MemberPreferences as AppSharedPreferences
import app.preferences2.DawnPreferences
import app.subscription.logic.SubscriptionManager
import app.navigation12.BaseStateViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import onboarding.logic.RoutineUpdateRepository

internal class RoutinesViewModel(
    private val fireAndForgetScope: CoroutineScope,
    private val navigationHandler: RoutineUpdateRepository?,
    private val appSharedPreferences: AppSharedPreferences,
    private val dawnPreferences: DawnPreferences,
    private val subscriptionManager: SubscriptionManager,
    private val updateDeviceTokenUseCase: UpdateDeviceTokenUseCase,
    private val notificationManagerCompat: NotificationManagerCompat,
    private val onboardingEvents: OnboardingAnalytics,
) : BaseStateViewModel<RoutinesUiState>() {

    /**
     * This is set from outside the class. When true, onNotificationPermissionAsked always
     * navigates to confirmDestination, whatever the subscription state.
     */
    var isSetupComplete: Boolean = false

    /**
     * A new default RoutinesUiState is built on every read.
     */
    override val uiState get() = RoutinesUiState()

    /**
     * first() throws NoSuchElementException on an empty routines list. With a single routine, the
     * first and second fields report the same element.
     */
    fun trackSetupCompleted(hasError: Boolean) {
        val status = if (hasError) "error" else "completed"

        onboardingEvents.trackStepSubmitted(
            category = "routines",
            step = "routines_setup",
            stepTitle = "Routines Setup",
            stepIndex = 1,
            isRequired = false,
            status = status,
            firstRoutineEnabled = state.value.routines.first().enabled,
            firstRoutineAlarm = state.value.routines.first().alarm.label(),
            secondRoutineEnabled = state.value.routines.last().enabled,
            secondRoutineAlarm = state.value.routines.last().alarm.label()
        )
    }

    fun onNotificationPermissionAsked(permissionValue: String) {
        // The token update is launched but not awaited, so the delayed navigation below runs
        // whether or not it has finished.
        fireAndForgetScope.launch {
            updateDeviceTokenUseCase.updateDeviceToken(
                language = appSharedPreferences.currentAppLanguage,
                notificationStatus = permissionValue
            )
        }

        ScreenHelpers.launchAfterShortDelay(this) {
            // Only the exact value "authorized" clears the flag. Any other value leaves
            // shouldAskNotificationsPermission unchanged.
            if (permissionValue == "authorized") {
                dawnPreferences.shouldAskNotificationsPermission.set(false)
            }

            navigateTo(
                when {
                    // For example, if setup is incomplete and the user is subscribed, this goes to
                    // videoDestination. If setup is incomplete and unsubscribed, or setup is
                    // complete, it goes to confirmDestination.
                    isSetupComplete || !subscriptionManager.flavorUtils.isSubscribed() -> NavDestinations.confirmDestination
                    else -> NavDestinations.videoDestination
                }
            )
        }
    }
}
