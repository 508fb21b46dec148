/*
 * Ignores its argument and reports the single held child message to the held collection as added,
 * with LOCAL_MESSAGE_PENDING_CREATED as the source.
 */
package com.sendbird.android.collection

import com.sendbird.android.message.BaseMessage

internal class ParentMessageAppliedNotifier(
    private val collection: BaseMessageCollection,
    private val childMessage: BaseMessage
) : Function1<BaseMessageCollection, Unit> {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyMessagesAdded(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, listOf(childMessage))
    }
}
