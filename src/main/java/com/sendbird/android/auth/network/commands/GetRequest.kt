package com.sendbird.android.auth.network.commands

internal interface GetRequest : ApiRequest {
    /**
     * The query parameter of the request.
     */
    val params: Map<String, String>?
        get() = null

    /**
     * queryUrl encodes each collection into a single value. If a key is also in params, this value
     * wins.
     */
    val paramsWithListValue: Map<String, Collection<String>>
        get() = emptyMap()
}
