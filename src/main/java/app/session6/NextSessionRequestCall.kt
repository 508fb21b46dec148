package app.session6

import app.wearable.firmware.FirmwareUpdateServiceCodes

class NextSessionRequestCall(
    private val holder: FirmwareUpdateServiceCodes,
) {
    /**
     * Takes no arguments; each invoke fetches the next session again.
     */
    suspend operator fun invoke() = holder.endpoints.getNextSession()
}
