/*
 * Error result carrying the requested scopes the granted token lacked.
 */
package app.fitbit

import app.result.Result2
import com.talratix.guarda.fitbit.Scope

data class FitbitMissingScopes(
    val scopes: List<Scope>,
) : Result2.ErrorResult()
