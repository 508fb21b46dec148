/*
 * Immutable value that identifies one poll option by poll, option and channel.
 */
package com.sendbird.android.params

import com.sendbird.android.channel.ChannelType

public data class PollOptionRetrievalParams internal constructor(
    val pollId: Long,
    val pollOptionId: Long,
    val channelType: ChannelType,
    val channelUrl: String
)
