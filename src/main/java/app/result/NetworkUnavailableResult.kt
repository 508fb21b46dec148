package app.result

/**
 * The error of a call that could not reach the server (no network).
 */
data object NetworkUnavailableResult : Result2.ErrorResult()
