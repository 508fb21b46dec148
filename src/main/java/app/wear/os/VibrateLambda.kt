/*
 * Sends a vibrate message with no payload to the paired wearable, if one is stored.
 */
package app.wear.os

import app.result.ApiResultFallback

internal class VibrateLambda(
    private val wearOS: WearOSImpl,
) {

    /**
     * With no paired device in preferences, the fallback result is returned and no message is
     * sent.
     */
    suspend operator fun invoke() =
        wearOS.deviceStore
            .devicePreference
            .readWearablePaired()
            ?.let { device ->
                val result = wearOS.apiClient.sendMessage2(nodeId = device.id, path = "/vibrate", data = null)
                result
            }
            ?: ApiResultFallback
}
