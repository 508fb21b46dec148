/*
 * Sealed cursor for a channel list load: a possibly null row id plus either a timestamp or a
 * channel name.
 */
package com.sendbird.android.internal.caching

internal sealed class ChannelLoadFrom {
    abstract val rowId: Long?

    data class Timestamp(
        override val rowId: Long?,
        val ts: Long
    ) : ChannelLoadFrom()

    data class ChannelName(
        override val rowId: Long?,
        val name: String
    ) : ChannelLoadFrom()
}
