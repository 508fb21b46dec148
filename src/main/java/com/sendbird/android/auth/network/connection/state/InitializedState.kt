/*
 * Implements the singleton starting state of the socket connection state machine, held before any
 * connection attempt. All event callbacks only pass through to the SocketConnectionState defaults
 * and add no transition. A connect call is the only way out, and it moves to ConnectingState.
 * Disconnect calls just run their handler, and reconnect only delegates.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException

internal object InitializedState : SocketConnectionState {
    /**
     * Returns a fixed name, since an object has no fields to show, unlike
     * InternalDisconnectedState's toString.
     */
    override fun toString(): String {
        return "InitializedState"
    }

    override fun getStateName(): String =
        super.getStateName()

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
    }

    override fun onDestroy(context: ConnectionManagerContext) {
        super.onDestroy(context)
    }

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
     * Network, foreground and socket events all cause no transition in this state.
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

        // Passes false as the second argument, while both disconnected states pass true when
        // connect is called from them.
        context.changeState(ConnectingState(handler, false))
    }

    /**
     * Nothing has been connected, so unlike the disconnected states there is no move to
     * LogoutState. The interface default is not called, and the log omits the logout reason.
     */
    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.v("[$stateName] disconnect(handler: $handler)")

        context.runHandler { handler() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: () -> Unit) {
        // Same as disconnect here: the handler runs and the state stays InitializedState.
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")

        // No state change
        context.runHandler { handler() }
    }

    /**
     * Adds no transition, so reconnect leaves the machine here and only connect can start a
     * connection.
     */
    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
    }
}
