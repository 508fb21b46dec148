package app.fitbit

import app.result.Result2

/**
 * Returned for the `invalid_grant` error code
 */
data object FitbitInvalidGrant : Result2.ErrorResult()
