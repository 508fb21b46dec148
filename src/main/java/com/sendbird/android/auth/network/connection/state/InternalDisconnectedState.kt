/*
 * Implements a disconnected state of the socket connection state machine, created anew for each
 * use and carrying an optional ReconnectBypass and an optional cause. Entering it calls
 * tryDisconnect on the context. It moves on to ReconnectingState in four cases: on foreground, on
 * an active network when network-awareness reconnection is on, on dispatch when a bypass is
 * present, and on any reconnect call. A disconnectWebSocket call turns it into
 * ExternalDisconnectedState. A disconnect call turns it into LogoutState.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.state.data.ReconnectBypass
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

/**
 * Disconnected state entered internally; may carry a reconnect bypass and the cause of the disconnection.
 */
internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {
    /**
     * Prints both constructor values, so logs show whether a bypass was set and what caused the
     * disconnect.
     */
    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }

    override fun getStateName(): String =
        super.getStateName()

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)

        context.tryDisconnect()
    }

    override fun onDestroy(context: ConnectionManagerContext) {
        super.onDestroy(context)
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)

        // Always reconnects on foreground, passing false as the first argument, the place
        // onStateDispatched fills from bypassBackoff.
        context.changeState(ReconnectingState(false))
    }

    override fun onEnterBackgroundAfterBcDuration(context: ConnectionManagerContext) {
        super.onEnterBackgroundAfterBcDuration(context)
    }

    override fun onSessionError(context: ConnectionManagerContext, e: SendbirdException) {
        super.onSessionError(context, e)
    }

    override fun onSessionRefreshed(context: ConnectionManagerContext) {
        super.onSessionRefreshed(context)

        // Besides the default handling, it tells wsStatCollector that the session was refreshed.
        context.wsStatCollector.onSessionRefreshed()
    }

    override fun onLogiReceived(context: ConnectionManagerContext, command: LogiEventCommand) {
        super.onLogiReceived(context, command)
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)

        // Both conditions are needed, so an inactive network or disabled network-awareness
        // reconnection leaves the state unchanged. In that case it passes true, unlike the
        // foreground path.
        if (isActive && context.isNetworkAwarenessReconnection()) {
            context.changeState(ReconnectingState(true))
        }
    }

    override fun onNetworkDisconnected(context: ConnectionManagerContext) {
        super.onNetworkDisconnected(context)
    }

    override fun onWebSocketOpened(context: ConnectionManagerContext, result: DnsLookUpResult?) {
        super.onWebSocketOpened(context, result)
    }

    override fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        result: DnsLookUpResult?,
        e: SendbirdException
    ) {
        super.onWebSocketFailedUnexpectedly(context, result, e)
    }

    override fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        super.onWebSocketClosedUnexpectedly(context, code)
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)

        // A null bypass keeps the state waiting for another trigger. For example, a bypass with
        // bypassBackoff true and shouldCallReconnectEvent false yields ReconnectingState(true,
        // false).
        reconnectBypass?.let {
            context.changeState(
                ReconnectingState(
                    it.bypassBackoff,
                    it.shouldCallReconnectEvent
                )
            )
        }
    }

    override fun onStateTimedOut(context: ConnectionManagerContext) {
        super.onStateTimedOut(context)
    }

    override fun connect(context: ConnectionManagerContext, handler: (AuthUser?, SendbirdException?) -> Unit) {
        super.connect(context, handler)

        // Same true flag as ExternalDisconnectedState.connect, while InitializedState passes
        // false.
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: () -> Unit) {
        // Skips the interface default like ExternalDisconnectedState.disconnect. The move to
        // LogoutState is requested before the handler is queued.
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")

        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: () -> Unit) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")

        // Turns an internal disconnect into an external one. ExternalDisconnectedState adds no
        // transition on foreground or network events, so those stop bringing the connection back.
        context.changeState(ExternalDisconnectedState)

        context.runHandler { handler() }
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)

        // Reconnects whatever fromPublic is, whereas ExternalDisconnectedState only does so when
        // fromPublic is true.
        context.changeState(ReconnectingState(false))
    }
}
