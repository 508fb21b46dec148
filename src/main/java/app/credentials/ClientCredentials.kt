package app.credentials

/** An OAuth client's id and secret, as AuthorizationConfiguration makes them for Fitbit's token calls. */
data class ClientCredentials(val clientId: String, val clientSecret: String)
