/*
 * Describes the GET call that fetches the pinned messages of a channel. The channel type picks the
 * path once, at construction. The paging, payload and poll settings are added to the query only
 * when they are supplied.
 */
package com.sendbird.android.internal.network.commands.api.query.message

import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.common.MessagePayloadParams
import com.sendbird.android.params.common.put

internal class GetPinnedMessageListRequest(
    channelType: ChannelType,
    private val channelUrl: String,
    private val token: String,
    private val limit: Int?,
    private val messagePayloadParams: MessagePayloadParams?,
    private val includePollDetails: Boolean?,
) : GetRequest {
    /**
     * Only ChannelType.OPEN selects the open channel path. Every other channel type uses the group
     * channel path.
     */
    override val url: String = if (channelType == ChannelType.OPEN) {
        String.format(ChatApi.OPENCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), channelUrl.urlEncodeUtf8())
    } else {
        String.format(ChatApi.GROUPCHANNELS_CHANNELURL_PINNED_MESSAGES.publicUrl(), channelUrl.urlEncodeUtf8())
    }

    override val isCurrentUserRequired: Boolean
        get() = false

    override val params: MutableMap<String, String> get() {
        val params = LinkedHashMap<String, String>()
        // An empty token is left out of the query instead of being sent as an empty value.
        if (token.isNotEmpty()) {
            params["token"] = token
        }
        // A null limit is passed to putIfNonNull as null, because the safe call skips toString.
        params.putIfNonNull("limit", limit?.toString())
        messagePayloadParams?.let { params.put(it) }
        // A null includePollDetails adds no parameter. A non-null value is sent as "true" or
        // "false".
        includePollDetails?.let { params["include_poll_details"] = it.toString() }
        return params
    }
}
