package app.ui.helpers

import app.ext.errorClassFor
import app.ext.parseResponse
import app.result.Result2

/**
 * Turns an API error into the error result the screens handle.
 */
object ErrorMapper {
    /**
     * The code picks the result class and the error body fills it; a body that cannot be parsed
     * gives ParseErrorResult.
     */
    fun map(errorCode: Int, errorData: String?): Result2.ErrorResult =
        parseResponse(errorClassFor(errorCode), errorData)
}
