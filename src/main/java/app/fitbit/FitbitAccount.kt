package app.fitbit

import com.google.gson.Gson
import extensions.orFalse
import fitbit.FitbitAccessToken
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import app.preferences2.MemberPreferences as AppSharedPreferences

class FitbitAccount(
    val appSharedPreferences: AppSharedPreferences,
    private val gson: Gson,
    dispatcher: CoroutineDispatcher
) {

    /**
     * Stored access token, or `null` while nothing is stored.
     */
    val accessTokenFlow: Flow<FitbitAccessToken?> =
        appSharedPreferences.fitbitAccessTokenFlow.map { accessTokenSerialized ->
            if (accessTokenSerialized.isEmpty()) {
                // An empty stored string means no token has been saved.
                null
            } else {
                // Gson throws here if the stored text is not valid JSON.
                gson.fromJson(accessTokenSerialized, FitbitAccessToken::class.java)
            }
        }.flowOn(dispatcher)

    /**
     * `true` while the stored token is not expired.
     */
    val validityFlow: Flow<Boolean> = accessTokenFlow.map { accessTokenOrNull ->
        accessTokenOrNull?.isExpired?.not().orFalse()
    }

    /**
     * Stores the token together with its expiration date, in seconds since the epoch.
     */
    fun saveAccessToken(accessToken: FitbitAccessToken) {
        val expiresIn = accessToken.expiresIn
        // The stored date is absolute: now = 1,000 s and expiresIn = 3,600 gives 4,600.
        val serialized = accessToken.copy(expirationDate = System.currentTimeMillis() / 1000 + expiresIn).let { tk ->
            gson.toJson(tk)
        }

        appSharedPreferences.saveFitbitAccessToken(serialized)
    }
}
