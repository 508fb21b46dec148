package app.reschedule

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import reschedule.RescheduleApi

/** The request that moves an appointment to a new slot (POST v1/appointments/{uuid}/reschedule). */
class RescheduleRequest(val api: RescheduleApi) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() = ServiceCode.SEND_APPOINTMENTS_RESCHEDULE
}
