/*
 * Sync parameters with a starting timestamp and loop counts for the previous and next directions,
 * each defaulting to 1.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel

internal class MessageSyncLoopParams(
    channel: BaseChannel,
    trigger: MessageSyncTrigger,
    val startingTs: Long,
    val prevLoopCount: Int = 1,
    val nextLoopCount: Int = 1
) : MessageSyncParams(channel, trigger)
