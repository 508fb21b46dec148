/*
 * Builds a DELETE request that removes one friend from the current user, with both user ids
 * URL-encoded into the path template.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class DeleteFriendRequest(
    friendUserId: String,
    override val currentUserId: String?,
) : DeleteRequest {
    override val url = AuthApi.USERS_USERID_FRIENDS_USERID.publicUrl().format(
        currentUserId?.urlEncodeUtf8(),
        friendUserId.urlEncodeUtf8(),
    )
}
