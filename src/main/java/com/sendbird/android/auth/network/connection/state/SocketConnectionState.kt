/*
 * Defines the states of a socket connection state machine. Each state gets lifecycle, foreground
 * and background, network, web socket, login and session events, plus the public connect,
 * reconnect and disconnect calls, all with a shared ConnectionManagerContext. Default bodies only
 * write a verbose log line, so a state ignores any event it does not override. Only disconnect and
 * disconnectWebSocket have no default, so every state must implement them.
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
 * Sealed, so all implementing states sit in this module and a when over the states can be
 * exhaustive.
 */
internal sealed interface SocketConnectionState {
    // region events
    fun onStateDispatched(context: ConnectionManagerContext) {
        // Each log line is tagged with the current state's name, such as "[Name]
        // onStateDispatched()", so a trace shows which state received each event.
        Logger.v("[${getStateName()}] onStateDispatched()")
    }

    fun onStateTimedOut(context: ConnectionManagerContext) {
        Logger.v("[${getStateName()}] onStateTimedOut()")
    }

    fun onEnterForeground(context: ConnectionManagerContext) {
        Logger.v("[${getStateName()}] onEnterForeground()")
    }

    fun onEnterBackgroundAfterBcDuration(context: ConnectionManagerContext) {
        Logger.v("[${getStateName()}] onEnterBackground()")
    }

    fun onNetworkDisconnected(context: ConnectionManagerContext) {
        Logger.v("[${getStateName()}] onNetworkDisconnected()")
    }

    fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) {
        Logger.v("[${getStateName()}] onNetworkConnected(isActive: $isActive)")
    }

    fun onWebSocketOpened(context: ConnectionManagerContext, dnsLookUpResult: DnsLookUpResult?) {
        Logger.v("[${getStateName()}] onWebSocketOpened()")
    }

    fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException
    ) {
        Logger.v("[${getStateName()}] onWebSocketFailed(e: $e)")
    }

    fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        Logger.v("[${getStateName()}] onWebSocketClosed(code: $code)")
    }

    fun onLogiReceived(context: ConnectionManagerContext, command: LogiEventCommand) {
        Logger.v("[${getStateName()}] onLogiReceived(): $command")
    }

    fun onSessionRefreshed(context: ConnectionManagerContext) {
        Logger.v("[${getStateName()}] onSessionRefreshed()")
    }

    fun onSessionError(context: ConnectionManagerContext, e: SendbirdException) {
        Logger.v("[${getStateName()}] onSessionError(e: $e)")
    }

    fun onCreate(context: ConnectionManagerContext) {
        Logger.v("[${getStateName()}] onCreate()")
    }

    fun onDestroy(context: ConnectionManagerContext) {
        Logger.v("[${getStateName()}] onDestroy()")
    }
    // endregion

    // region public apis
    fun connect(
        context: ConnectionManagerContext,
        handler: (user: AuthUser?, e: SendbirdException?) -> Unit = { _, _ -> }
    ) {
        // The default handler ignores both user and error, so a caller that passes none receives
        // no result.
        Logger.v("[${getStateName()}] connect()")
    }

    fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        Logger.v("[${getStateName()}] reconnect(fromPublic: $fromPublic)")
    }

    /**
     * Left abstract, so each state decides how a disconnect proceeds; the completion handler
     * defaults to a no-op.
     */
    fun disconnect(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        handler: () -> Unit = {}
    )
    // endregion

    fun getStateName(): String {
        // Reads the runtime class of the implementing state rather than this interface, so each
        // state reports its own name.
        return javaClass.simpleName
    }

    /**
     * Also abstract, so every state supplies its own way to close the web socket.
     */
    fun disconnectWebSocket(context: ConnectionManagerContext, handler: () -> Unit = {})
}
