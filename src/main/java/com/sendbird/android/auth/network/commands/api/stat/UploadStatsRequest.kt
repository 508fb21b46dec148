/*
 * Builds a POST that uploads a batch of stat log entries for one device, and marks the request as
 * not needing a current user.
 */
package com.sendbird.android.auth.network.commands.api.stat

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal open class UploadStatsRequest(private val deviceId: String,
                                       internal val stats: Collection<JsonObject>)
    : PostRequest {
    override val url: String
        get() = AuthApi.SDK_STATISTICS.url(true)
    override val isCurrentUserRequired: Boolean
        get() = false

    /**
     * This is rebuilt on every access as a JSON object holding device_id and the stats as a
     * log_entries array, so later changes to a mutable stats collection show up in the body.
     */
    override val requestBody: RequestBody
        get() {
            val body = JsonObject()
            body.addProperty("device_id", deviceId)
            body.add("log_entries", stats.toJsonArray())
            return body.toRequestBody()
        }
}
