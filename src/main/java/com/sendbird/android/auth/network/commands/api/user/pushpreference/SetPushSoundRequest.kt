/*
 * Builds a PUT to the same push preference endpoint that sets only the push sound and leaves other
 * preference fields out of the body.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class SetPushSoundRequest(
    val sound: String,
    override val currentUserId: String?
) : PutRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_PUSHPREFERENCE.publicUrl(), currentUserId?.urlEncodeUtf8())
    /**
     * Each read creates a new body that holds the single push_sound field.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("push_sound", sound)
        }.toRequestBody()
}
