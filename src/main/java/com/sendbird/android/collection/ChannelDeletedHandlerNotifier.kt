/*
 * Delivers a channel-deleted event to a collection handler, wrapping the stored source and detail
 * in a context that matches the handler's kind.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler
import com.sendbird.android.handler.MessageCollectionHandler
import com.sendbird.android.handler.NotificationCollectionHandler

internal class ChannelDeletedHandlerNotifier(
    private val collectionEventSource: CollectionEventSource,
    private val eventDetail: EventDetail,
    private val channelUrl: String
) : Function1<BaseMessageCollectionHandler, Unit> {
    override fun invoke(it: BaseMessageCollectionHandler) {
        // Message-collection handlers get a GroupChannelContext and notification handlers a
        // FeedChannelContext. Any other handler type receives nothing.
        if (it is MessageCollectionHandler) {
            it.onChannelDeleted(GroupChannelContext(collectionEventSource, eventDetail), channelUrl)
        } else if (it is NotificationCollectionHandler) {
            it.onChannelDeleted(FeedChannelContext(collectionEventSource, eventDetail), channelUrl)
        }
    }
}
