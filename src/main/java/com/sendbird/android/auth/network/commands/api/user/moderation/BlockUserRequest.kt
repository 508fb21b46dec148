/*
 * Describes a POST that makes the current user block another user. The URL path holds the current
 * user's encoded id, and the blocked user's id goes in the JSON body, not the path.
 */
package com.sendbird.android.auth.network.commands.api.user.moderation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class BlockUserRequest(
    private val blockingUserId: String,
    override val currentUserId: String?
) : PostRequest {
    override val url: String = String.format(AuthApi.USERS_USERID_BLOCK.publicUrl(), currentUserId?.urlEncodeUtf8())
    override val isCurrentUserRequired: Boolean = false
    /**
     * This is a getter, so each read builds a fresh JSON body from blockingUserId.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("target_id", blockingUserId)
        }.toRequestBody()
}
