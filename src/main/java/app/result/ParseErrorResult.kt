package app.result

/**
 * The error of a call whose error body could not be parsed.
 */
data object ParseErrorResult : Result2.ErrorResult()
