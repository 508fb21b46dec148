/*
 * Wraps an untyped payload as a BaseRequest whose service code follows type. Each request method
 * hands this object to a continuation that casts payload to the API that continuation expects and
 * casts the response back.
 */
package app.schedule.pickup

import app.network.request.BaseRequest
import retrofit2.Response
import com.talratix.guarda.network.events.ServiceCode

class PickupServiceCodeProvider(
    val payload: Any,
    val type: Int,
) : BaseRequest<Any>() {
    /**
     * Type 0 maps to SCHEDULE_PICKUP and 1 to LOKI_TEXT_CONVERSATION; any other value, such as 2
     * or -1, falls through to ACADEMY_SURVEY_SUBMIT.
     */
    override val serviceCode: ServiceCode get() {
        return when (type) {
            0 -> ServiceCode.SCHEDULE_PICKUP
            1 -> ServiceCode.LOKI_TEXT_CONVERSATION
            else -> ServiceCode.ACADEMY_SURVEY_SUBMIT
        }
    }

    /** The pickup's dates, times and states (GET v1/schedule-pickup), of type 0. */
    @Suppress("UNCHECKED_CAST")
    suspend fun getPickupAvailability(): Response<Any> =
        GetSchedulePickupAvailabilityRequestContinuation(this).invoke() as Response<Any>

    /** A text conversation's turn (POST loki/loki-text-conversation), of type 1. */
    @Suppress("UNCHECKED_CAST")
    internal suspend fun sendTextMessage(body: dordetec.DordeTecRequestBody): Response<dordetec.DordeTecResponse> =
        dordetec.DordeTecRequestCoroutine(this, body).invoke() as Response<dordetec.DordeTecResponse>
}
