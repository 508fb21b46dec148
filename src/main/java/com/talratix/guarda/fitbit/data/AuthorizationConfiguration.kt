/*
 * Holds the settings for one authorization: a random state string, the three requested scopes, and
 * client credentials that createRequest reads from MemberPreferences on each call.
 */
package com.talratix.guarda.fitbit.data

import app.credentials.ClientCredentials
import app.preferences2.MemberPreferences
import com.talratix.guarda.fitbit.Scope
import java.security.SecureRandom
import kotlin.random.asKotlinRandom

class AuthorizationConfiguration(
    val config: MemberPreferences
) {
    enum class ExpiresIn(val seconds: Int) {
        /**
         * Each value is in seconds: one day is 24 × 3600 = 86400, a week is 7 days, a month is 30
         * days, and a year is 365 days.
         */
        DAY(86400), WEEK(604800), MONTH(2592000), YEAR(31536000);
    }

    /**
     * The upper bound of nextInt is exclusive, so state is a five-digit string from 10000 to
     * 99998, fixed for the life of this instance.
     */
    val state = SecureRandom().asKotlinRandom().nextInt(10000, 99999).toString()
    val scopes = ArrayList<Scope>(3).apply {
        arrayOf(
            Scope.SLEEP,
            Scope.HEART_RATE,
            Scope.ACTIVITY
        ).forEach {
            add(it)
        }
    }

    fun createRequest(): ClientCredentials =
            ClientCredentials(
                    clientId = config.fitbitClientId,
                    clientSecret = config.fitbitClientSecret
            )
}
