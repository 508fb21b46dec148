package app.result

/**
 * A call whose answer arrived but could not be mapped to the app's model.
 */
data object UnmappedFallback : Result2.ErrorResult()
