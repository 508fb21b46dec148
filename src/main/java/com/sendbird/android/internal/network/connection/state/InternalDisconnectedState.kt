/*
 * A disconnected connection state that can also reconnect by itself. It carries an optional
 * ReconnectBypass and the SendbirdException that caused it. Entering it asks the context to
 * tryDisconnect. It then moves to ReconnectingState when the app returns to the foreground, when
 * the network is active with network-aware reconnection enabled, on any reconnect call, or right
 * after dispatch if a bypass is set. An explicit disconnectWebSocket turns it into
 * ExternalDisconnectedState.
 */
package com.sendbird.android.internal.network.connection.state

import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.handler.ConnectHandler
import com.sendbird.android.handler.DisconnectHandler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.internal.network.connection.ConnectionManagerContext
import com.sendbird.android.internal.network.connection.LogoutReason
import com.sendbird.android.internal.network.connection.state.data.ReconnectBypass

/**
 * The reconnectBypass flags are copied into the ReconnectingState built in onStateDispatched. The
 * cause is public and appears in toString.
 */
internal class InternalDisconnectedState(
    private val reconnectBypass: ReconnectBypass? = null,
    val cause: SendbirdException? = null
) : SocketConnectionState {

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        context.tryDisconnect()
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
        // Any return to the foreground starts a reconnect from this state, without further checks.
        context.changeState(ReconnectingState(false))
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
        // The network must be active and network-aware reconnection must be enabled on the
        // context; otherwise the state stays as it is.
        if (isActive && context.isNetworkAwarenessReconnection()) {
            context.changeState(ReconnectingState(true))
        }
    }

    override fun disconnectWebSocket(
        context: ConnectionManagerContext,
        handler: DisconnectHandler?
    ) {
        Logger.v("[${getStateName()}] disconnectWebSocket(handler: $handler)")
        // The switch to the external state happens before the handler is queued, and that state's
        // onCreate calls tryDisconnect again.
        context.changeState(ExternalDisconnectedState)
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
        context.changeState(LogoutState(logoutReason))
        context.runHandler {
            handler?.onDisconnected()
        }
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
        // Unlike ExternalDisconnectedState, this state ignores fromPublic, so every reconnect call
        // is honored.
        context.changeState(ReconnectingState(false))
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
        // Without a bypass the state stays disconnected. With one, the switch to reconnecting is
        // made only after this state has been dispatched.
        reconnectBypass?.let { context.changeState(ReconnectingState(it.lazyCallNotAllowed, it.shouldCallReconnectEvent)) }
    }

    override fun toString(): String {
        return "InternalDisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
