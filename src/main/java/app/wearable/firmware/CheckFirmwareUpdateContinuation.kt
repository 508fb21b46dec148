package app.wearable.firmware

import hO.D_2

/**
 * Captures the query arguments so the request can be passed around as a zero-argument suspend
 * function.
 */
class CheckFirmwareUpdateContinuation(private val endpoints: FirmwareUpdateServiceCodes, private val serialNumber: String,
    private val firmwareVersion: String, private val env: String) : suspend () -> D_2<MBandCheckFirmwareUpdateResponse> {
    override suspend fun invoke(): D_2<MBandCheckFirmwareUpdateResponse> {
        return endpoints.selraToUpdateEndpoints.getFirmwareUpdate(
            serialNumber,
            firmwareVersion,
            env,
        )
    }
}
