package app.result

/**
 * The error of a call answered with no content (HTTP 204) where content was needed.
 */
data object ResultEmpty : Result2.ErrorResult()
