/*
 * Captures an appointment id, notify flag and reason, and on invoke passes them to the holder's
 * service lookup.
 */
package app.reschedule.requests

import sessions.SessionServiceRequest

class GetRescheduleInformationCall(
    private val holder: SessionServiceRequest,
    private val appointmentId: String,
    private val notify: Boolean,
    private val reason: String,
) {
    suspend operator fun invoke() = holder.service.getRescheduleInformation(appointmentId, notify, reason)
}
