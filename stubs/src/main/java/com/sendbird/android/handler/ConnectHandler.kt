// Stand-in for the Sendbird Chat SDK (not served): the result of SendbirdChat.connect.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.User

fun interface ConnectHandler {
    fun onConnected(user: User?, e: SendbirdException?)
}
