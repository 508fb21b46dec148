package app.enrollment.schedule

import app.enrollment.api.EnrollmentApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Request descriptor for the enrollment schedule slots.
 * Used with continuation to call [EnrollmentApi.getBookingSlots].
 * Service code uses [ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY] (or [ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY] when [type] != 0).
 *
 * @param repository the enrollment API (used by continuation when calling .invoke()).
 * @param type 0 selects the GET service code, any other value the POST one.
 */
class EnrollmentUuidTypeKeyRequest(val repository: EnrollmentApi, val type: Int) : BaseRequest<Any>() {

    /**
     * Only 0 selects GET; any other value, negative included, selects POST.
     * EnrollmentServiceCodeRequest reaches the same POST code with type 0 instead.
     */
    override val serviceCode: ServiceCode get() = if (type == 0) ServiceCode.GET_ENROLLMENT_UUID_TYPE_KEY else ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
}
