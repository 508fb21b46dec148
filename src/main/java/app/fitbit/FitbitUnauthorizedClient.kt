/*
 * Singleton error result with no payload, usable wherever Result2 errors are expected.
 */
package app.fitbit

import app.result.Result2

data object FitbitUnauthorizedClient : Result2.ErrorResult()
