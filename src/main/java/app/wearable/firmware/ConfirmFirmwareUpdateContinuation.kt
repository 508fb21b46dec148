/*
 * Wraps the confirm call as a suspend function. invoke builds a
 * MBandConfirmFirmwareUpdateRequestBody from the stored serial number, version and installed flag,
 * then posts it through confirmFirmwareUpdate.
 */
package app.wearable.firmware

import retrofit2.Response

class ConfirmFirmwareUpdateContinuation(private val endpoints: ProfileServiceCodes, private val serialNumber: String,
    private val firmwareVersion: String, private val installed: Boolean) : suspend () -> Response<Unit> {
    override suspend fun invoke(): Response<Unit> {
        val requestBody = MBandConfirmFirmwareUpdateRequestBody(serialNumber, firmwareVersion, installed)
        return endpoints.selraToUpdateEndpoints.confirmFirmwareUpdate(requestBody)
    }
}
