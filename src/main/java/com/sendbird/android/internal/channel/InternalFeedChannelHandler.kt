/*
 * Adapts the public feed-channel handler to the internal handler interface by passing each
 * internal callback on to an optional wrapped handler. Every forwarded call uses a safe call, so
 * when no wrapped handler is given these callbacks do nothing. Two callbacks are not forwarded at
 * all and start as empty open methods for subclasses to fill in.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.FeedChannelHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.poll.PollVoteEvent

internal abstract class InternalFeedChannelHandler(
    private val internalChannelHandler: BaseInternalChannelHandler?
) : FeedChannelHandler(), BaseInternalChannelHandler {

    override fun onCSATSubmitted(channel: BaseChannel) {
        internalChannelHandler?.onCSATSubmitted(channel)
    }

    override fun onConversationHandedOff(channel: BaseChannel) {
        internalChannelHandler?.onConversationHandedOff(channel)
    }

    override fun onFeedbackUpdated(message: BaseMessage) {
        internalChannelHandler?.onFeedbackUpdated(message)
    }

    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
        internalChannelHandler?.onLocalMessageCancelled(canceledMessage)
    }

    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
        internalChannelHandler?.onLocalMessageUpserted(upsertResult)
    }

    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
        internalChannelHandler?.onMessageOffsetTimestampChanged(channel)
    }

    override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
        internalChannelHandler?.onMessageUpdateAckReceived(channel, message)
    }

    /**
     * This is not forwarded to the wrapped handler, so only a subclass override reacts to
     * last-read changes; the same holds for the notification status callback below.
     */
    open fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {}

    open fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {}

    override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
        internalChannelHandler?.onPollVoteAckReceived(channel, event)
    }
}
