/*
 * Wraps an API endpoint with a numeric source that selects the service code reported for the
 * request.
 */
package app.onboarding

import app.clinical.form.FormApi
import app.network.request.BaseRequest
import app.wearable.healthsetup.ProgramComponentApi
import com.talratix.guarda.network.events.ServiceCode

class ServiceCodeSource(
    val endpoint: Any,
    val source: Int
) : BaseRequest<Any>() {
    constructor(minoLiaEndpoints: FormApi) : this(minoLiaEndpoints, 3) {}
    constructor(componentEndpoints: ProgramComponentApi) : this(componentEndpoints, 4) {}

    override val serviceCode: ServiceCode get() {
        // Values 0 to 3 map one to one; anything else, including 4 from the ProgramComponentApi
        // constructor or a negative number, yields MOVE_WEARABLE_COMPONENT.
        return when (source) {
            0 -> ServiceCode.DAWN_ONBOARDING
            1 -> ServiceCode.POST_ENROLLMENT_UUID_TYPE_KEY
            2 -> ServiceCode.PREVENTION_SERIES
            3 -> ServiceCode.MINI_REASSESSMENTS
            else -> ServiceCode.MOVE_WEARABLE_COMPONENT
        }
    }
}
