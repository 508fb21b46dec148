package app.reschedule.requests

import app.reschedule.RescheduleRequest
import reschedule.RescheduleInformationRequestBody

/** Sends [body] (the new slot, the device's time zone and the therapist) for the appointment [uuid]. */
suspend fun RescheduleRequest.sendRescheduleInformationRequest(uuid: String, body: RescheduleInformationRequestBody) =
    api.rescheduleAppointment(uuid, body)
