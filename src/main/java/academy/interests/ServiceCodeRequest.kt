/*
 * Builds a request whose service code depends on variant: zero selects
 * GET_ACADEMY_PERSONAL_INTERESTS and any other value selects RESULTS_PATIENTS_SESSIONS_EXERCISES,
 * with payload carried alongside.
 */
package academy.interests

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeRequest(val payload: Any?, val variant: Int) :
    BaseRequest<Any>() {
    override val serviceCode: ServiceCode
        get() = if (this.variant != 0) ServiceCode.RESULTS_PATIENTS_SESSIONS_EXERCISES else ServiceCode.GET_ACADEMY_PERSONAL_INTERESTS
}
