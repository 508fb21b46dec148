/*
 * Stateless accessor that returns a group channel's message chunk, or null when the channel has
 * none.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal object InitialMessageChunkOfChannel : Function1<GroupChannel, MessageChunk?> {
    override fun invoke(it: GroupChannel): MessageChunk? {
        return it.messageChunk
    }
}
