/*
 * Stateless singleton error result; as a data object it equals only itself.
 */
package app.fitbit

import app.result.Result2

data object FitbitAccessDenied : Result2.ErrorResult()
