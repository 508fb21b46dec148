/*
 * Fails a RemoveFailedMessagesHandler with the stored exception and no deleted messages, as a
 * reusable function object.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.RemoveFailedMessagesHandler

internal class RemoveFailedMessagesCallback(private val se: SendbirdException) :
    (RemoveFailedMessagesHandler) -> Unit {
    override fun invoke(it: RemoveFailedMessagesHandler) = it.onResult(null, se)
}
