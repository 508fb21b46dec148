package fitbit.extensions

import okhttp3.Request

/** This request with its Authorization header set to "[tokenType] [accessToken]". */
fun Request.addAuth(accessToken: String, tokenType: String): Request =
    newBuilder().header("Authorization", "$tokenType $accessToken").build()
