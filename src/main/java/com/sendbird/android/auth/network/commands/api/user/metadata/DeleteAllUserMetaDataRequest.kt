/*
 * Builds a DELETE command on the same metadata path used for creation, with no key segment; the
 * user id is URL-encoded and no current user is required.
 */
package com.sendbird.android.auth.network.commands.api.user.metadata

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class DeleteAllUserMetaDataRequest(
    userId: String
) : DeleteRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_METADATA.publicUrl(), userId.urlEncodeUtf8())

    override val isCurrentUserRequired: Boolean = false
}
