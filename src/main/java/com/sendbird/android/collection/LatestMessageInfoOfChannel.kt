/*
 * Stateless accessor that returns a group channel's latest message info, or null when the channel
 * has none.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.caching.LatestMessageInfo

internal object LatestMessageInfoOfChannel : Function1<GroupChannel, LatestMessageInfo?> {
    override fun invoke(it: GroupChannel): LatestMessageInfo? {
        return it.latestMessage
    }
}
