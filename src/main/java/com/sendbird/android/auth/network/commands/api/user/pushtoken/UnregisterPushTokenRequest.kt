/*
 * Builds a DELETE for one push token of the current user; the type goes into the path as given,
 * while the user id and token each pass through urlEncodeUtf8 first.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class UnregisterPushTokenRequest(
    val type: String,
    val token: String,
    override val currentUserId: String?
) : DeleteRequest {
    override val url = String.format(
        AuthApi.USERS_USERID_PUSH_UNREGISTER.publicUrl(),
        currentUserId?.urlEncodeUtf8(),
        type,
        token.urlEncodeUtf8()
    )
}
