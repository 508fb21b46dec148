/*
 * Wraps one check-for-update call as a suspend function. invoke passes the stored serial number,
 * firmware version and env to getFirmwareUpdate and returns its Response unchanged, making a new
 * request on each call.
 */
package app.wearable.firmware

import retrofit2.Response

class CheckFirmwareUpdateContinuation(private val endpoints: FirmwareUpdateServiceCodes, private val serialNumber: String,
    private val firmwareVersion: String, private val env: String) : suspend () -> Response<MBandCheckFirmwareUpdateResponse> {
    override suspend fun invoke(): Response<MBandCheckFirmwareUpdateResponse> {
        return endpoints.selraToUpdateEndpoints.getFirmwareUpdate(
            serialNumber,
            firmwareVersion,
            env,
        )
    }
}
