package network.request

import api.ApiResult.ApiError
import hO.D_2
import requests.onRequestCompleted

class BaseRequestApiCall(private val block: suspend () -> D_2<*>, private val handler: BaseRequest) {

    /**
     * Any exception, including one from the handlers, becomes an empty ApiError;
     * onRequestCompleted runs on every path.
     */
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
