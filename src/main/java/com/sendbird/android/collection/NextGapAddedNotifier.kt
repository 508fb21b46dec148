/*
 * When invoked, it ignores its argument and reports the held messages to the held collection as
 * added, with MESSAGE_FILL as the source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class NextGapAddedNotifier(
    private val collection: BaseMessageCollection,
    private val localExcludedMessages: List<BaseMessage>
) : Function1<BaseMessageCollection, Unit> {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(CollectionEventSource.MESSAGE_FILL, localExcludedMessages)
    }
}
