package cbt.metadata

import app.cbt.api.CbtSessionApi
import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode

/**
 * Sends what was watched of a CBT session (PUT v1/cbt/sessions/{sessionId}/meta).
 */
class SubmitCbtSessionMetadataRequest(val api: CbtSessionApi) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode = ServiceCode.CBT_SESSIONS_META
}
