/*
 * Delivers a channel-updated event to a collection handler, passing the stored channel only when
 * its type matches the handler. Group channels go to message-collection handlers and feed channels
 * go to notification handlers.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.BaseChannel
import com.sendbird.android.channel.FeedChannel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelUpdatedHandlerNotifier(
    private val channel: BaseChannel,
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail
) : Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        if (it is MessageCollectionHandler) {
            // A mismatched pair, such as a feed channel with a message-collection handler, is
            // skipped without any callback, as is any other handler type.
            if (channel is GroupChannel) {
                it.onChannelUpdated(GroupChannelContext(collectionEventSource, eventDetail), channel)
            }
        } else if (it is NotificationCollectionHandler) {
            if (channel is FeedChannel) {
                it.onChannelUpdated(FeedChannelContext(collectionEventSource, eventDetail), channel)
            }
        }
    }
}
