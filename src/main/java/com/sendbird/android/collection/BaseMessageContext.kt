/*
 * Base for message event contexts, exposing the triggering CollectionEventSource as a Traceable
 * whose trace name and event flag come from that source.
 */
package com.sendbird.android.collection

sealed class BaseMessageContext(
    val collectionEventSource: CollectionEventSource,
) : Traceable {
    override val traceName: String
        get() = collectionEventSource.name
    override val isFromEvent: Boolean
        get() = collectionEventSource.isFromEvent

    override fun toString(): String =
        "BaseMessageContext(collectionEventSource=$collectionEventSource, traceName='$traceName', isFromEvent=$isFromEvent)"
}
