package firmwareupdate

import retrofit2.Response

// Deferred API call, run by the request's apiCall
fun confirmFirmwareUpdateCall(
    owner: FirmwareUpdateEvent,
    serialNumber: String,
    version: String,
    isInstalled: Boolean
): suspend () -> Response<Unit> = {
    val api = owner.target as FirmwareUpdateApi
    val body = ConfirmFirmwareUpdateRequestBody(
        serialNumber = serialNumber,
        version = version,
        isInstalled = isInstalled
    )
    api.confirmFirmwareUpdate(body)
}
