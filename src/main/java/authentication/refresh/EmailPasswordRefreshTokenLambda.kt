/*
 * Requests a token refresh for the stored email through holder.api, which must be a
 * RefreshTokenApi, otherwise the cast throws.
 */
package authentication.refresh

import app.academy.watchedtime.ServiceEndpoints
import app.auth.refresh.RefreshTokenApi

class EmailPasswordRefreshTokenLambda(
    private val holder: ServiceEndpoints,
    private val email: String,
) {
    suspend operator fun invoke(): Any? = (holder.api as RefreshTokenApi).refreshToken(email, "true")
}
