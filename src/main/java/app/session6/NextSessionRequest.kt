package app.session6

import app.network.request.BaseRequest
import bloom.api.BloomApi
import com.talratix.guarda.network.events.ServiceCode

/** The request for the member's next Bloom session (GET v2/bloom/prescriptions/next-session), through [endpoints]. */
class NextSessionRequest(val endpoints: BloomApi) : BaseRequest<NextSessionResponse>() {
    override val serviceCode: ServiceCode get() = ServiceCode.BLOOM_PRESCRIPTIONS_NEXT_SESSION
}
