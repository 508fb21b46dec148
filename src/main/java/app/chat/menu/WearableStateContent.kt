/*
 * Composable lambda object that picks the wearable UI for a connection state: a pair button wired
 * to onRetry when the state is NotPair, otherwise a status card given the state, device and
 * onSetup callback.
 */
package app.chat.menu

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import wearable.connection2.WearableConnectionState
import com.talratix.guarda.domain.wearable.Device2
import wearable.ui.PairWearableButton
import wearable.ui.WearableStatusCard

class WearableStateContent(
    val state: WearableConnectionState,
    val onRetry: () -> Unit,
    val device: Device2,
    val onSetup: () -> Unit,
) : (Composer, Int) -> Unit {
    @Composable
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // Equality check, so every state other than NotPair falls through to the status card.
        if (state == WearableConnectionState.NotPair) {
            PairWearableButton(onRetry)
        } else {
            WearableStatusCard(
                connectionState = state,
                device = device,
                onSetupWearable = onSetup,
            )
        }
    }
}
