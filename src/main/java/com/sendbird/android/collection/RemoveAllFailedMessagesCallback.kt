/*
 * Completes a CompletionHandler with the stored exception, as a reusable function object.
 */
package com.sendbird.android.collection

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler

internal class RemoveAllFailedMessagesCallback(private val se: SendbirdException) :
    (CompletionHandler) -> Unit {
    override fun invoke(it: CompletionHandler) = it.onResult(se)
}
