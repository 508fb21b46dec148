/*
 * Implements a singleton state of the socket connection state machine, entered when
 * InternalDisconnectedState.disconnectWebSocket is called and otherwise reached by changeState
 * from other states. Entering it calls tryDisconnect on the shared ConnectionManagerContext. Most
 * event callbacks only pass through to the SocketConnectionState defaults and add no transition.
 * Only a connect call, a disconnect call, or a reconnect marked as public moves the machine to
 * another state. A disconnectWebSocket call here just runs its handler.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

/**
 * State after the web socket has been disconnected on request.
 */
internal object ExternalDisconnectedState : SocketConnectionState {
    override fun getStateName(): String =
        super.getStateName()

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)

        // Runs after the interface's onCreate, so any shared entry work comes before the
        // disconnect attempt.
        context.tryDisconnect()
    }

    override fun onDestroy(context: ConnectionManagerContext) {
        super.onDestroy(context)
    }

    /**
     * Unlike InternalDisconnectedState, returning to the foreground adds no transition to
     * ReconnectingState here.
     */
    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
    }

    override fun onEnterBackgroundAfterBcDuration(context: ConnectionManagerContext) {
        super.onEnterBackgroundAfterBcDuration(context)
    }

    override fun onSessionError(context: ConnectionManagerContext, e: SendbirdException) {
        super.onSessionError(context, e)
    }

    override fun onSessionRefreshed(context: ConnectionManagerContext) {
        super.onSessionRefreshed(context)
    }

    override fun onLogiReceived(context: ConnectionManagerContext, command: LogiEventCommand) {
        super.onLogiReceived(context, command)
    }

    /**
     * Network recovery adds no reconnect here either, whereas InternalDisconnectedState reconnects
     * on an active network.
     */
    override fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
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
    }

    override fun onStateTimedOut(context: ConnectionManagerContext) {
        super.onStateTimedOut(context)
    }

    override fun connect(context: ConnectionManagerContext, handler: (AuthUser?, SendbirdException?) -> Unit) {
        super.connect(context, handler)

        // Passes true as the second argument, as InternalDisconnectedState does, while
        // InitializedState passes false; what the flag controls lies in ConnectingState.
        context.changeState(ConnectingState(handler, true))
    }

    /**
     * Unlike most overrides here, it does not call the interface default first and logs on its
     * own.
     */
    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")

        // The move to LogoutState is requested before the handler is given to runHandler.
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: () -> Unit) {
        // Already externally disconnected, so there is nothing to change and only the handler
        // runs.
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")

        // No state change
        context.runHandler { handler() }
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)

        // Only a public reconnect leaves this state; with fromPublic false the state stays, so
        // internal triggers cannot undo a requested disconnect.
        if (fromPublic) {
            context.changeState(ReconnectingState(false))
        }
    }
}
