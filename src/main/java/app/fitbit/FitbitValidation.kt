/*
 * Payload-free singleton error outcome with a data-object toString showing its name.
 */
package app.fitbit

import app.result.Result2

data object FitbitValidation : Result2.ErrorResult()
