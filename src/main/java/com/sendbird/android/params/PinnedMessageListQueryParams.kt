/*
 * Holds the channel type and URL that a pinned-message list query needs, plus an optional limit,
 * payload settings and poll-detail flag, each null until set.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType
import com.sendbird.android.params.common.MessagePayloadParams

public class PinnedMessageListQueryParams(
    public var channelType: ChannelType,
    public var channelUrl: String,
) {
    public var limit: Int? = null
    public var messagePayloadParams: MessagePayloadParams? = null
    public var includePollDetails: Boolean? = null

    public fun copy(
        channelType: ChannelType = this.channelType,
        channelUrl: String = this.channelUrl,
        limit: Int? = this.limit,
        messagePayloadParams: MessagePayloadParams? = this.messagePayloadParams,
        includePollDetails: Boolean? = this.includePollDetails
    ): PinnedMessageListQueryParams {
        return PinnedMessageListQueryParams(channelType, channelUrl).also {
            it.limit = limit
            // Copies the payload settings so that later edits to one object's MessagePayloadParams
            // don't show up in the other's.
            it.messagePayloadParams = messagePayloadParams?.copy()
            it.includePollDetails = includePollDetails
        }
    }
}
