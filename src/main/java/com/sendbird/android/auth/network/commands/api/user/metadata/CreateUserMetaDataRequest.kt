/*
 * Builds the POST command that creates a user's metadata: the URL-encoded user id is fixed into
 * the path at construction, and the body nests the map under "metadata".
 */
package com.sendbird.android.auth.network.commands.api.user.metadata

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

import okhttp3.RequestBody

internal class CreateUserMetaDataRequest(
    userId: String,
    val metaDataMap: Map<String, String>,
) : PostRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_METADATA.publicUrl(), userId.urlEncodeUtf8())

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            add("metadata", metaDataMap.toJsonObject())
        }.toRequestBody()

    /**
     * False, so this command does not demand a current user; the target is the userId argument.
     */
    override val isCurrentUserRequired: Boolean = false
}
