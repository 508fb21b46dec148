/*
 * Completes a CompletionHandler with no error, as a shared function object.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.CompletionHandler

internal object RemoveAllFailedMessagesNullCallback : (CompletionHandler) -> Unit {
    override fun invoke(it: CompletionHandler) = it.onResult(null)
}
