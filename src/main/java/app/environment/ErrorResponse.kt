package app.environment

import app.result.Result2

/**
 * The environment lookup found no member for the e-mail (HTTP 404 or error 70000).
 */
class ErrorResponse : Result2.ErrorResult()
