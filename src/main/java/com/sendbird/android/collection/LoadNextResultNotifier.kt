/*
 * Finishes a forward load. On success it announces a dataset change, hands the loaded messages to
 * the optional handler, and then reports any messages upserted to the sent state. On failure only
 * the handler hears the error.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.BaseMessagesHandler
import com.sendbird.android.auth.log.Logger
import java.util.concurrent.atomic.AtomicReference

internal class LoadNextResultNotifier(
    private val errorRef: AtomicReference<SendbirdException?>,
    private val collection: BaseMessageCollection,
    private val handler: BaseMessagesHandler?,
    private val loadResult: AtomicReference<LoadResult>
) : Function1<BaseMessageCollection, Unit> {
    override fun invoke(it: BaseMessageCollection) {
        val e = errorRef.get()
        if (e == null) {
            // The dataset change is announced before the handler gets its result, and the
            // sent-state update comes after both.
            collection.notifyDataSetChanged()
            handler?.onResult(loadResult.get().messages, null)

            val upsertToSentMessages = loadResult.get().upsertToSentMessages
            if (upsertToSentMessages.isNotEmpty()) {
                Logger.d("notify updated (SENT)")
                collection.notifyMessagesUpdated(CollectionEventSource.EVENT_MESSAGE_SENT, upsertToSentMessages)
            }
        } else {
            handler?.onResult(null, e)
        }
    }
}
