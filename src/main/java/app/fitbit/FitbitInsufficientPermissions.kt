package app.fitbit

import app.result.Result2

/**
 * Returned for the `insufficient_permissions` error code
 */
data object FitbitInsufficientPermissions : Result2.ErrorResult()
