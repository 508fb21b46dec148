/*
 * A singleton connection state for a web socket that was disconnected on request, reached for
 * example from InternalDisconnectedState.disconnectWebSocket. Entering it asks the context to
 * tryDisconnect. It leaves through an explicit connect, a logout, or a public reconnect, and it
 * does not override foreground or network events.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason

object ExternalDisconnectedState : SocketConnectionState {

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    override fun disconnectWebSocket(
        context: ConnectionManagerContext,
        handler: DisconnectHandler?
    ) {
        // The socket is already down here, so no state change is made and the handler is only
        // passed to the context's runHandler.
        Logger.v("[${getStateName()}] disconnectWebSocket(handler: $handler)")
        context.runHandler {
            handler?.onDisconnected()
        }
    }

    override fun connect(context: ConnectionManagerContext, handler: ConnectHandler?) {
        super.connect(context, handler)
        context.changeState(ConnectingState(handler, true))
    }

    override fun disconnect(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        handler: DisconnectHandler?
    ) {
        Logger.v("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")
        // The switch to LogoutState is requested before the handler is queued through runHandler.
        context.changeState(LogoutState(logoutReason))
        context.runHandler {
            handler?.onDisconnected()
        }
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
        // A reconnect with fromPublic false leaves the state unchanged, so only a public call
        // moves this state into reconnecting.
        if (fromPublic) {
            context.changeState(ReconnectingState(false))
        }
    }
}
