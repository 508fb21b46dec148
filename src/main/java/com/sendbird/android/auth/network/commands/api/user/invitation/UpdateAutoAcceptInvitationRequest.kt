/*
 * Builds the PUT command that sets a user's channel-invitation auto-accept flag, with the user id
 * URL-encoded into the endpoint path once, at construction.
 */
package com.sendbird.android.auth.network.commands.api.user.invitation

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi

import okhttp3.RequestBody

internal class UpdateAutoAcceptInvitationRequest(
    val autoAccept: Boolean,
    override val currentUserId: String?,
) : PutRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_CHANNELINVITATIONPREFERENCE.publicUrl(), currentUserId?.urlEncodeUtf8())

    /**
     * A getter, so each read builds a fresh JSON body such as {"auto_accept":true} from the
     * current flag.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("auto_accept", autoAccept)
        }.toRequestBody()
}
