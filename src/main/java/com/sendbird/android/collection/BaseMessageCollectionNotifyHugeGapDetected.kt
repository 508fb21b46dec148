/*
 * Reports a huge gap to a message collection handler as a reusable function object that calls
 * onHugeGapDetected.
 */
package com.sendbird.android.collection

import com.sendbird.android.handler.BaseMessageCollectionHandler

internal object BaseMessageCollectionNotifyHugeGapDetected :
    (BaseMessageCollectionHandler) -> Unit {
    override fun invoke(handler: BaseMessageCollectionHandler) {
        handler.onHugeGapDetected()
    }
}
