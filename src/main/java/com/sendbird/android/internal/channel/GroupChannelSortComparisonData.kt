/*
 * Holds a copy of a GroupChannel's row id, creation time, last message, name and URL, taken by
 * from(), for comparing channels. Equality covers all five fields. toString leaves out dbRowId and
 * prints the last message only through summarizedToString.
 */
package com.sendbird.android.internal.channel

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.message.BaseMessage

internal data class GroupChannelSortComparisonData(
    val dbRowId: Long?,
    val createdAt: Long,
    val lastMessage: BaseMessage?,
    val name: String,
    val url: String,
) {
    companion object {
        /**
         * dbRowId comes from _dbRowId and may be null.
         */
        fun from(groupChannel: GroupChannel): GroupChannelSortComparisonData =
            with(groupChannel) {
                GroupChannelSortComparisonData(
                    _dbRowId,
                    createdAt,
                    lastMessage,
                    name,
                    url
                )
            }
    }

    override fun toString(): String {
        return "GroupChannelSortData(createdAt=$createdAt, " +
                "lastMessage=${lastMessage?.summarizedToString()}, " +
                "name='$name', url='$url')"
    }
}
