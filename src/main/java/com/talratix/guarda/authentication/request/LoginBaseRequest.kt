package com.talratix.guarda.authentication.request

import api.ApiResult
import api.ApiResult.ApiError
import api.ApiResult.Success
import app.analytics7.ServiceErrorReporter
import app.coroutines.yieldExecution
import app.network.retrofit.ErrorBodyParser
import com.talratix.guarda.network.events.ErrorType
import com.talratix.guarda.network.events.ServiceCode
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.response.ApiResponse
import org.json.JSONObject

/**
 * Base class of requests that map an [ApiResponse] to an [ApiResult].
 */
abstract class LoginBaseRequest<T : Any> {

    @Inject
    lateinit var clientBuilder: ErrorBodyParser

    @Inject
    lateinit var networkEvents: ServiceErrorReporter

    abstract val serviceCode: ServiceCode

    /**
     * Performs the suspend api call `#apiCall` on an IO thread, and returns the transformed [result][ApiResult].
     */
    suspend fun <T : ApiResult> apiCall(block: suspend () -> ApiResponse<Any>): T {
        // Any exception except cancellation from block or from the mapping below comes back as an ApiError with no
        // fields instead of being rethrown. This includes a data value that JSONObject rejects,
        // and then no service error is reported.
        return withContext(Dispatchers.IO) {
            try {
                val response = block()
                if (response.raw.isSuccessful) {
                    toSuccessResult<T>(response)
                } else {
                    toErrorResult(response, serviceCode)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // TODO is a simple case enough to catch all exceptions? also there are other exceptions to be thrown?
                ApiError<Unit>() as T
            } finally {
                // In finally, so it runs after the success, error and exception paths alike.
                yieldExecution()
            }
        }
    }

    private fun <T : ApiResult> toSuccessResult(response: ApiResponse<Any>): T {
        val data = response.body
        return if (data != null) {
            // A successful response with a null body still yields Success, carrying only the
            // status code.
            Success(data, response.raw.code) as T
        } else {
            Success<Unit>(code = response.raw.code) as T
        }
    }

    private fun <T : ApiResult> toErrorResult(
        response: ApiResponse<Any>,
        serviceCode: ServiceCode
    ): T {
        val errorBody = response.errorBody
        val httpStatusCode = response.raw.code
        if (errorBody == null) {
            networkEvents.serviceErrorOccurred(
                serviceCode,
                httpStatusCode.toString(),
                ErrorType.NETWORK.value
            )
            return ApiError<Unit>(httpCode = httpStatusCode) as T
        }
        // A missing error body is reported as NETWORK and an unparseable one as PARSE. Both return
        // an ApiError carrying only the HTTP code.
        val errorResponse = clientBuilder.parseErrorBody(errorBody)

        if (errorResponse == null) {
            networkEvents.serviceErrorOccurred(
                serviceCode,
                httpStatusCode.toString(),
                ErrorType.PARSE.value
            )
            return ApiError<Unit>(httpCode = httpStatusCode) as T
        }

        // The error data is re-serialised through JSONObject. Absent data becomes an empty string,
        // never null.
        val data = errorResponse.data?.let {
            JSONObject(it).toString()
        } ?: ""

        // A parsed error body is still reported as a NETWORK error, with the status code as text.
        networkEvents.serviceErrorOccurred(
            serviceCode,
            httpStatusCode.toString(),
            ErrorType.NETWORK.value
        )

        return ApiError<Unit>(
            errorResponse.errorDescription,
            errorResponse.keyword,
            errorResponse.errorCode,
            response.raw.code,
            data
        ) as T
    }
}
