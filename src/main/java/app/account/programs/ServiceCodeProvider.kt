/*
 * Request wrapper whose version picks the service code reported through BaseRequest, and whose
 * request field carries the api object that continuations cast and call, such as the schedule
 * pickup call below.
 */
package app.account.programs

import app.network.request.BaseRequest
import app.pickup.CreateSchedulePickupRequestBody
import app.schedule.pickup.CreateSchedulePickupRequestContinuation
import retrofit2.Response
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeProvider(
    val request: Any?,
    val version: Int
) : BaseRequest<Any>() {
    /**
     * Versions 0 to 3 map to their own codes, and any other value, negative ones included, falls
     * to ENROLLMENT_RECOVER.
     */
    override val serviceCode: ServiceCode get() = when (version) {
        0 -> ServiceCode.PROGRAMS_INFO
        1 -> ServiceCode.WIZARD
        2 -> ServiceCode.CREATE_SCHEDULE_PICKUP
        3 -> ServiceCode.ACADEMY_STORIES_WATCH
        else -> ServiceCode.ENROLLMENT_RECOVER
    }

    /** A kit pickup scheduled (POST v1/schedule-pickup), of version 2. */
    @Suppress("UNCHECKED_CAST")
    suspend fun createSchedulePickup(body: CreateSchedulePickupRequestBody): Response<Any> =
        CreateSchedulePickupRequestContinuation(this, body).invoke() as Response<Any>
}
