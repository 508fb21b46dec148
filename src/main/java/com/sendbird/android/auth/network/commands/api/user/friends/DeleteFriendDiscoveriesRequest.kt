/*
 * Builds a DELETE on the current user's friend discoveries endpoint and names the keys to remove
 * in a list-valued parameter.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class DeleteFriendDiscoveriesRequest(
        val discoveryKeys: List<String>,
        override val currentUserId: String?
) : DeleteRequest {
    override val url = String.format(AuthApi.USERS_USERID_FRIENDDISCOVERIES.publicUrl(), currentUserId?.urlEncodeUtf8())
    /**
     * This returns a fresh map on each access with every key under the single name
     * friend_discovery_keys; the list is stored by reference, not copied.
     */
    override val paramsWithListValue: Map<String, Collection<String>>
        get() {
            val params = mutableMapOf<String, Collection<String>>()
            params["friend_discovery_keys"] = discoveryKeys
            return params
        }
}
