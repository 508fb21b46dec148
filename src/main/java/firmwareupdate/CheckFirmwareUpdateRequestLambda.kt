package firmwareupdate

import retrofit2.Response

// Deferred API call, run by the request's apiCall
fun checkFirmwareUpdateCall(
    owner: CheckFirmwareUpdateRequestEvent,
    serialNumber: String,
    firmwareVersion: String,
    env: String
): suspend () -> Response<CheckFirmwareUpdateResponse> = {
    val api = owner.api as FirmwareUpdateApi
    api.checkFirmwareUpdate(serialNumber, firmwareVersion, env)
}
