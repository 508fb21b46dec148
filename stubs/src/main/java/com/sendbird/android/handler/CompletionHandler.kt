// Stand-in for the Sendbird Chat SDK (not served): the result of a call that returns nothing.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException

fun interface CompletionHandler {
    fun onResult(e: SendbirdException?)
}
