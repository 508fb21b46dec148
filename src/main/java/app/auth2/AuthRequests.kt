package app.auth2

import okhttp3.Request

/**
 * Sets the Authorization header to any request
 *
 * @param authToken The token placed after the token type in the Authorization header.
 * @param tokenType The token type placed before the token in the Authorization header.
 */
fun Request.withAuthorization(authToken: String, tokenType: String) = this.newBuilder().apply {
    // header() replaces any existing Authorization value, and the original Request is left
    // unchanged.
    header("Authorization", "$tokenType $authToken")
}.build()
