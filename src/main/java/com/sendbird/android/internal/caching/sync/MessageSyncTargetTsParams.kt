/*
 * Sync parameters giving target timestamps for the previous and next directions.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel

internal class MessageSyncTargetTsParams(
    channel: BaseChannel,
    trigger: MessageSyncTrigger,
    val prevTargetTs: Long,
    val nextTargetTs: Long
) : MessageSyncParams(channel, trigger)
