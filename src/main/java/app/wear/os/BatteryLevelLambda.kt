/*
 * Asks the paired watch for its battery level over the message API and unwraps the level from the
 * reply.
 */
package app.wear.os

import app.ext.getLogger
import app.result.Result2 as Result
import app.result.ApiResultFallback as genericError
import app.wear.data.BatteryLevel
import logging.error

internal suspend fun WearOSImpl.batteryLevel(): Result<Int> {
    // No paired id means no address, so the fallback error returns without sending.
    val address = deviceStore.wearablePaired.get()?.id
        ?: return genericError
    val result = apiClient.sendMessageWithResponse(
        address = address,
        path = "/get-battery-level",
        responseType = BatteryLevel::class.java,
    )
    return try {
        when (result) {
            is Result.Success -> Result.Success(result.data.level)
            is Result.ErrorResult -> result
            is Result.ErrorResult -> result
        }
    } catch (e: Exception) {
        // Mapping failures are logged and replaced by the fallback error.
        getLogger().error("failed to map result: ${e.message}")
        genericError
    }
}
