/*
 * Event context for feed channel collections, carrying the event source and an optional detail
 * that defaults to EventDetail.None.
 */
package com.sendbird.android.collection

/**
 * Provide [Collection] related event details.
 */
@Suppress("MemberVisibilityCanBePrivate")
class FeedChannelContext @JvmOverloads constructor(
    collectionEventSource: CollectionEventSource,
    eventDetail: EventDetail = EventDetail.None,
) : BaseChannelContext(collectionEventSource, eventDetail) {
    override fun toString() = "FeedChannelContext() ${super.toString()}"
}
