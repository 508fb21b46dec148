/*
 * Error result carrying an optional message, which is null by default.
 */
package app.result

data class Failed(val message: String? = null) : Result2.ErrorResult()
