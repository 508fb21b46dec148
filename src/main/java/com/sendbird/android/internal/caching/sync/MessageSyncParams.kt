/*
 * Sealed base for message sync parameters; the chunk, loop and target-timestamp variants extend
 * it.
 */
package com.sendbird.android.internal.caching.sync

import com.sendbird.android.channel.BaseChannel

internal sealed class MessageSyncParams(
    val channel: BaseChannel,
    val trigger: MessageSyncTrigger
)
