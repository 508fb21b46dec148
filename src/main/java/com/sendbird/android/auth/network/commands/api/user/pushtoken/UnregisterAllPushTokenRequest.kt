/*
 * Builds a DELETE on the current user's whole push path, filled only with the user id passed
 * through urlEncodeUtf8; it sets no body or parameters.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class UnregisterAllPushTokenRequest(
    override val currentUserId: String?
) : DeleteRequest {
    override val url = String.format(
        AuthApi.USERS_USERID_PUSH.publicUrl(),
        currentUserId?.urlEncodeUtf8()
    )
}
