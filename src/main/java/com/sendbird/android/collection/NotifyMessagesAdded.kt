/*
 * Delivers added messages to a collection handler as a reusable function object, choosing the
 * callback by handler type. A MessageCollectionHandler receives a MessageContext built from the
 * source and the first message's sending status, with the channel as a GroupChannel; a
 * NotificationCollectionHandler receives a NotificationContext, with the channel as a FeedChannel.
 * A channel of the wrong type, or any other handler, gets nothing.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler
import com.sendbird.android.message.BaseMessage

internal class NotifyMessagesAdded(
    private val channel: BaseChannel,
    private val source: CollectionEventSource,
    private val messages: List<BaseMessage>,
) : (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(handler: BaseMessageCollectionHandler) {
        when (handler) {
            is MessageCollectionHandler -> {
                val groupChannel = channel as? GroupChannel ?: return
                // messages[0] throws on an empty list, and the first message's status stands for
                // the whole batch.
                handler.onMessagesAdded(
                    MessageContext(source, messages[0].sendingStatus),
                    groupChannel,
                    messages,
                )
            }
            is NotificationCollectionHandler -> {
                val feedChannel = channel as? FeedChannel ?: return
                handler.onMessagesAdded(
                    NotificationContext(source),
                    feedChannel,
                    messages,
                )
            }
            else -> { /* no-op */ }
        }
    }
}
