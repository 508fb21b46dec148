/*
 * Adds headers to an OkHttp Request by rebuilding it; withAuthorization replaces any Authorization
 * value, while withHeader appends.
 */
package app.http

import okhttp3.Request

fun Request.withAuthorization(authToken: String): Request = newBuilder().run {
    header("Authorization", authToken)
    build()
}

fun Request.withHeader(name: String, value: String): Request = newBuilder().run {
    headers(
        this@withHeader.headers.newBuilder().run {
            add(name, value)
            build()
        }
    )
    build()
}
