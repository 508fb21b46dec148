/*
 * Builds a PUT request that uploads the current user's friend discovery entries: each map entry
 * becomes one JSON object in a friend_discoveries array in the body.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toJsonArray
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class UploadFriendDiscoveriesRequest(
    val discoveries: Map<String, String>,
    override val currentUserId: String?,
) : PutRequest {
    override val url = AuthApi.USERS_USERID_FRIENDDISCOVERIES.publicUrl().format(
        currentUserId?.urlEncodeUtf8(),
    )

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            // Map keys are unique, so each discovery key appears in at most one array element.
            add("friend_discoveries", discoveries.map { it.toJsonObject() }.toJsonArray())
        }.toRequestBody()
}

/**
 * The entry key becomes the discovery key and the value becomes the name: the entry k1 to Ann
 * becomes {"friend_discovery_key":"k1","friend_name":"Ann"}.
 */
private fun Map.Entry<String, String>.toJsonObject() = JsonObject().apply {
    addProperty("friend_discovery_key", key)
    addProperty("friend_name", value)
}
