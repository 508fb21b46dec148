/*
 * Asks the paired watch for its firmware version over the message API and returns the osVersion
 * field of the reply.
 */
package app.wear.os

import app.ext.getLogger
import app.result.Result2 as Result
import app.result.ApiResultFallback as genericError
import app.wear.data.FirmwareVersion
import logging.error

internal suspend fun WearOSImpl.firmwareVersion(): Result<String> {
    // No paired id means no address, so the fallback error returns without sending.
    val address = deviceStore.wearablePaired.get()?.id
        ?: return genericError
    val result = apiClient.sendMessageWithResponse(
        address = address,
        path = "/get-firmware-version",
        responseType = FirmwareVersion::class.java,
    )
    return try {
        when (result) {
            is Result.Success -> Result.Success(result.data.osVersion)
            is Result.ErrorResult -> result
            is Result.ErrorResult -> result
        }
    } catch (e: Exception) {
        // Mapping failures are logged and replaced by the fallback error.
        getLogger().error("failed to map result: ${e.message}")
        genericError
    }
}
