/*
 * Reads a group channel's message chunk, as a reusable function object.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object MessageChunkGetter : (GroupChannel) -> MessageChunk? {
    override fun invoke(channel: GroupChannel) = channel.messageChunk
}
