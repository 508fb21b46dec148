/*
 * Converts raw API responses and ApiResult values into Result2, and provides small helpers for
 * reading or reshaping Result2 values. mapHttpResponse and mapResponseOrEmpty choose a
 * server-error, empty, fallback or success result from a response's errorCode. ApiResult errors go
 * through parseResponse, which uses Gson to build the error class chosen for the code. Mapping and
 * parsing failures are mostly logged through a shared, lazily created logger instead of being
 * thrown, but the mapper call in mapHttpResponse's final branch has no catch, so its exceptions
 * propagate.
 */
package app.ext

import api.ApiResult
import api.ErrorResponse
import app.chipper2.EventLogger
import app.result.ApiResultFallback
import app.result.NetworkUnavailableResult
import app.result.ParseErrorResult
import app.result.Result2
import app.result.ResultEmpty
import app.result.ServerErrorResult
import app.logging.error
import com.google.gson.Gson

private val lazyLogger = lazy { EventLogger.create("ResultExt") }

fun getLogger(): EventLogger = lazyLogger.value

fun <T : ErrorResponse, U> mapHttpResponse(
    response: T?,
    emptyAsSuccess: Boolean,
    logErrorDetected: (Int) -> Unit = {},
    mapper: (T) -> U
): Result2<U> {
    @Suppress("UNCHECKED_CAST")
    if (response == null) return Result2.Success(null as U)

    // 4xx and 5xx codes are reported and turned into a server error
    val codeText = response.errorCode.toString()
    // The pattern must match the whole code text, so 404 and 503 match while 4040 and -404 do not;
    // 204 falls through to the when below.
    val pattern = Regex("\\b(?:4[0-9]{2}|5[0-9][0-9])\\b")
    if (pattern.matches(codeText)) {
        logErrorDetected(response.errorCode)
        return ServerErrorResult
    }

    return when {
        // If emptyAsSuccess is false, a 204 becomes ResultEmpty without calling mapper; otherwise
        // mapper runs, and a mapper failure is reported through logErrorDetected and also yields
        // ResultEmpty.
        response.errorCode == 204 && !emptyAsSuccess -> ResultEmpty
        response.errorCode == 204 && emptyAsSuccess -> {
            try {
                Result2.Success(mapper(response))
            } catch (e: Exception) {
                logErrorDetected(response.errorCode)
                ResultEmpty
            }
        }
        else -> Result2.Success(mapper(response))
    }
}

fun <T : ErrorResponse, U> mapResponseOrEmpty(
    response: T?,
    mapper: (T) -> U
): Result2<U> {
    @Suppress("UNCHECKED_CAST")
    if (response == null) return Result2.Success(null as U)

    return when (response.errorCode) {
        // Both 204 and 404 yield ApiResultFallback; every other code, including 5xx, goes to the
        // mapper.
        204, 404 -> ApiResultFallback
        else -> {
            try {
                Result2.Success(mapper(response))
            } catch (e: Exception) {
                // A failing mapper is logged and turned into a success with null data, not an
                // error.
                getLogger().error("failed to map result: $e", e)
                @Suppress("UNCHECKED_CAST")
                Result2.Success(null as U)
            }
        }
    }
}

fun <T> ApiResult<out T>.toResult(): Result2<T> {
    // A success with a null value becomes ApiResultFallback; an API error is parsed from its error
    // body into the class that errorClassFor selects.
    return when (this) {
        is ApiResult.Success -> value?.let { Result2.Success<T>(it) } ?: ApiResultFallback
        is ApiResult.ApiError -> parseResponse(
            classOfT = errorClassFor(this.errorCode),
            data = errorData
        )
    }
}

fun <T> ApiResult<out T>.toEmptyResult(): Result2<Unit> {
    // Every ApiResult success becomes a Unit success, even one whose value is null.
    return when (this) {
        is ApiResult.Success -> Result2.Success(Unit)
        is ApiResult.ApiError -> parseResponse(
            classOfT = errorClassFor(this.errorCode),
            data = errorData
        )
    }
}

fun <T> ApiResult<out T>.toErrorResult(
    classFor: (Int) -> Class<out Result2.ErrorResult>
): Result2<Unit> {
    // Same as toEmptyResult, except that the caller chooses the error class for each code.
    return when (this) {
        is ApiResult.Success -> Result2.Success(Unit)
        is ApiResult.ApiError -> parseResponse(
            classOfT = classFor(this.errorCode),
            data = errorData
        )
    }
}

fun <T> Result2<T>.discardValue(): Result2<Unit> {
    return try {
        // A success drops its data in favour of the shared SUCCESS_UNIT, while error and Loading
        // instances are reused through casts.
        when (this) {
            is Result2.Success -> Result2.SUCCESS_UNIT
            is Result2.ErrorResult -> this as Result2<Unit>
            is Result2.Loading -> this as Result2<Unit>
        }
    } catch (e: Exception) {
        getLogger().error("failed to map result: ${e.message}")
        ApiResultFallback
    }
}

fun errorClassFor(code: Int): Class<out Result2.ErrorResult> {
    return when (code) {
        // These three codes map to NetworkUnavailableResult; any other code maps to
        // ApiResultFallback.
        10060, 10020, 10030 -> NetworkUnavailableResult::class.java
        else -> ApiResultFallback::class.java
    }
}

fun <T> List<Result2<T>>.filterSuccessValues(): List<T> {
    // Successes holding null are dropped as well, because mapNotNull skips null values.
    return mapNotNull { (it as? Result2.Success<T>)?.data }
}

suspend fun <T> Result2<T>.mapSuccessSuspend(action: suspend (T?) -> Unit): Result2<T> {
    // The action receives data even when it is null, and the receiver is returned unchanged in
    // either case.
    if (this is Result2.Success<T>) {
        action(data)
    }
    return this
}

fun parseResponse(classOfT: Class<out Result2.ErrorResult>, data: String?): Result2.ErrorResult {
    return try {
        // An empty or blank body is parsed as an empty JSON object
        val json = if (data.isNullOrBlank()) "{}" else data
        // Gson returns null for a JSON null literal; the !! turns that into an exception, which
        // the catch converts to ParseErrorResult like any malformed body.
        Gson().fromJson(json, classOfT)!!
    } catch (e: Exception) {
        getLogger().error("failed to parse response: $e", e)
        ParseErrorResult
    }
}

fun <T> Result2<T>.dataOrNull(): T? {
    // Error and Loading results give null, and so does a success holding null.
    return if (this is Result2.Success<T>) data else null
}
