package app.fitbit

import app.result.Result2

/**
 * Returned for the `expired_token` error code
 */
data object FitbitExpiredToken : Result2.ErrorResult()
