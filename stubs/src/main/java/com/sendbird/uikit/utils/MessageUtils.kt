// Stand-in for the Sendbird UIKit (not served): what a message list asks of a message.
package com.sendbird.uikit.utils

import com.sendbird.android.SendbirdChat
import com.sendbird.android.message.BaseMessage

object MessageUtils {
    /** Whether the connected user wrote the message (a message still being sent is the user's). */
    @JvmStatic
    fun isMine(message: BaseMessage): Boolean =
        message.sender?.userId?.let { it == SendbirdChat.currentUser?.userId } ?: message.requestId.isNotEmpty()
}
