/*
 * Works out where a cached channel list load resumes for a given group channel, picking the key by
 * the query's sort order. Every result carries the channel's database row id; the time-based
 * orders add a timestamp and the name order adds the channel name.
 */
package com.sendbird.android.internal.caching

import com.sendbird.android.auth.internal.utils.Milliseconds
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.GroupChannelListQueryOrder

@Suppress("UnusedPrivateMember")
internal fun GroupChannel.loadFrom(query: GroupChannelListQuery): ChannelLoadFrom = query.order.let { order ->
    return when (order) {
        // For last-message and metadata orders the key is the last message's createdAt, or the
        // channel's own creation time converted with toSeconds() when there is no last message.
        GroupChannelListQueryOrder.LATEST_LAST_MESSAGE,
        GroupChannelListQueryOrder.METADATA_VALUE_ALPHABETICAL,
        -> ChannelLoadFrom.Timestamp(
            rowId = _dbRowId,
            ts = lastMessage?.createdAt ?: _createdAt.toSeconds()
        )
        // Chronological order keys on the channel's createdAt as-is, whether or not it has a last
        // message.
        GroupChannelListQueryOrder.CHRONOLOGICAL -> ChannelLoadFrom.Timestamp(
            rowId = _dbRowId,
            ts = createdAt
        )
        GroupChannelListQueryOrder.CHANNEL_NAME_ALPHABETICAL -> ChannelLoadFrom.ChannelName(
            rowId = _dbRowId,
            name = name
        )
    }
}
