/*
 * Holds the connection while a websocket attempt and its LOGI reply are pending. When this state
 * is entered, it starts the attempt and a state timer of totalConnectionTimeout. Connect callbacks
 * collect in connectHandlers until a single outcome flushes them. A Succeeded LOGI moves to
 * ConnectedState. Each failure path (a failed LOGI, the timeout, a socket close or failure, moving
 * to the background, an external websocket disconnect) goes through logoutOrGetUserFromCache,
 * which chooses between a cached user, a disconnected state and LogoutState. The
 * shouldCallReconnectEvent flag decides which reconnect notifications are sent.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.flush
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.state.data.ReconnectBypass
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.util.isClearUserDataErrorCode
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException

/**
 * The constructor handler becomes the first queued callback; allowReconnection decides whether
 * foreground, network and reconnect events may set shouldCallReconnectEvent.
 */
internal class ConnectingState(
    handler: (AuthUser?, SendbirdException?) -> Unit,
    val allowReconnection: Boolean
) : SocketConnectionState {
    /**
     * Every callback waiting on this attempt; each outcome passes the whole list to flush with
     * either a user or an exception.
     */
    internal val connectHandlers = mutableListOf(handler)
    /**
     * Starts false and is set only when allowReconnection is true. It is read on success
     * (notifyReconnected), on disconnect calls (notifyReconnectionFailed) and in the cache-miss
     * branch to choose ReconnectBypass(false, true).
     */
    private var shouldCallReconnectEvent = false

    // Uses the cached user when allowed; otherwise moves to a disconnected or logged-out state and fails the handlers.
    private fun logoutOrGetUserFromCache(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        exception: SendbirdException,
        stayDisconnected: Boolean = false
    ) {
        Logger.d("logoutOrGetUserFromCache. logoutReason: $logoutReason, exception: $exception, stayDisconnected: $stayDisconnected")

        // Every failure path reports the exception to the stats collector here before any state is
        // chosen.
        context.wsStatCollector.onConnectionFailed(exception)
        // The cache is used only if caching is on and the error code does not require clearing
        // user data; setUserInfoFromCache runs last, so the cache is loaded only once both checks
        // pass. On a hit, handlers get the cached user and the exception together.
        if (context.useLocalCache && !exception.code.isClearUserDataErrorCode && context.setUserInfoFromCache()) {
            connectHandlers.flush(context, context.currentUser, exception)
            context.notifyConnected()
            Logger.d("logoutOrGetUserFromCache. fetched user from cache")
            context.changeState(
                when (logoutReason) {
                    // With a cached user, an external disconnect stays external; otherwise the
                    // state retries without a bypass on the backoff, unless stayDisconnected asks
                    // for no ReconnectBypass at all.
                    LogoutReason.EXTERNAL_DISCONNECT -> ExternalDisconnectedState
                    else -> InternalDisconnectedState(if (stayDisconnected) null else ReconnectBypass(bypassBackoff = false))
                }
            )
        } else {
            // On a cache miss, the state changes before the handlers are failed, which is the
            // reverse of the cache-hit order.
            Logger.d("logoutOrGetUserFromCache. errorCode: ${exception.code}, hasSessionKey: ${context.hasSessionKey}, shouldCallReconnectEvent: $shouldCallReconnectEvent")
            context.changeState(
                when {
                    // Clear-user-data codes log out before the session key is checked. Example:
                    // with a session key, reason WEB_SOCKET_NOT_CONNECTED, stayDisconnected false
                    // and the flag true, the result is
                    // InternalDisconnectedState(ReconnectBypass(false, true)); with the flag
                    // false, the bypass is null.
                    exception.code.isClearUserDataErrorCode -> LogoutState(logoutReason)
                    context.hasSessionKey -> {
                        when (logoutReason) {
                            LogoutReason.EXTERNAL_DISCONNECT -> ExternalDisconnectedState
                            else -> InternalDisconnectedState(
                                if (!stayDisconnected && shouldCallReconnectEvent) {
                                    ReconnectBypass(false, true)
                                } else {
                                    null
                                }
                            )
                        }
                    }
                    else -> LogoutState(logoutReason)
                }
            )
            // Without a cached user, every handler receives a null user and the failure.
            connectHandlers.flush(context, null, exception)
        }
    }

    override fun getStateName(): String = super.getStateName()

    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        try {
            context.wsStatCollector.onWebSocketConnectionStarted(context.connectionManagerData.wsHostUrl)
            // If tryConnect throws, the failure is handled at once and the return skips starting
            // the timer.
            context.tryConnect()
        } catch (e: SendbirdException) {
            logoutOrGetUserFromCache(context, LogoutReason.LOGI_EXCEPTION, e)
            return
        }
        Logger.devt(PredefinedTag.CONNECTION, "connect timer start(delay: ${context.totalConnectionTimeout})")
        // When this timer expires, onStateTimedOut runs; onDestroy stops it so it cannot fire
        // after the state has changed.
        context.startStateTimer(context.totalConnectionTimeout)
    }

    override fun onDestroy(context: ConnectionManagerContext) {
        super.onDestroy(context)
        context.stopStateTimer()
    }

    override fun onEnterBackgroundAfterBcDuration(context: ConnectionManagerContext) {
        super.onEnterBackgroundAfterBcDuration(context)
        context.wsStatCollector.onEnterBackground()
        // stayDisconnected is true here, so a cache hit leaves the state with no ReconnectBypass
        // and no automatic retry is requested.
        logoutOrGetUserFromCache(
            context,
            LogoutReason.NORMAL,
            SendbirdConnectionCanceledException("Moved to background when in ConnectingState."),
            true
        )
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
        // Coming back to the foreground does not restart the attempt; it only marks that a
        // reconnect event should be reported.
        if (allowReconnection) {
            shouldCallReconnectEvent = true
        }
    }

    override fun onLogiReceived(context: ConnectionManagerContext, command: LogiEventCommand) {
        super.onLogiReceived(context, command)
        context.wsStatCollector.onLogiReceived(command)
        if (command is LogiEventCommand.Succeeded) {
            // The state switches before the handlers are flushed and before the connected and
            // reconnected notifications; LOGI commands that are neither Succeeded nor Failed are
            // ignored.
            context.changeState(ConnectedState(command))
            connectHandlers.flush(context, command.user, null)
            context.notifyConnected()
            if (shouldCallReconnectEvent) {
                context.notifyReconnected()
            }
        } else if (command is LogiEventCommand.Failed) {
            logoutOrGetUserFromCache(context, LogoutReason.LOGI_EXCEPTION, command.exception)
        }
    }

    override fun onNetworkConnected(context: ConnectionManagerContext, isActive: Boolean) {
        super.onNetworkConnected(context, isActive)
        if (allowReconnection) {
            shouldCallReconnectEvent = true
        }
    }

    override fun onNetworkDisconnected(context: ConnectionManagerContext) {
        super.onNetworkDisconnected(context)
    }

    override fun onSessionError(context: ConnectionManagerContext, e: SendbirdException) {
        super.onSessionError(context, e)
    }

    override fun onSessionRefreshed(context: ConnectionManagerContext) {
        super.onSessionRefreshed(context)
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
    }

    override fun onStateTimedOut(context: ConnectionManagerContext) {
        super.onStateTimedOut(context)
        // A timeout builds its own exception, which is counted as a connection failure here and
        // again inside logoutOrGetUserFromCache.
        val e = SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190)
        context.wsStatCollector.onConnectionFailed(e)
        logoutOrGetUserFromCache(context, LogoutReason.LOGI_EXCEPTION, e)
    }

    override fun onWebSocketClosedUnexpectedly(context: ConnectionManagerContext, code: Int) {
        super.onWebSocketClosedUnexpectedly(context, code)
        logoutOrGetUserFromCache(
            context,
            LogoutReason.WEB_SOCKET_NOT_CONNECTED,
            SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ConnectingState.")
        )
    }

    override fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException
    ) {
        super.onWebSocketFailedUnexpectedly(context, dnsLookUpResult, e)
        // Only a DNS result of FAILED_AFTER_FALLBACK_DNS selects the DNS-specific exception; both
        // exception types embed the original message.
        logoutOrGetUserFromCache(
            context,
            LogoutReason.WEB_SOCKET_NOT_CONNECTED,
            if (dnsLookUpResult == DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS) {
                SendbirdConnectionClosedAfterDnsException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
            } else {
                SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${e.message}'")
            }
        )
    }

    override fun onWebSocketOpened(context: ConnectionManagerContext, dnsLookUpResult: DnsLookUpResult?) {
        super.onWebSocketOpened(context, dnsLookUpResult)
        // An open socket is only recorded; the state still waits for LOGI or the timer.
        context.wsStatCollector.onWebSocketOpened(dnsLookUpResult)
    }

    override fun connect(context: ConnectionManagerContext, handler: (AuthUser?, SendbirdException?) -> Unit) {
        super.connect(context, handler)
        // A connect call during an attempt only queues its handler, and no second attempt is
        // started.
        connectHandlers.add(handler)
    }

    override fun disconnect(context: ConnectionManagerContext, logoutReason: LogoutReason, handler: () -> Unit) {
        Logger.v("[${getStateName()}] disconnect(reason: $logoutReason, handler: $handler)")
        // Unlike the other failure paths, this skips the cache and always logs out, failing every
        // handler with a cancellation.
        context.changeState(LogoutState(logoutReason))
        connectHandlers.flush(
            context,
            null,
            SendbirdConnectionCanceledException("disconnect() called when in ConnectingState.")
        )
        if (shouldCallReconnectEvent) {
            context.notifyReconnectionFailed()
        }
        context.runHandler { handler() }
    }

    override fun disconnectWebSocket(context: ConnectionManagerContext, handler: () -> Unit) {
        Logger.v("[${getStateName()}] disconnectWebSocket(handler: $handler)")
        // Routing through the helper with EXTERNAL_DISCONNECT means a cache hit or a session key
        // ends in ExternalDisconnectedState, while a clear-user-data code or a missing session key
        // ends in LogoutState.
        logoutOrGetUserFromCache(
            context,
            LogoutReason.EXTERNAL_DISCONNECT,
            SendbirdConnectionCanceledException("disconnectWebSocket() called when in ConnectingState.")
        )
        if (shouldCallReconnectEvent) {
            context.notifyReconnectionFailed()
        }
        context.runHandler { handler() }
    }

    override fun reconnect(context: ConnectionManagerContext, fromPublic: Boolean) {
        super.reconnect(context, fromPublic)
        // A reconnect during an attempt starts nothing new; when allowed, it marks the flag and
        // announces that reconnection has started, once per call.
        if (allowReconnection) {
            shouldCallReconnectEvent = true
            context.notifyReconnectionStarted()
        }
    }

    override fun toString(): String {
        // Reports how many callbacks are waiting and whether reconnection is allowed.
        return "${getStateName()}(handlerSize=${connectHandlers.size},allowReconnecting=$allowReconnection)"
    }
}
