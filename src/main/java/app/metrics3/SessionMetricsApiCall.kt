/*
 * Holds an API target as Any, and callers cast it to the interface they need. An integer type
 * fixed at construction picks the service code reported for the request.
 */
package app.metrics3

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class SessionMetricsApiCall(
    val target: Any,
    private val type: Int
): BaseRequest<Any>() {

    /**
     * 0, 1 and 2 map to distinct codes, and any other value falls back to KIT_ARRIVAL_ONBOARDING.
     */
    override val serviceCode: ServiceCode
        get() = when (type) {
            0 -> ServiceCode.BLOOM_POD_SESSION_METRICS
            1 -> ServiceCode.APPOINTMENTS_RESCHEDULE_THERAPISTS
            2 -> ServiceCode.ACADEMY_SERIES_EPISODES_LIKE
            else -> ServiceCode.KIT_ARRIVAL_ONBOARDING
        }

    /**
     * Type 1: the therapists who could take an appointment rescheduled to the slot starting at
     * [start] (GET v1/appointments/{uuid}/reschedule/therapists).
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun getRescheduleTherapists(appointmentUuid: String, start: String) =
        (target as reschedule.RescheduleApi).getRescheduleTherapists(appointmentUuid, start) as retrofit2.Response<Any>
}
