/*
 * Captures a session id and a details id so that calling the object fetches those session details.
 */
package app.model4

import app.wearable.firmware.FirmwareUpdateServiceCodes
import session.mapping.SessionApi

class SessionDetailsRequestInvoke(
    private val repository: FirmwareUpdateServiceCodes,
    private val sessionId: String,
    private val detailsId: String
) {
    /**
     * repository.endpoints must implement SessionApi; otherwise the cast throws.
     */
    suspend operator fun invoke() = (repository.endpoints as SessionApi).fetchSessionDetails(
            sessionId,
            detailsId
        )
}
