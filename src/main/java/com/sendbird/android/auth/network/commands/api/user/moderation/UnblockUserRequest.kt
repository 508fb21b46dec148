/*
 * Describes a DELETE that lifts a block. Both ids go in the path, and no request body is sent.
 */
package com.sendbird.android.auth.network.commands.api.user.moderation

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class UnblockUserRequest(
    unblockingUserId: String,
    override val currentUserId: String?
) : DeleteRequest {
    /**
     * Both ids are URL-encoded and filled in order, with the current user first and then the
     * unblocked user.
     */
    override val url: String =
        String.format(
            AuthApi.USERS_USERID_BLOCK_TARGETID.publicUrl(),
            currentUserId?.urlEncodeUtf8(),
            unblockingUserId.urlEncodeUtf8()
        )
    override val isCurrentUserRequired: Boolean = false
}
