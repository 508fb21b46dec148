package app.result

/**
 * The error of a call the server answered with a 4xx or 5xx code.
 */
data object ServerErrorResult : Result2.ErrorResult()
