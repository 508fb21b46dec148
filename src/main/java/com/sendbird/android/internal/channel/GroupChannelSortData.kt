/*
 * Bundles a channel with the list order, an optional comparison baseline, paging flags and two
 * caller-supplied predicates. Because the data class includes the lambdas in equals, instances
 * holding different lambda objects are unequal. toString shows the channel only by URL and name.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQueryOrder

internal data class GroupChannelSortData(
    val order: GroupChannelListQueryOrder,
    val channel: GroupChannel,
    val baseValue: GroupChannelSortComparisonData?,
    val hasMore: Boolean,
    val listEmpty: Boolean,
    val channelBelongsTo: (GroupChannel) -> Boolean,
    val containsChannel: (GroupChannel) -> Boolean
) {
    override fun toString(): String {
        return "GroupChannelSortData(" +
                "order=${order}, " +
                "channel=${channel.url} / ${channel.name}, " +
                "baseValue=${baseValue}, " +
                "hasMore=$hasMore, " +
                "listEmpty=$listEmpty, " +
                "channelBelongsTo=$channelBelongsTo, " +
                "containsChannel=$containsChannel" +
                ")"
    }
}
