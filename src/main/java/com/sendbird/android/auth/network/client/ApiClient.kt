/*
 * HTTP client contract: sends an `ApiRequest` with an optional session key and returns the JSON
 * response. It can cancel one request by id or all of them, and can evict pooled connections.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonObject
import com.sendbird.android.auth.network.commands.ApiRequest

internal interface ApiClient {
    var baseUrl: String

    fun send(request: ApiRequest, sessionKey: String?): JsonObject

    @Throws(InterruptedException::class)
    fun cancelRequest(requestId: String): Boolean

    fun cancelAllRequests()

    fun evictAllConnections()
}
