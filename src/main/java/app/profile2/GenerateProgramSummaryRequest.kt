package app.profile2

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/** The request that asks for the member's program summary; [endpoints] is the ProfileApi. */
class GenerateProgramSummaryRequest(val endpoints: Any) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode get() = ServiceCode.PROFILE_GENERATE_SUMMARY
}
