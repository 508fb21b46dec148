/*
 * Holds only the token string from a successful refresh.
 */
package app.auth.refresh

data class RefreshTokenResult(
    val token: String,
)
