// Stand-in for the Sendbird Chat SDK (not served): the callbacks waiting for a connection's outcome, and how they are answered.
package com.sendbird.android.auth.network.connection

import com.sendbird.android.auth.network.connection.state.ConnectHandler
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

/** Answers every waiting handler on the handler thread, then forgets them. */
internal fun MutableList<ConnectHandler>.flush(context: ConnectionManagerContext, user: AuthUser?, e: SendbirdException?) {
    val handlers = synchronized(this) { toList().also { clear() } }
    context.runHandler { handlers.forEach { it(user, e) } }
}

@JvmName("flushHandlers")
internal fun flush(handlers: MutableList<ConnectHandler>, context: ConnectionManagerContext, user: AuthUser?, e: SendbirdException?) =
    handlers.flush(context, user, e)
