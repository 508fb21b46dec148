/*
 * When invoked, it ignores its argument and reports the held messages to the held collection as
 * updated, with EVENT_MESSAGE_SENT as the source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class HugeGapSentUpdatedNotifier(
    private val collection: BaseMessageCollection,
    private val upsertedToSentMessages: List<BaseMessage>
) : Function1<BaseMessageCollection, Unit> {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertedToSentMessages)
    }
}
