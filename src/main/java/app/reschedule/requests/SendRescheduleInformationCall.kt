/*
 * Captures an appointment id and a reschedule request body, and on invoke sends both through the
 * holder's api to reschedule.
 */
package app.reschedule.requests

import app.authentication.otp.ServiceCodeRequest
import reschedule.RescheduleInformationRequestBody

class SendRescheduleInformationCall(
    private val holder: ServiceCodeRequest,
    private val appointmentId: String,
    private val information: RescheduleInformationRequestBody,
) {
    suspend operator fun invoke() = holder.api.rescheduleAppointment(appointmentId, information)
}
