/*
 * Change-log request options for feed channels, which `from` builds from a list query so both
 * carry the same includeEmpty setting. `clone` returns a new instance through the data class copy.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.query.FeedChannelListQuery

data class FeedChannelChangeLogsParams(
    var includeEmpty: Boolean = true,
) {
    companion object {
        @JvmStatic
        fun from(query: FeedChannelListQuery): FeedChannelChangeLogsParams {
            return FeedChannelChangeLogsParams(
                includeEmpty = query.includeEmpty,
            )
        }
    }

    fun clone(): FeedChannelChangeLogsParams {
        return copy()
    }
}
