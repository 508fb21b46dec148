/*
 * Runs a suspending Retrofit call on a dispatcher and turns its outcome into an ApiResult. A
 * success holds the body, or just the status code when there is no body. A failing response gives
 * an error carrying fields parsed from the error body, and anything that throws gives a bare
 * error. Every failing response is reported through networkEvents under the subclass's
 * serviceCode, typed PARSE when the error body cannot be parsed and NETWORK otherwise.
 * clientBuilder and networkEvents are lateinit, so both must be assigned before apiCall meets a
 * failing response.
 */
package app.network.request

import app.analytics7.ServiceErrorReporter
import app.chipper2.EventLogger
import app.coroutines.yieldCheck
import api.ApiResult
import app.network.retrofit.ErrorBodyParser
import app.logging.error
import com.talratix.guarda.network.events.ErrorType
import com.talratix.guarda.network.events.ServiceCode
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import retrofit2.Response

abstract class BaseRequest<model> {

    abstract val serviceCode: ServiceCode

    private val log by lazy { EventLogger.create(this::class.simpleName) }
    /**
     * Success is judged by the raw OkHttp response, not by the body. Any exception from the call
     * or the parsing is logged and turned into an empty ApiError, and yieldCheck runs in finally
     * on every path.
     */
    suspend fun apiCall(dispatcher: CoroutineDispatcher = Dispatchers.IO, apiCall: suspend () -> Response<model>): ApiResult<model> =
        withContext(dispatcher)
        {
            try {
                val response = apiCall()
                return@withContext if (response.raw().isSuccessful) {
                    parseApiCallSuccess(response)
                } else {
                    parseApiCallFailAndTrackEvent(response)
                }
            } catch (e: Exception) {
                log.error("parse api call failed: $e", e)
                parseApiCallException()
            } finally {
                yieldCheck()
            }
        }

    /**
     * Track Event Errors
     */
    private fun logDetectError(service: ServiceCode, code: Int, type: ErrorType = ErrorType.NETWORK) {
        networkEvents.reportServiceError(
            serviceCode = service,
            errorCode = code.toString(),
            errorType = type.value
        )
    }

    lateinit var clientBuilder: ErrorBodyParser
    lateinit var networkEvents: ServiceErrorReporter

    /**
     * Request fails
     */
    internal fun parseApiCallException() =
        ApiResult.ApiError()

    /**
     * Example: a 404 whose body parseErrorBody cannot read is reported as PARSE and returns
     * ApiError(httpStatusCode = 404). When a parsed body has no data, errorData becomes an empty
     * string.
     */
    internal fun parseApiCallFailAndTrackEvent(res: Response<model>): ApiResult<model> {
        val jsonError = res.errorBody()
        val code = res.raw().code
        if (jsonError == null) {
            logDetectError(serviceCode, code)
            return ApiResult.ApiError(httpStatusCode = code)
        }
        val errorParsed = clientBuilder.parseErrorBody(jsonError)
        if (errorParsed == null) {
            logDetectError(serviceCode, code, ErrorType.PARSE)
            return ApiResult.ApiError(httpStatusCode = code)
        }
        val errorData = errorParsed.data?.let { JSONObject(it).toString() }.orEmpty()
        logDetectError(serviceCode, code)
        return ApiResult.ApiError(errorMessage = errorParsed.errorDescription, errorCode = errorParsed.errorCode, httpStatusCode = code, errorKeyword = errorParsed.keyword, errorData = errorData)
    }

    /**
     * Request success
     */
    internal fun parseApiCallSuccess(res: Response<model>): ApiResult<model> =
        // Body is null, but the response code is successful
        res.body()?.let { ApiResult.Success(it) } ?: ApiResult.Success(code = res.raw().code)

}
