package app.bodymass

import app.booking.slot.AvailableSlot
import app.ext.toEmptyResult
import app.network.request.BaseRequest
import app.reschedule.RescheduleRequest
import app.reschedule.requests.sendRescheduleInformationRequest
import app.result.Result2
import reschedule.AvailableSlotResponse
import reschedule.RescheduleInformationRequestBody

/**
 * Each method casts target to the type it needs, so an instance supports only the methods whose
 * cast matches the object it was built with. The body mass and content jobs of the same class stand
 * in BodyMassRepositoryOtherJobs.kt.
 */
class BodyMassRepository {
    // The request it was built with
    val target: Any

    constructor(request: BaseRequest<*>) {
        target = request
    }

    suspend fun postBodyMass(sessionId: String, slot: AvailableSlot?, therapistId: String, timezone: String): Result2<*> {
        val request = target as RescheduleRequest
        // A slot is sent only when both start and end timestamps are present; otherwise the slot
        // field is null.
        val body = RescheduleInformationRequestBody(slot?.startTimeStamp?.let { start -> slot?.endTimeStamp?.let { end ->
            AvailableSlotResponse(start, end)
        }}, timezone, therapistId)
        return request.apiCall { request.sendRescheduleInformationRequest(sessionId, body) }.toEmptyResult()
    }
}
