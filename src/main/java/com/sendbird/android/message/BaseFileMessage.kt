/*
 * Sealed base type for file messages that adds no state of its own. Each of its three constructors
 * passes its arguments unchanged to BaseMessage, and every subclass must supply an internal copy.
 */
package com.sendbird.android.message

import com.google.gson.JsonObject
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.user.Sender

public sealed class BaseFileMessage : BaseMessage {
    /**
     * Builds the message from a JSON object; all parsing is left to BaseMessage.
     */
    constructor(context: SendbirdContext, channelManager: ChannelManager, obj: JsonObject) : super(context, channelManager, obj)
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender,
        sendingStatus: SendingStatus
    ) : super(context, channelManager, channel, requestId, createdAt, sender, sendingStatus)

    /**
     * Same as the previous constructor, but also forwards originalMessage to BaseMessage.
     */
    constructor(
        context: SendbirdContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        createdAt: Long,
        sender: Sender,
        sendingStatus: SendingStatus,
        originalMessage: BaseMessage
    ) : super(context, channelManager, channel, requestId, createdAt, sender, sendingStatus, originalMessage)

    /**
     * Each subclass must implement this; its return type is narrowed to BaseFileMessage.
     */
    internal abstract fun copy(): BaseFileMessage
}
