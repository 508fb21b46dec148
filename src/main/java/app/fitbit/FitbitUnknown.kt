/*
 * Stateless error result, reported when a failed token request carries no error entry.
 */
package app.fitbit

import app.result.Result2

data object FitbitUnknown : Result2.ErrorResult()
