// Stand-in for the Sendbird Chat SDK (not served): the result of sending a text message.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.message.UserMessage

fun interface UserMessageHandler {
    fun onResult(message: UserMessage?, e: SendbirdException?)
}
