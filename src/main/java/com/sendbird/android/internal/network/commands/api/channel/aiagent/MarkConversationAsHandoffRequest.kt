/*
 * Posts an empty JSON body to the handoff endpoint of one channel, with its URL-encoded channelUrl
 * formatted into the path when the request is created.
 */
package com.sendbird.android.internal.network.commands.api.channel.aiagent

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import okhttp3.RequestBody

internal class MarkConversationAsHandoffRequest(channelUrl: String) : PostRequest {
    override val isCurrentUserRequired: Boolean = false

    override val url: String = ChatApi.AI_AGENT_MARK_CONVERSATION_AS_HANDOFF.publicUrl().format(channelUrl.urlEncodeUtf8())

    /**
     * A new empty object is serialized on each read.
     */
    override val requestBody: RequestBody get() = JsonObject().toRequestBody()
}
