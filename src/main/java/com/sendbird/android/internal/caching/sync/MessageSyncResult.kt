/*
 * Outcome of one sync step: its direction, an optional new chunk, and whether to loop again. Only
 * this module can construct it.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.internal.message.MessageChunk

data class MessageSyncResult internal constructor(
    val direction: MessageSync.Direction,
    val newMessageChunk: MessageChunk?,
    val runLoopAgain: Boolean,
)
