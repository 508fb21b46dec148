package app.login.devicetoken

import app.device.api.DeviceTokenApi
import app.mood.ServiceCodeRequest

/**
 * Sends the device token update through the [DeviceTokenApi] held by the given service.
 */
suspend fun updateDeviceTokenCoroutine(
    deviceId: String,
    notificationPermissionStatus: String,
    service: ServiceCodeRequest,
) = (service.target as DeviceTokenApi).updateDeviceToken(
    UpdateDeviceTokenRequestBody(
        deviceId = deviceId,
        notificationPermissionStatus = notificationPermissionStatus,
    )
)
