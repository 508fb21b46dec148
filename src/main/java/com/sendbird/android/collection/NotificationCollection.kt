/*
 * Keeps a feed channel's cached messages in step with notification read status, on top of the
 * shared collection logic in BaseMessageCollection. Construction subscribes an internal feed
 * channel handler under a per-instance key. That handler turns per-message status events and
 * last-read timestamps into cache updates, which reach the notification handler through
 * notifyMessagesUpdated. Foreground, network-connected and refresh commands trigger refresh only
 * when the command reports that no WebSocket is in use. unregisterEventHandler removes the
 * subscription using the same key.
 */
package com.sendbird.android.collection

import com.sendbird.android.auth.eventdispatcher.EventDispatcher
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.internal.EnterForegroundCommand
import com.sendbird.android.auth.network.commands.internal.NetworkConnectedCommand
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.ChannelType
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.internal.caching.MessageUpsertResult
import com.sendbird.android.internal.channel.BaseInternalChannelHandler
import com.sendbird.android.internal.channel.ChannelManager
import com.sendbird.android.internal.channel.InternalFeedChannelHandler
import com.sendbird.android.internal.command.RefreshNotificationCollectionCommand
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.message.BaseMessage
import com.sendbird.android.message.NotificationMessageStatus
import com.sendbird.android.params.MessageListParams
import com.sendbird.android.poll.PollVoteEvent

/**
 * **EN:** A message collection for receiving [Messages][com.sendbird.android.message.BaseMessage] in the [FeedChannel].
 *
 * **KO:** FeedChannel 에서 메시지를 받기 위한 [Messages][com.sendbird.android.message.BaseMessage] 컬렉션 class 입니다.
 **/
class NotificationCollection @JvmSynthetic internal constructor(
    context: SendbirdContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    statCollectorManager: StatCollectorManager,
    withEventDispatcher: ((EventDispatcher) -> Unit) -> Unit,
    userId: String,
    channel: FeedChannel,
    params: MessageListParams,
    startingPoint: Long,
    prefetchMessagesOnReconnect: Boolean
) : BaseMessageCollection<FeedChannel>(
    context,
    channelManager,
    statCollectorManager,
    messageManager,
    withEventDispatcher,
    userId,
    channel,
    params,
    startingPoint,
    prefetchMessagesOnReconnect
) {
    /**
     * Built from the identity hash of this instance, so subscribeInternal and unsubscribe use the
     * same key for this collection's handler.
     */
    internal val notificationCollectionGroupChannelHandlerId: String =
        "NOTIFICATION_COLLECTION_GROUP_CHANNEL_HANDLER_ID_" + System.identityHashCode(this)

    /**
     * This block comes after the handler-id property, so the id is already assigned when
     * registerEventHandler reads it. Moving the block above that property would subscribe before
     * the id is set.
     */
    init {
        registerEventHandler()
    }

    /**
     * Returns the [FeedChannel].
     *
     * @return the [FeedChannel]
     */
    val feedChannel: FeedChannel
        get() = _channel

    /**
     * The getter returns null if the stored base handler is not a NotificationCollectionHandler.
     * Setting null is always accepted, but a non-null value after disposal is dropped with a
     * warning.
     */
    var notificationCollectionHandler: NotificationCollectionHandler?
        get() = _baseChannelMessageCollectionHandler as? NotificationCollectionHandler
        set(value) {
            if (value != null && isDisposed) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
            } else {
                _baseChannelMessageCollectionHandler = value
            }
        }

    /**
     * The base class handles the command first. For example, an EnterForegroundCommand with
     * isUsingWebSocket false then calls refresh, while one with true causes no refresh here.
     */
    override fun handleCommand(command: Command) {
        super.handleCommand(command)
        when (command) {
            is EnterForegroundCommand -> if (!command.isUsingWebSocket) refresh()
            is NetworkConnectedCommand -> if (!command.isUsingWebSocket) refresh()
            is RefreshNotificationCollectionCommand -> if (!command.isUsingWebSocket) refresh()
        }
    }

    /**
     * Called from handleCommand. It only delegates to checkChanges from the base collection.
     */
    @JvmSynthetic
    internal fun refresh() {
        checkChanges()
    }

    // -------------------- checking notification channel read status --------------------
    private fun updateAllNotificationMessageStatus(messages: List<BaseMessage>) {
        // Only messages for which updateIfExist returns true are reported. For example, if 3
        // messages arrive and 1 is cached, one update is sent. An empty list sends nothing.
        Logger.d(">> updateAllNotificationMessageStatus()")
        val updatedMessages = mutableListOf<BaseMessage>()
        messages.forEach { message ->
            if (cachedMessages.updateIfExist(message)) {
                updatedMessages.add(message)
            }
        }
        if (updatedMessages.isNotEmpty()) {
            notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, updatedMessages)
        }
    }

    // Marks cached messages created before the given timestamp as read.
    private fun updateAllNotificationMessageStatusBefore(timestamp: Long) {
        Logger.d(">> updateAllNotificationMessageStatusBefore(ts=$timestamp)")
        // takeWhile stops at the first message whose createdAt is not below the timestamp. With
        // createdAt 10, 20, 30 and timestamp 25, only 10 and 20 are taken. A later message is
        // never reached once a newer one precedes it in iteration order.
        val targetMessages = cachedMessages.takeWhile { it.createdAt < timestamp }
        // Messages already READ are skipped. The status is set on the result of BaseMessage.clone,
        // and a null clone is dropped by mapNotNull.
        val messagesToUpdate = targetMessages.mapNotNull { message ->
            if (message.notificationMessageStatus != NotificationMessageStatus.READ) {
                BaseMessage.clone(message)?.apply {
                    notificationMessageStatus = NotificationMessageStatus.READ
                }
            } else null
        }
        // The cache is updated before the notification, and nothing happens if every target was
        // already READ.
        if (messagesToUpdate.isNotEmpty()) {
            cachedMessages.updateAllIfExist(messagesToUpdate)
            notifyMessagesUpdated(CollectionEventSource.EVENT_NOTIFICATION_MESSAGE_STATUS_UPDATED, messagesToUpdate)
        }
    }

    /**
     * Registers handlers for event delegation.
     */
    override fun registerEventHandler() {
        super.registerEventHandler()
        channelManager.subscribeInternal(
            notificationCollectionGroupChannelHandlerId,
            object : InternalFeedChannelHandler(
                object : BaseInternalChannelHandler {
                    // Of the base callbacks, only onMessageOffsetTimestampChanged does work; the
                    // others are empty.
                    override fun onCSATSubmitted(channel: BaseChannel) {
                    }

                    override fun onConversationHandedOff(channel: BaseChannel) {
                    }

                    override fun onFeedbackUpdated(message: BaseMessage) {
                    }

                    override fun onLocalMessageCancelled(canceledMessage: BaseMessage) {
                    }

                    override fun onLocalMessageUpserted(upsertResult: MessageUpsertResult) {
                    }

                    override fun onMessageOffsetTimestampChanged(channel: BaseChannel) {
                        handleMessageOffsetTimestampChanged(channel)
                    }

                    override fun onMessageUpdateAckReceived(channel: BaseChannel, message: BaseMessage) {
                    }

                    override fun onPollVoteAckReceived(channel: GroupChannel, event: PollVoteEvent) {
                    }
                }
            ) {
                override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
                    // [Not implemented]
                }

                override fun onNotificationMessageStatusUpdated(channel: BaseChannel, messages: List<BaseMessage>) {
                    // Events for other channels are ignored by comparing the channel URL with this
                    // collection's channel.
                    if (isCurrentChannel(channel.url)) updateAllNotificationMessageStatus(messages)
                }

                override fun onMyLastReadUpdated(channel: BaseChannel, timestamp: Long) {
                    // The timestamp is used as an exclusive upper bound on createdAt when marking
                    // messages read.
                    if (isCurrentChannel(channel.url)) updateAllNotificationMessageStatusBefore(timestamp)
                }
            }
        )
    }

    override fun unregisterEventHandler() {
        super.unregisterEventHandler()
        Logger.dev("unregister")
        // Uses the same id that registerEventHandler subscribed with, after the base class removes
        // its own handlers.
        channelManager.unsubscribe(true, notificationCollectionGroupChannelHandlerId)
    }

    @Throws(SendbirdException::class)
    override fun refreshChannelByApiBlocking(showLatestMessage: Boolean): FeedChannel {
        // Fetches the channel by this collection's URL with type FEED and casts the result to
        // FeedChannel.
        return channelManager.getChannelBlocking(
            ChannelType.FEED,
            true,
            feedChannel.url,
            false
        ) as FeedChannel
    }
}
