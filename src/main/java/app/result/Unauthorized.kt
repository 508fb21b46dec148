package app.result

/**
 * The error of a call the server refused because the member's session is no longer valid.
 */
data object Unauthorized : Result2.ErrorResult()
