/*
 * Builds the POST call that pins a message, choosing the open channel or group channel pin path by
 * the flag, which defaults to group channel.
 */
package com.sendbird.android.internal.network.commands.api.message

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import okhttp3.RequestBody

internal class PinMessageRequest(channelUrl: String, messageId: Long, isOpenChannel: Boolean = false) : PostRequest {
    override val url: String = ((if (isOpenChannel) ChatApi.OPENCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN else ChatApi.GROUPCHANNELS_CHANNELURL_MESSAGES_MESSAGEID_PIN).publicUrl()
        .format(channelUrl.urlEncodeUtf8(), messageId))

    /**
     * All ids travel in the path, so the body is just an empty JSON object, rebuilt on each read.
     */
    override val requestBody: RequestBody get() = JsonObject().toRequestBody()

    override val isCurrentUserRequired: Boolean = false
}
