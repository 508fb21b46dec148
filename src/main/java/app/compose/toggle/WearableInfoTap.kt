/*
 * Handles a tap on the wearable info area. It logs an analytics event tagged with the current
 * connection status, then navigates to the setup error-state destination.
 */
package app.compose.toggle

import app.analytics6.trackEvent
import app.wearable.setup.SetupMessages
import wearable.connection2.WearableConnectionState

class WearableInfoTap(private val receiver: ConnectionStatusViewModel) : () -> Unit {
    override fun invoke() {
        // Connected, Connecting and Syncing are reported by name. Every other state, NotPair and
        // Error included, is reported as disconnected.
        receiver.wearableEvents.tracker.trackEvent(
            "MA_wearable_info_tap",
            "Home screen wearable info",
            mapOf(
                "status" to
                    when (receiver.uiState.value.wearableStatus) {
                        is WearableConnectionState.Connected -> "connected"
                        is WearableConnectionState.Connecting -> "connecting"
                        is WearableConnectionState.Syncing -> "syncing"
                        else -> "disconnected"
                    }
            ),
        )
        receiver.navigateTo(SetupMessages.errorState)
    }
}
