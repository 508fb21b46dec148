/*
 * Builds a PUT request that sets whether the current user can be found through friend discovery,
 * sending the flag in a JSON body.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class UpdateAllowFriendDiscoveryRequest(
    val allow: Boolean,
    override val currentUserId: String?,
) : PutRequest {
    override val url = AuthApi.USERS_USERID_ALLOW_FRIEND_DISCOVERY.publicUrl().format(
        currentUserId?.urlEncodeUtf8(),
    )

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("allow_friend_discovery", allow)
        }.toRequestBody()
}
