/*
 * Sends a device token and device ID through the API client and converts the call's outcome into a
 * Result2 for callers.
 */
package app.devicetoken

import app.ext.toResult
import app.login.devicetoken.updateDeviceTokenCoroutine
import app.mood.ServiceCodeRequest
import app.result.Result2

class UpdateDeviceTokenUseCase (private val apiClient: ServiceCodeRequest) {
    suspend operator fun invoke(
        token: String,
        deviceID: String
    ): Result2<Any> {

        return apiClient.apiCall { updateDeviceTokenCoroutine(token, deviceID, apiClient) }.toResult()
    }
}
