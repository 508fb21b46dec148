package app.ext

import api.ErrorResponse
import app.result.Result2

/**
 * Maps one section of a response through mapHttpResponse; a 4xx or 5xx section code is reported
 * with the section's error description.
 */
fun <T : ErrorResponse, U> T.mapResult2(reportError: (Int, String) -> Unit, mapper: (T) -> U): Result2<U> =
    mapHttpResponse(this, false, { reportError(it, errorDescription) }, mapper)
