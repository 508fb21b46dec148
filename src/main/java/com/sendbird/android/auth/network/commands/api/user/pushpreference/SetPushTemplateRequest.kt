/*
 * Builds a PUT to the push template endpoint, which is separate from the push preference endpoint,
 * to choose a template by name.
 */
package com.sendbird.android.auth.network.commands.api.user.pushpreference

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class SetPushTemplateRequest(
    val template: String,
    override val currentUserId: String?
) : PutRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_PUSH_TEMPLATE.publicUrl(), currentUserId?.urlEncodeUtf8())
    /**
     * The template string is sent under the name key, and a new body is built on each read.
     */
    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("name", template)
        }.toRequestBody()
}
