/*
 * Base for request classes that turns a Retrofit Response into an ApiResult. A subclass supplies
 * its ServiceCode, and networkEvents must be assigned before handleErrorResponse runs, since that
 * method reports through it. Error bodies are parsed as ErrorResponse JSON into a detailed
 * ApiError, falling back to an ApiError that carries only the code when parsing throws y_2.
 * Success bodies become an ApiSuccess pairing a JSON RequestBody with the body's "context" object.
 */
package network.request

import app.analytics7.ServiceErrorReporter
import api.ApiResult.ApiError
import api.ApiResult.ApiSuccess
import api.ErrorResponse
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.y_2
import com.talratix.guarda.network.events.ErrorType
import com.talratix.guarda.network.events.ServiceCode
import retrofit2.Response
import json.fromJson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import zM.n_2

abstract class BaseRequest {
    lateinit var networkEvents: ServiceErrorReporter

    abstract fun getServiceCode(): ServiceCode

    internal fun <T> handleErrorResponse(response: Response<T>): ApiError {
        val rawResponse = response.c
        val errorCode = response.a.g

        val responseBodyErrorMessage = rawResponse?.d()

        // With no raw body a NETWORK report is sent here, and the parse below then reports a
        // second time.
        if (rawResponse == null) {
            networkEvents.reportServiceError(getServiceCode(), errorCode.toString(), ErrorType.NETWORK.value)
        }

        return try {
            val errorResponse = fromJson(ErrorResponse::class.java, responseBodyErrorMessage)
            networkEvents.reportServiceError(getServiceCode(), errorCode.toString(), ErrorType.NETWORK.value)

            ApiError(
                errorMessage = errorResponse.getErrorDescription(),
                errorCode = errorResponse.getErrorCode(),
                httpStatusCode = errorCode,
                errorKeyword = errorResponse.keyword,
                errorData = responseBodyErrorMessage ?: ""
            )
        } catch (e: y_2) {
            networkEvents.reportServiceError(getServiceCode(), errorCode.toString(), ErrorType.PARSE.value)
            // Only errorCode is set, and the other ApiError fields keep their defaults.
            ApiError(errorCode = errorCode)
        }
    }

    internal fun <T> handleSuccessResponse(response: Response<T>): ApiSuccess<Pair<RequestBody, JsonObject>> {
        val rawResponse = response.b as n_2?

        return if (rawResponse != null) {
            val responseBodyMessage = nL.m_2.s(rawResponse.d())
            val mediaType = "application/json".toMediaTypeOrNull()
            val requestBody = responseBodyMessage.toRequestBody(mediaType)

            // The same JSON text is sent as an application/json RequestBody and also parsed; a
            // top-level "context" that is not an object makes asJsonObject throw.
            ApiSuccess(requestBody to JsonParser.parseString(responseBodyMessage).asJsonObject.get("context").asJsonObject)
        } else {
            // Without a body, the success carries only the status value.
            ApiSuccess(httpStatusCode = response.a.g)
        }
    }
}
