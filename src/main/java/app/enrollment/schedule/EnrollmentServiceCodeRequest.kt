/*
 * Request descriptor whose service code depends on type: 0 gives POST_ENROLLMENT_UUID_TYPE_KEY,
 * any other value ACTIVATION_JOURNEY_PT_VIDEO_WATCHED.
 */
package app.enrollment.schedule

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class EnrollmentServiceCodeRequest(val payload: Any, val type: Int) : BaseRequest<Any>() {
    override val serviceCode: ServiceCode get() =  if(type == 0) ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY else ServiceCode.ACTIVATION_JOURNEY_PT_VIDEO_WATCHED
}
