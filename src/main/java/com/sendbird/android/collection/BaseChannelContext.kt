/*
 * Holds a collection event source and its detail, taking both Traceable properties from that
 * source.
 */
package com.sendbird.android.collection

sealed class BaseChannelContext(
    val collectionEventSource: CollectionEventSource,
    val eventDetail: EventDetail
) : Traceable {

    override val traceName: String
        get() = collectionEventSource.name

    override val isFromEvent: Boolean
        get() = collectionEventSource.isFromEvent

    override fun toString(): String {
        // Prints the source and both derived values, but not eventDetail.
        return "BaseChannelContext(collectionEventSource=$collectionEventSource, traceName='$traceName', isFromEvent=$isFromEvent)"
    }
}
