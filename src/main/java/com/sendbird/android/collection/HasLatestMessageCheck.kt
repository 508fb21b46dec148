/*
 * Tells whether the held chunk reaches the channel's latest message.
 */
package com.sendbird.android.collection

import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.internal.message.MessageChunk

internal class HasLatestMessageCheck(private val messageChunk: MessageChunk) : Function1<GroupChannel, Boolean> {
    override fun invoke(groupChannel: GroupChannel): Boolean {
        // For example, latestTs 500 against createdAt 480 gives true. With no latest message the
        // comparison is against Long.MAX_VALUE instead.
        return messageChunk.latestTs >= (groupChannel.latestMessage?.createdAt ?: Long.MAX_VALUE)
    }
}
