/*
 * Builds the PUT command that updates a user's metadata map, with the user id URL-encoded into the
 * path once, at construction; no current user is required.
 */
package com.sendbird.android.auth.network.commands.api.user.metadata

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

import okhttp3.RequestBody

internal class UpdateUserMetaDataRequest(
    userId: String,
    val metaDataMap: Map<String, String>,
    val upsert: Boolean
) : PutRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_METADATA.publicUrl(), userId.urlEncodeUtf8())

    /**
     * Rebuilt on every read from the current map and flag.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            add("metadata", metaDataMap.toJsonObject())
            // Sent next to the metadata object, so a body reads
            // {"metadata":{"k":"v"},"upsert":true}.
            addProperty("upsert", upsert)
        }.toRequestBody()

    override val isCurrentUserRequired: Boolean = false
}
