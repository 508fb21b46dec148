package app.result

/**
 * The form service refused the request (HTTP 400 or 404): the form link is not valid.
 */
class FormErrorResponse : Result2.ErrorResult()
