/*
 * Builds a POST to the current user's friends endpoint whose JSON body lists the user IDs to add.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class AddFriendsRequest(
        val userIds: List<String>,
        override val currentUserId: String?
) : PostRequest {
    /**
     * The URL is set at construction from the encoded current user ID, so changing it later needs
     * a new request.
     */
    override val url = String.format(AuthApi.USERS_USERID_FRIENDS.publicUrl(), currentUserId?.urlEncodeUtf8())
    override val requestBody: RequestBody
        get() {
            // The body is recreated on each access, with user_ids holding the given list as a JSON
            // array.
            val body = JsonObject()
            body.add("user_ids", userIds.toJsonArray())
            return body.toRequestBody()
        }
}
