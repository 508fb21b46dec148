/*
 * Primary-button handler. Each of the notification, calendar and wearable steps logs an event. The
 * first two then set a flag the screen reacts to: the permission prompt or the calendar provider
 * sheet. The wearable step runs launchWearable in a coroutine on the view model's scope. The
 * completed step exits setup, and every other step does nothing.
 */
package app.setup.ui2

import androidx.lifecycle.viewModelScope
import com.talratix.guarda.mind.setup.ui.SetupState
import kotlinx.coroutines.launch

class NotificationsAction(private val receiver: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        val events = receiver.setupEvents
        when (receiver.state.value.setupState) {
            SetupState.NOTIFICATIONS -> {
                 events.trackEvent("Set Up Notifications Enable")
                    receiver.state.value =
                        receiver.state.value.copy(isToAskNotificationPermission = true)
            }

            SetupState.CALENDAR -> {
                 events.trackEvent("Set Up Calendar Sync")
                    receiver.state.value =
                        receiver.state.value.copy(isToShowCalendarProvidersBottomSheet = true)
            }

            SetupState.WEARABLE_OTHERS -> {
                 events.trackEvent("Set Up Wearable Pairing")
                receiver.viewModelScope.launch { receiver.launchWearable() }
            }

            SetupState.ONBOARDING_COMPLETED -> receiver.exitSetup()
            else -> {}
        }
    }
}
