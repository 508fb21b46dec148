/*
 * Sends an AI agent's messenger settings as a POST whose path holds the URL-encoded aiAgentId. The
 * JSON body is rebuilt from MessengerSettingsParams each time requestBody is read. Unlike the
 * other requests here, it turns off the session key requirement as well as the current-user one.
 */
package com.sendbird.android.internal.network.commands.api.aiagent

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.addIfNonNull
import com.sendbird.android.auth.internal.utils.toJsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.MessengerSettingsParams
import okhttp3.RequestBody

internal class PostMessengerSettingsRequest(
    private val settingsParams: MessengerSettingsParams
) : PostRequest {
    override val isCurrentUserRequired: Boolean = false
    override val isSessionKeyRequired: Boolean = false

    /**
     * Encoding stops characters in the id that are special in URLs from breaking the path when it
     * is formatted into the template.
     */
    override val url: String = ChatApi.AI_AGENT_MESSENGER_SETTINGS.publicUrl().format(settingsParams.aiAgentId.urlEncodeUtf8())

    override val requestBody: RequestBody
        get() {
            return JsonObject().apply {
                addIfNonNull("user_id", settingsParams.userId)
                // Language is the only field added without a null guard, and the context is sent
                // as a nested JSON object.
                addProperty("language", settingsParams.language)
                addIfNonNull("country", settingsParams.country)
                addIfNonNull("context", settingsParams.context?.toJsonObject())
                addIfNonNull("known_active_channel_url", settingsParams.knownActiveChannelUrl)
            }.toRequestBody()
        }
}
