/*
 * Runs a suspending Retrofit call and sends its Response to the handler's success or error method,
 * depending on response.a.T. Any thrown Exception becomes a bare ApiError, and onRequestCompleted
 * runs afterwards in every case.
 */
package network.request

import api.ApiResult.ApiError
import retrofit2.Response
import requests.onRequestCompleted

class BaseRequestApiCall(private val block: suspend () -> Response<*>, private val handler: BaseRequest) {

    suspend operator fun invoke(): Any {
        return try {
            val response = block.invoke()
            if (response.a.T) {
                handler.handleSuccessResponse(response)
            } else {
                handler.handleErrorResponse(response)
            }
        } catch (e: Exception) {
            ApiError()
        } finally {
            onRequestCompleted()
        }
    }
}
