/*
 * Builds a DELETE request that removes several friends of the current user at once; the ids go in
 * a list-valued parameter, not in the path.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class DeleteFriendsRequest(
    val userIds: List<String>,
    override val currentUserId: String?,
) : DeleteRequest {
    override val url = AuthApi.USERS_USERID_FRIENDS.publicUrl().format(
        currentUserId?.urlEncodeUtf8(),
    )

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = mutableMapOf<String, Collection<String>>().apply {
            // The whole list goes under user_ids, in the order the caller passed it.
            put("user_ids", userIds)
        }
}
