// Stand-in for the Sendbird Chat SDK (not served): the result of SendbirdChat.registerPushToken.
package com.sendbird.android.handler

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.push.PushTokenRegistrationStatus

fun interface PushTokenWithStatusHandler {
    fun onRegistered(status: PushTokenRegistrationStatus?, e: SendbirdException?)
}
