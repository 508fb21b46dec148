package com.sendbird.android.auth.network.commands

import okhttp3.RequestBody

/**
 * Interface to retrieve query request parameters for making server API request.
 *
 */
internal interface DeleteRequest : ApiRequest {
    /**
     * The query parameter of the request.
     */
    val params: Map<String, String>?
        get() = null

    /**
     * The body of the request.
     */
    val requestBody: RequestBody?
        get() = null

    /**
     * queryUrl encodes each collection into a single value. If a key is also in params, this value
     * wins.
     */
    val paramsWithListValue: Map<String, Collection<String>>
        get() = emptyMap()
}
