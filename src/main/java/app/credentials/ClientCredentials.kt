package app.credentials

/**
 * An OAuth client's id and secret, as AuthorizationConfiguration makes them for Fitbit's sign-in and token calls, with
 * the redirect the sign-in returns to (the one the token request sends).
 */
data class ClientCredentials(
    val clientId: String,
    val clientSecret: String,
    val redirectUri: String = "member-app://fitbit_integration",
)
