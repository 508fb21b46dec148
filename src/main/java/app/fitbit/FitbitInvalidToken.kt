package app.fitbit

import app.result.Result2

/**
 * Returned for the `invalid_token` error code
 */
data object FitbitInvalidToken : Result2.ErrorResult()
