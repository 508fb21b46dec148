package app.wearable.firmware

import hO.D_2

/**
 * Builds the request body on each call from the captured values.
 */
class ConfirmFirmwareUpdateContinuation(private val endpoints: ProfileServiceCodes, private val serialNumber: String,
    private val firmwareVersion: String, private val installed: Boolean) : suspend () -> D_2<Unit> {
    override suspend fun invoke(): D_2<Unit> {
        val requestBody = MBandConfirmFirmwareUpdateRequestBody(serialNumber, firmwareVersion, installed)
        return endpoints.selraToUpdateEndpoints.confirmFirmwareUpdate(requestBody)
    }
}
