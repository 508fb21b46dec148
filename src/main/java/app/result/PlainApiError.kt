/*
 * Error result carrying a numeric code and a raw data string.
 */
package app.result

data class PlainApiError(val code: Int, val data: String) : Result2.ErrorResult()
