/*
 * Models an API outcome as either an error with code, message, keyword, data and HTTP status, or a
 * success with an optional value and code.
 */
package api

public sealed interface ApiResult<out T> {
    public data class ApiError(
        val errorCode: Int = 0,
        val errorMessage: String = "",
        val errorKeyword: String = "",
        val errorData: String? = "",
        val httpStatusCode: Int = 0,
    ) : ApiResult<Nothing>

    public data class Success<out T>(
        val value: T? = null,
        val code: Int? = null,
    ) : ApiResult<T>
}
