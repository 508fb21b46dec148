/*
 * Ignores its argument and tells the held collection a huge gap was detected.
 */
package com.sendbird.android.collection

internal class HugeGapDetectedNotifier(private val collection: BaseMessageCollection) :
    Function1<BaseMessageCollection, Unit> {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyHugeGapDetected()
    }
}
