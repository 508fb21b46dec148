/*
 * When invoked, it ignores its argument and tells the held collection that the held group
 * channel's URL was deleted, tagged as a channel-changelog event.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel

internal class ChangelogChannelDeletedNotifier(
    private val collection: BaseMessageCollection,
    private val groupChannel: GroupChannel
) : Function1<BaseMessageCollection, Unit> {
    override fun invoke(it: BaseMessageCollection) {
        collection.notifyChannelDeleted(
            CollectionEventSource.CHANNEL_CHANGELOG,
            EventDetail.ChannelChangelogs,
            groupChannel.url
        )
    }
}
