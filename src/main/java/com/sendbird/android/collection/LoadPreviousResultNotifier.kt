/*
 * Finishes a backward load. With no stored error it announces a dataset change, gives the loaded
 * messages to the optional handler, and then reports any messages upserted to the sent state. With
 * an error only the handler is called.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import java.util.concurrent.atomic.AtomicReference

internal class LoadPreviousResultNotifier(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : Function1<BaseMessageCollection, Unit> {
    override fun invoke(it: BaseMessageCollection) {
        // The error and the result are read from their atomic references when the notifier runs,
        // not when it was built.
        val e = errorRef.get()
        if (e == null) {
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)

            val upsertToSentMessages = loadResult.get().upsertToSentMessages
            if (upsertToSentMessages.isNotEmpty()) {
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
