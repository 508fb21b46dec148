/*
 * Event context for notification collections, adding a class-name prefix to the base string form.
 */
package com.sendbird.android.collection

class NotificationContext internal constructor(collectionEventSource: CollectionEventSource) :
    BaseMessageContext(collectionEventSource) {
    override fun toString(): String {
        return "NotificationContext() ${super.toString()}"
    }
}
