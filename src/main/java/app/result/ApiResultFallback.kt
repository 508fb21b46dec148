package app.result

/**
 * The error a call ends in when nothing more specific is known: a success without a body, a failed mapping, an unparsed error code.
 */
data object ApiResultFallback : Result2.ErrorResult()
