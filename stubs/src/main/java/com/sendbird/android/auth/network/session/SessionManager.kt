// Stand-in for the Sendbird Chat SDK (not served): the current user's session.
package com.sendbird.android.auth.network.session

import com.sendbird.android.auth.SessionInterface
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.handler.AuthSessionHandler

internal interface SessionManager : SessionInterface {
    var session: Session?
    val hasSavedSessionKey: Boolean
    val serviceList: List<Service>
    val useWebSocket: Boolean
    fun isFeedSession(): Boolean = session?.services?.let { Service.Feed in it && Service.Chat !in it } ?: false
    fun setSessionHandler(sessionHandler: AuthSessionHandler?)
}
