/*
 * Builds a GET for the current user's push tokens of a given type, with the token, when present,
 * as a parameter.
 */
package com.sendbird.android.auth.network.commands.api.user.pushtoken

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

internal class GetMyPushTokensRequest(
    val token: String?,
    val type: String,
    override val currentUserId: String?
) : GetRequest {
    override val url = String.format(
        AuthApi.USERS_USERID_PUSH_TOKENTYPE_DEVICETOKENS.publicUrl(),
        currentUserId?.urlEncodeUtf8(),
        type
    )
    /**
     * A fresh map on each read; putIfNonNull skips a null token, leaving the map empty.
     */
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            putIfNonNull("token", token)
        }
}
