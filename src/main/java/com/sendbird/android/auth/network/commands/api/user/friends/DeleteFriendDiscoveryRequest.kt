/*
 * Builds a DELETE for one friend discovery, placing both the encoded current user ID and the
 * encoded key in the path.
 */
package com.sendbird.android.auth.network.commands.api.user.friends

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class DeleteFriendDiscoveryRequest(
        discoveryKey: String,
        override val currentUserId: String?
) : DeleteRequest {
    /**
     * The argument order must match the template: the user ID goes first, then the discovery key.
     */
    override val url = String.format(
            AuthApi.USERS_USERID_FRIENDDISCOVERIES_DISCOVERYKEY.publicUrl(),
            currentUserId?.urlEncodeUtf8(),
            discoveryKey.urlEncodeUtf8()
    )
}
