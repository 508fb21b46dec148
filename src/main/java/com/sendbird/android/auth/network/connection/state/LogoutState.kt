/*
 * Represents a logout in progress, with the reason kept as data. On creation it asks the context
 * to drop the connection. Once the state has been dispatched, it reports the disconnect and moves
 * the manager to InitializedState. Calls to disconnect or disconnectWebSocket made during logout
 * only run the caller's handler. Every other event and call falls through to the
 * SocketConnectionState defaults.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.exception.SendbirdException

/**
 * As a data class, two LogoutState values with the same reason compare equal.
 */
internal data class LogoutState(
    val reason: LogoutReason,
) : SocketConnectionState {
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        // The connection is torn down as soon as the state is entered, so nothing waits for the
        // dispatch step to close the socket.
        context.tryDisconnect()
    }

    override fun onDestroy(context: ConnectionManagerContext) {
        super.onDestroy(context)
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
        // Listeners hear about the disconnect before the state leaves for InitializedState, so
        // they see it while this state is still current.
        context.notifyDisconnected()
        context.changeState(InitializedState)
    }

    override fun onStateTimedOut(context: ConnectionManagerContext) {
        super.onStateTimedOut(context)
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
    }

    override fun onEnterBackgroundAfterBcDuration(context: ConnectionManagerContext) {
        super.onEnterBackgroundAfterBcDuration(context)
    }

    override fun onNetworkConnected(
        context: ConnectionManagerContext,
        isActive: Boolean,
    ) {
        super.onNetworkConnected(context, isActive)
    }

    override fun onNetworkDisconnected(context: ConnectionManagerContext) {
        super.onNetworkDisconnected(context)
    }

    override fun connect(
        context: ConnectionManagerContext,
        handler: ConnectHandler,
    ) {
        super.connect(context, handler)
    }

    /**
     * The socket is already being closed, so the reason given here is only logged and the handler
     * is simply run through the context.
     */
    override fun disconnect(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        handler: () -> Unit,
    ) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.runHandler { handler.invoke() }
    }

    /**
     * Like disconnect, this only logs and runs the handler, because the logout has already started
     * closing the connection.
     */
    override fun disconnectWebSocket(
        context: ConnectionManagerContext,
        handler: () -> Unit,
    ) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        context.runHandler { handler.invoke() }
    }

    override fun reconnect(
        context: ConnectionManagerContext,
        fromPublic: Boolean,
    ) {
        super.reconnect(context, fromPublic)
    }

    override fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException,
    ) {
        super.onWebSocketFailedUnexpectedly(context, dnsLookUpResult, e)
    }

    override fun onWebSocketClosedUnexpectedly(
        context: ConnectionManagerContext,
        code: Int,
    ) {
        super.onWebSocketClosedUnexpectedly(context, code)
    }

    override fun onWebSocketOpened(
        context: ConnectionManagerContext,
        dnsLookUpResult: DnsLookUpResult?,
    ) {
        super.onWebSocketOpened(context, dnsLookUpResult)
    }

    override fun onLogiReceived(
        context: ConnectionManagerContext,
        command: LogiEventCommand,
    ) {
        super.onLogiReceived(context, command)
    }

    override fun onSessionRefreshed(context: ConnectionManagerContext) {
        super.onSessionRefreshed(context)
    }

    override fun onSessionError(
        context: ConnectionManagerContext,
        e: SendbirdException,
    ) {
        super.onSessionError(context, e)
    }
}
