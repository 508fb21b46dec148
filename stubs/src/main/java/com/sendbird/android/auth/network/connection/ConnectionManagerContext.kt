// Stand-in for the Sendbird Chat SDK (not served): what the connection states read and do through the state manager.
package com.sendbird.android.auth.network.connection

import com.sendbird.android.auth.internal.utils.Milliseconds
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.state.SocketConnectionState
import com.sendbird.android.auth.network.session.SessionRefreshResult
import com.sendbird.android.auth.stat.WebSocketStatCollector
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.Future

internal interface ConnectionManagerContext {
    var connectionManagerData: ConnectionManagerData
    val wsStatCollector: WebSocketStatCollector
    val connectionConfig: ConnectionConfig
    val currentUser: AuthUser?
    val hasSessionKey: Boolean
    val totalConnectionTimeout: Milliseconds
    val useLocalCache: Boolean
    fun isNetworkAwarenessReconnection(): Boolean
    fun changeState(destination: SocketConnectionState): Boolean
    fun notifyConnected()
    fun notifyDisconnected()
    fun notifyReconnected()
    fun notifyReconnectionFailed()
    fun notifyReconnectionStarted()
    fun notifySessionRelatedError(e: SendbirdException): Future<SessionRefreshResult>?
    fun runHandler(lambda: () -> Unit)
    fun setLogiCommandSucceeded(command: LogiEventCommand.Succeeded)
    fun setUserInfoFromCache(): Boolean
    fun startPinger()
    fun startStateTimer(delay: Milliseconds)
    fun stopStateTimer()
    fun tryConnect()
    fun tryDisconnect()
    fun tryReconnect()
}
