/*
 * Builds a DELETE command for one user metadata key: the user id and key are URL-encoded and
 * placed into the path in that order, and no current user is required.
 */
package com.sendbird.android.auth.network.commands.api.user.metadata

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class DeleteUserMetaDataRequest(
    userId: String,
    key: String
) : DeleteRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_METADATA_KEY.publicUrl(), userId.urlEncodeUtf8(), key.urlEncodeUtf8())

    override val isCurrentUserRequired: Boolean = false
}
