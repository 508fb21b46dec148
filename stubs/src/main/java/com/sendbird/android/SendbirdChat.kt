// Stand-in for the Sendbird Chat SDK (not served). There is no chat server to reach here, so
// connecting fails and a push token waits (PENDING) for a connection, as the SDK answers when
// no user is connected.
package com.sendbird.android

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User

object SendbirdChat {
    /** The connected user; null while not connected. */
    @Volatile
    var currentUser: User? = null
        private set

    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        currentUser = null
        handler?.onConnected(null, SendbirdException("No chat server for user $userId", CONNECTION_REQUIRED))
    }

    fun registerPushToken(token: String, handler: PushTokenWithStatusHandler?) {
        if (currentUser == null) {
            handler?.onRegistered(PushTokenRegistrationStatus.PENDING, null)
        } else {
            handler?.onRegistered(PushTokenRegistrationStatus.SUCCESS, null)
        }
    }

    /** Without a connected user there is no token to remove, and the SDK answers with an error. */
    fun unregisterPushToken(token: String, handler: CompletionHandler?) {
        if (currentUser == null) {
            handler?.onResult(SendbirdException("No connected user", CONNECTION_REQUIRED))
        } else {
            handler?.onResult(null)
        }
    }

    /** The version of this chat SDK stand-in, as user agents report it. */
    @JvmStatic
    fun getSdkVersion(): String = "4.0.0"

    /** The Android release the device runs. */
    @JvmStatic
    fun getOsVersion(): String = android.os.Build.VERSION.RELEASE ?: ""

    /** The SDK's error code when a call needs a connection. */
    const val CONNECTION_REQUIRED = 800101
}
