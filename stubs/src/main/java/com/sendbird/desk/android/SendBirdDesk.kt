// Stand-in for the Sendbird Desk SDK (not served): the support-ticket client. Init marks it ready;
// authenticate signs a user in to the tickets this process keeps (see Ticket). There is no desk server.
package com.sendbird.desk.android

import com.sendbird.android.SendbirdChat
import com.sendbird.android.exception.SendbirdException

object SendBirdDesk {
    @Volatile
    var isInitialized: Boolean = false
        private set

    /** The user whose tickets Ticket reads and creates; null until an authenticate succeeds. */
    @Volatile
    internal var userId: String? = null
        private set

    private val ticketsByUser = HashMap<String, MutableList<Ticket>>()

    @JvmStatic
    fun init() {
        isInitialized = true
    }

    /** Signs the user in; the handler gets an error before init or without a user id. */
    @JvmStatic
    fun authenticate(userId: String, accessToken: String?, handler: AuthenticateHandler) {
        val error = when {
            !isInitialized -> SendbirdException("SendBirdDesk is not initialized", SendbirdChat.CONNECTION_REQUIRED)
            userId.isEmpty() -> SendbirdException("No user id to authenticate", SendbirdChat.CONNECTION_REQUIRED)
            else -> null
        }
        if (error == null) this.userId = userId
        handler.onResult(error)
    }

    /** The signed-in user's tickets, newest first; null while nobody is signed in. */
    @Synchronized
    internal fun tickets(): MutableList<Ticket>? = userId?.let { ticketsByUser.getOrPut(it) { mutableListOf() } }

    internal fun notAuthenticated() = SendbirdException("SendBirdDesk is not authenticated", SendbirdChat.CONNECTION_REQUIRED)

    fun interface AuthenticateHandler {
        fun onResult(e: SendbirdException?)
    }
}
