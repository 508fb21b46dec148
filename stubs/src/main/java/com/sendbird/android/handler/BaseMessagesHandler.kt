// Stand-in for the Sendbird Chat SDK (not served): the result of loading a channel's messages.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.BaseMessage

fun interface BaseMessagesHandler {
    fun onResult(messages: List<BaseMessage>?, e: SendbirdException?)
}
