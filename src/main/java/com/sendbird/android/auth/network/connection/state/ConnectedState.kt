/*
 * Represents the connection once a successful LOGI command has arrived. When this state is
 * entered, it stores that command in the context and starts the pinger, and any further connect
 * call is answered at once with the current user. Every way of losing the link (network drop,
 * background after the bc duration, session error, socket close or socket failure) first reports a
 * disconnect to wsStatCollector and then hands control to InternalDisconnectedState. Explicit
 * calls instead go to LogoutState or ExternalDisconnectedState, and the caller's handler is queued
 * after the state change.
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
import com.sendbird.android.exception.SendbirdPongTimedOutException

/**
 * ConnectingState builds this state from the Succeeded LOGI command; toString also reads the user
 * id from that command.
 */
internal class ConnectedState(val logiEventCommand: LogiEventCommand.Succeeded) : SocketConnectionState {
    override fun getStateName(): String = super.getStateName()

    override fun connect(context: ConnectionManagerContext, handler: (AuthUser?, SendbirdException?) -> Unit) {
        super.connect(context, handler)
        // A connect call here never opens a new socket: the handler receives the current user and
        // a null error through runHandler.
        context.runHandler { handler(context.currentUser, null) }
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.v("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")
        // The disconnect is recorded with code 0 before the switch to LogoutState, which carries
        // the caller's reason; the handler is queued only after the change has been requested.
        context.wsStatCollector.onDisconnected(0, "explicit_disconnect")
        context.changeState(LogoutState(logoutReason))
        context.runHandler { handler() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: () -> Unit) {
        Logger.v("[${getStateName()}] disconnectWebSocket(handler: $handler)")
        context.wsStatCollector.onDisconnected(0, "explicit_disconnect_websocket")
        // ExternalDisconnectedState is used as a single object with no arguments, unlike the other
        // target states here, which are built per call.
        context.changeState(ExternalDisconnectedState)
        context.runHandler { handler() }
    }

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        // The LOGI command is handed to the context before the pinger starts, so keepalive begins
        // only after the context has the login result.
        context.setLogiCommandSucceeded(logiEventCommand)
        context.startPinger()
    }

    override fun onDestroy(context: ConnectionManagerContext) = super.onDestroy(context)

    override fun onEnterBackgroundAfterBcDuration(context: ConnectionManagerContext) {
        super.onEnterBackgroundAfterBcDuration(context)
        context.wsStatCollector.onDisconnected(800200, "background")
        context.changeState(InternalDisconnectedState())
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
        // Returning to the foreground restarts the pinger but does not change state.
        context.startPinger()
    }

    override fun onLogiReceived(context: ConnectionManagerContext, command: LogiEventCommand) {
        super.onLogiReceived(context, command)
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
    }

    override fun onNetworkDisconnected(context: ConnectionManagerContext) {
        super.onNetworkDisconnected(context)
        context.wsStatCollector.onDisconnected(800120, "network_closed")
        // A network loss passes InternalDisconnectedState no ReconnectBypass, so it gets its
        // default arguments, unlike the socket-close and socket-failure paths below.
        context.changeState(InternalDisconnectedState())
    }

    override fun onSessionError(context: ConnectionManagerContext, e: SendbirdException) {
        super.onSessionError(context, e)
        context.wsStatCollector.onSessionError()
        // The session error is kept as the cause of the disconnected state, and the stats
        // collector is told about it first.
        context.changeState(InternalDisconnectedState(cause = e))
    }

    override fun onSessionRefreshed(context: ConnectionManagerContext) = super.onSessionRefreshed(context)

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
    }

    override fun onStateTimedOut(context: ConnectionManagerContext) = super.onStateTimedOut(context)

    override fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        super.onWebSocketClosedUnexpectedly(context, code)
        context.wsStatCollector.onDisconnected(800200, code.toString())
        // The socket close code becomes the stat reason as text (for example 1006 becomes "1006"),
        // and the next state skips the backoff delay.
        context.changeState(InternalDisconnectedState(ReconnectBypass(bypassBackoff = true)))
    }

    override fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException
    ) {
        super.onWebSocketFailedUnexpectedly(context, dnsLookUpResult, e)
        // Pong timeouts get their own code and reason; for other failures the reason is the
        // cause's message, then the exception's own message, then a fixed string, so an exception
        // with no cause and message "reset" reports "reset".
        if (e is SendbirdPongTimedOutException) {
            context.wsStatCollector.onDisconnected(800120, "ping_pong_timedout")
        } else {
            context.wsStatCollector.onDisconnected(
                800210,
                e.cause?.message ?: e.message ?: "socket_connection_failed"
            )
        }
        context.changeState(InternalDisconnectedState(ReconnectBypass(bypassBackoff = true)))
    }

    override fun onWebSocketOpened(context: ConnectionManagerContext, result: DnsLookUpResult?) {
        super.onWebSocketOpened(context, result)
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
        // Only a public reconnect is recorded as an explicit disconnect; both kinds go to
        // InternalDisconnectedState with bypassBackoff false, whereas unexpected socket loss sets
        // it true.
        if (fromPublic) {
            context.wsStatCollector.onDisconnected(0, "explicit_reconnect")
        }
        context.changeState(InternalDisconnectedState(ReconnectBypass(bypassBackoff = false)))
    }

    /**
     * Shows the state name together with the connected user's id.
     */
    override fun toString(): String = "${getStateName()}(userId=${logiEventCommand.user.userId})"
}
