package wearable.usecases

import kotlinx.coroutines.CoroutineScope
import wear.WearableConnection

/**
 * The paired band's live link as its unpairing clears it: [clear] disconnects the band that is forgotten, in [scope]
 * (the application's), so the unpairing does not wait on the radio.
 */
class WelreRelSync(val scope: CoroutineScope, private val wear: WearableConnection) {
    suspend fun clear() {
        wear.disconnectAsync()
    }
}
