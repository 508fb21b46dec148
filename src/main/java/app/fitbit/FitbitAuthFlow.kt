/*
 * Contract for signing in, refreshing the token, signing out and handling redirect intents.
 */
package app.fitbit

import android.content.Intent
import app.result.Result2

interface FitbitAuthFlow {
    suspend fun login(): Result2<Unit>

    suspend fun refreshToken(): Result2<Unit>

    suspend fun logout()

    fun handleRedirect(intent: Intent)
}
