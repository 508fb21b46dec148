// Stand-in for the Sendbird Chat SDK (not served). Init and connect hand on to the tree's copy of
// the SDK's auth core (SendbirdAuthMain), which logs in over its web socket at the chat server the
// sendbird.host setting names; channel events that socket brings reach the channel handlers added
// here. A push token waits (PENDING) for a connected user, as the SDK answers without one; a connected
// user's token is registered with the chat server.
package com.sendbird.android

import android.content.Context
import com.sendbird.android.auth.SendbirdAuth
import com.sendbird.android.auth.SendbirdAuthInitParams
import com.sendbird.android.auth.SendbirdAuthMain
import com.sendbird.android.auth.SendbirdAuthMainProvider
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.CompletionHandler
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.handler.GroupChannelHandler
import com.sendbird.android.handler.PushTokenWithStatusHandler
import com.sendbird.android.internal.ChatEvents
import com.sendbird.android.internal.ChatPostRequest
import com.sendbird.android.internal.request
import com.sendbird.android.internal.onMain
import com.sendbird.android.internal.sb.SendbirdProduct
import com.sendbird.android.internal.sb.SendbirdSdkInfo
import com.sendbird.android.push.PushTokenRegistrationStatus
import com.sendbird.android.user.User
import java.net.URLEncoder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

object SendbirdChat {
    /** The connected user; null while not connected. */
    @Volatile
    var currentUser: User? = null
        private set

    /** The auth core of the app id the SDK was set up with; null before init. */
    @Volatile
    internal var main: SendbirdAuthMain? = null
        private set

    /** The channel handlers by the identifier they were added with. */
    internal val channelHandlers = ConcurrentHashMap<String, GroupChannelHandler>()

    /**
     * Sets the SDK up for the application: the auth core of its app id, which reads the chat commands too, and
     * follows the app's activities to know whether it is in the foreground (as it is when [isForeground]).
     */
    fun init(appId: String, context: Context, isForeground: Boolean = false) {
        SendbirdAuth.registerApplicationStateHandler(context)
        if (isForeground) SendbirdAuth.applicationStateHandler.onActivityResumedInternal()
        val auth = SendbirdAuth.getOrCreate(
            SendbirdAuthInitParams(
                context.applicationContext, appId, null, false, false,
                SendbirdSdkInfo(SendbirdProduct.CHAT, version = getSdkVersion()), SendbirdAuthMainProvider()
            )
        )
        if (main !== auth) {
            auth.addCommandFactory(ChatEvents)
            auth.eventDispatcher.subscribe(ChatEvents)
            main = auth
        }
    }

    fun connect(userId: String, accessToken: String?, handler: ConnectHandler?) {
        val auth = main ?: return onMain {
            handler?.onConnected(null, SendbirdException("SendbirdChat is not initialized", 800100))
        }
        auth.connect(userId, accessToken, connectId = UUID.randomUUID().toString()) { user, e ->
            currentUser = user?.let { User(it.userId, it.nickname) }
            onMain { handler?.onConnected(currentUser, e) }
        }
    }

    /** Closes the connection; the handler is told once it is closed. */
    fun disconnect(handler: DisconnectHandler?) {
        val auth = main ?: return onMain { handler?.onDisconnected() }
        auth.disconnect {
            currentUser = null
            onMain { handler?.onDisconnected() }
        }
    }

    /** Tells the handler of the messages the chat server sends while connected, until it is removed. */
    fun addChannelHandler(identifier: String, handler: GroupChannelHandler) {
        channelHandlers[identifier] = handler
    }

    fun removeChannelHandler(identifier: String): GroupChannelHandler? = channelHandlers.remove(identifier)

    /** Registers the device's push token for the connected user with the chat server (POST v3/users/{id}/push/gcm). */
    fun registerPushToken(token: String, handler: PushTokenWithStatusHandler?) {
        val user = currentUser ?: return run { handler?.onRegistered(PushTokenRegistrationStatus.PENDING, null) }
        val body = com.google.gson.JsonObject().apply { addProperty("gcm_reg_token", token) }
        request(ChatPostRequest("/v3/users/" + URLEncoder.encode(user.userId, "UTF-8") + "/push/gcm", body)) { _, e ->
            handler?.onRegistered(if (e == null) PushTokenRegistrationStatus.SUCCESS else PushTokenRegistrationStatus.ERROR, e)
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
