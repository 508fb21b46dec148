/*
 * Marks a CBT session done: apiCall wraps the API's finishSession call, and toEmptyResult turns
 * its outcome into a Result2 with no body.
 */
package cbt.session

import app.cbt.api.CbtSessionApi
import app.ext.toEmptyResult
import app.network.request.BaseRequest
import app.result.Result2
import com.talratix.guarda.network.events.ServiceCode

/**
 * Reports a CBT session as done (PUT v1/cbt/sessions/{sessionId}/done).
 */
class CbtSessionRepository(val api: CbtSessionApi) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode = ServiceCode.CBT_SESSIONS_DONE

    suspend fun sendRequest(sessionId: String): Result2<Unit> =
        apiCall { api.finishSession(sessionId) }.toEmptyResult()
}
