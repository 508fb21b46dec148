/*
 * Long-press handler. It logs a skip event for the notification, calendar or wearable step, then
 * advances to the next state on every step, including steps that log nothing.
 */
package app.setup.ui2

import com.talratix.guarda.mind.setup.ui.SetupState

class SkipAction(private val receiver: SetupViewModel) : Function0<Unit> {
    override fun invoke() {
        val events = receiver.setupEvents
                    when (receiver.state.value.setupState) {
                        SetupState.NOTIFICATIONS -> events.trackEvent("Set Up Notifications Skipped")
                        SetupState.CALENDAR -> events.trackEvent("Set Up Calendar Skipped")
                        SetupState.WEARABLE_OTHERS -> events.trackEvent("Set Up Wearable Skip")
                        else -> {}
                    }
                        receiver.navigateToNextState()
    }
}
