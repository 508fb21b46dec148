/*
 * Uploads a batch of session data through a request delegate and reduces the API response to a
 * result that carries no payload. The delegate is set by whichever constructor is used, and invoke
 * reads it back as a SessionDataRequest whose api is a SessionDataApi.
 */
package app.sessiondata

import app.ext.toEmptyResult
import app.network.request.BaseRequest
import app.result.Result2
import app.session5.SessionData
import app.session5.SessionDataRequestBody
import retry.RetryPolicy

class SendSessionDataUseCase {

    val delegate: Any

    constructor(request: BaseRequest<*>) {
        delegate = request
    }

    suspend operator fun invoke(sessionData: ArrayList<SessionData>): Result2<Unit> {
        val request = delegate as SessionDataRequest
        // The whole list goes into one request body, so a single call uploads every item in it.
        val body = SessionDataRequestBody(sessionData)
        val uploadSessionDataResponse = request.apiCall {
            (request.api as SessionDataApi).logSessionRaw(body)
        }
        return uploadSessionDataResponse.toEmptyResult()
    }

    constructor() {
        delegate = RetryPolicy(5, 1.0f, false)
    }
}
