// Stand-in for the Sendbird Chat SDK (not served): the result of removing failed messages, the
// request ids removed or the error.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface RemoveFailedMessagesHandler {
    fun onResult(requestIds: List<String>?, e: SendbirdException?)
}
