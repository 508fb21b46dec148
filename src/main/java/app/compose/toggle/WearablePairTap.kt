/*
 * Handles a tap on the pair button: it records two analytics events, then starts the pairing
 * continuation as a coroutine in the view model's scope.
 */
package app.compose.toggle

import androidx.lifecycle.viewModelScope
import app.analytics6.trackEvent
import kotlinx.coroutines.launch

class WearablePairTap(private val receiver: ConnectionStatusViewModel) : () -> Unit {
    override fun invoke() {
        receiver.wearableEvents.tracker.trackEvent(
            "MA_wearable_pair_tap",
            "Home screen wearable info",
        )
        receiver.analytics.sendEvent(
            "pairing_flow_opened",
            mapOf("source" to "pair_button"),
        )
        // Both events are sent before the launch, so they are logged whatever the continuation
        // does. The coroutine is cancelled when the view model is cleared.
        receiver.viewModelScope.launch(block = OnPairWearableContinuation(receiver))
    }
}
