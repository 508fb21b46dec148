/*
 * Builds a PUT to the push preference endpoint that sets the push trigger option, passed through
 * as a plain string.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class SetPushTriggerOptionRequest(
    val pushTriggerOption: String,
    override val currentUserId: String?
) : PutRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_PUSHPREFERENCE.publicUrl(), currentUserId?.urlEncodeUtf8())
    /**
     * Each read builds a fresh body that holds only push_trigger_option, and the string is not
     * checked against any set of allowed values here.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("push_trigger_option", pushTriggerOption)
        }.toRequestBody()
}
