/*
 * Drives reconnection attempts, each started after a delay chosen by the retry count and scheduled
 * on a per-state Timer. Callers of connect are queued in connectHandlers. A successful LOGI moves
 * the manager to ConnectedState, and the queued callers are then flushed with the user. Every
 * failure path goes through onConnectionFailed, which counts the failure against
 * connectionConfig.maxRetryCount. When the count runs out, or a StopRetry is given, it moves to
 * InternalDisconnectedState or LogoutState; otherwise it schedules another attempt. A state timer
 * bounded by totalConnectionTimeout runs beside the retries, and on timeout it counts as one more
 * failure.
 */
package com.sendbird.android.auth.network.connection.state

import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerContext
import com.sendbird.android.auth.network.connection.flush
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.util.isClearUserDataErrorCode
import com.sendbird.android.auth.util.isSessionRelatedError
import com.sendbird.android.exception.SendbirdConnectionCanceledException
import com.sendbird.android.exception.SendbirdConnectionClosedAfterDnsException
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdSessionRevokedException
import java.util.Timer

internal class ReconnectingState(
    val lazyCallNotAllowed: Boolean,
    private val callReconnectionStated: Boolean = true,
) : SocketConnectionState {
    /**
     * Only one delayed attempt is pending at a time; each tryReconnect call and onDestroy cancel
     * the previous Timer.
     */
    private var reconnectDelayTimer: Timer? = null
    /**
     * This counts failures since the last reset. connect, reconnect, onNetworkConnected and
     * onSessionRefreshed set it back to 0.
     */
    internal var retryCount = 0
    internal val connectHandlers = mutableListOf<ConnectHandler>()

    /**
     * Tells onConnectionFailed to give up whatever the retry count. Disconnect leads to
     * InternalDisconnectedState, and Logout leads to LogoutState with its reason.
     */
    internal sealed class StopRetry {
        object Disconnect : StopRetry()

        class Logout(
            val reason: LogoutReason = LogoutReason.RECONNECTION_FAILED,
        ) : StopRetry()
    }

    /**
     * Queued handlers get a null user on a logout, on an error code that calls for clearing user
     * data, or when local cache is off. In every other case they get the current user, so cached
     * data can still be used.
     */
    private fun flushConnectHandlers(
        context: ConnectionManagerContext,
        e: SendbirdException,
        isLogout: Boolean,
    ) {
        if (!context.useLocalCache || e.code.isClearUserDataErrorCode || isLogout) {
            flush(connectHandlers, context, null, e)
        } else {
            flush(connectHandlers, context, context.currentUser, e)
        }
    }

    internal fun onConnectionFailed(
        context: ConnectionManagerContext,
        e: SendbirdException,
        stopRetry: StopRetry? = null,
    ) {
        Logger.dev("onConnectionFailed(stopRetry: $stopRetry")
        context.wsStatCollector.onConnectionFailed(e)

        context.tryDisconnect()
        context.stopStateTimer()

        // A value of -1 means no limit, and it is mapped to Int.MAX_VALUE.
        val maxRetryCount = context.connectionConfig.maxRetryCount
        val max = if (maxRetryCount == -1) {
            Int.MAX_VALUE
        } else {
            maxRetryCount
        }

        retryCount += 1

        // Example: with maxRetryCount 3, the first failure makes retryCount 1 and the second makes
        // it 2, and both of those retry. The third failure makes it 3, which is >= 3, so retrying
        // stops. With maxRetryCount 0, the first failure stops at once.
        if (retryCount >= max || stopRetry != null) {
            val isLogout = stopRetry is StopRetry.Logout
            context.changeState(
                if (isLogout) {
                    LogoutState((stopRetry as StopRetry.Logout).reason)
                } else {
                    InternalDisconnectedState(cause = e)
                },
            )
            // The state change and the failure notice come before the handlers are flushed, so the
            // handlers run after the manager has left this state.
            context.notifyReconnectionFailed()

            flushConnectHandlers(context, e, isLogout)
        } else {
            // A failed attempt still flushes the waiting handlers with the error, even though
            // retrying goes on.
            flushConnectHandlers(context, e, false)
            tryReconnect(context)
        }
    }

    private fun tryReconnect(context: ConnectionManagerContext) {
        // The delay is taken from the current retryCount, so a reset to 0 makes the next attempt
        // use the first delay.
        val retryDelay = context.connectionConfig.getRetryDelayMillis(retryCount)
        Logger.d("tryReconnect delay: $retryDelay")
        reconnectDelayTimer?.cancel()
        reconnectDelayTimer = Timer().apply {
            schedule(
                TryReconnectTask(retryDelay, context, this@ReconnectingState),
                retryDelay.toLong(),
            )
        }
    }

    /**
     * The reconnection-started notice is sent only when callReconnectionStated is true. The first
     * attempt is still scheduled after a delay.
     */
    override fun onCreate(context: ConnectionManagerContext) {
        super.onCreate(context)
        if (callReconnectionStated) {
            context.notifyReconnectionStarted()
        }
        tryReconnect(context)

        Logger.devt(
            PredefinedTag.CONNECTION,
            "reconnect timer start(delay: ${context.totalConnectionTimeout})",
        )

        // This overall timer bounds the whole reconnect phase. When it fires, onStateTimedOut
        // counts it as one more failure.
        context.startStateTimer(context.totalConnectionTimeout)
    }

    /**
     * The pending delayed attempt and the state timer are cancelled here so that neither fires
     * after the state is left.
     */
    override fun onDestroy(context: ConnectionManagerContext) {
        super.onDestroy(context)
        reconnectDelayTimer?.cancel()
        context.stopStateTimer()
    }

    override fun onStateDispatched(context: ConnectionManagerContext) {
        super.onStateDispatched(context)
    }

    override fun onStateTimedOut(context: ConnectionManagerContext) {
        super.onStateTimedOut(context)
        onConnectionFailed(context, SendbirdException("WebSocket Connection failure [TIMEOUT]", 800190))
    }

    override fun onEnterForeground(context: ConnectionManagerContext) {
        super.onEnterForeground(context)
    }

    /**
     * Going to the background ends reconnecting without counting a failure. The handlers get a
     * cancel error and a null user.
     */
    override fun onEnterBackgroundAfterBcDuration(context: ConnectionManagerContext) {
        super.onEnterBackgroundAfterBcDuration(context)
        context.wsStatCollector.onEnterBackground()
        context.changeState(InternalDisconnectedState())
        flush(
            connectHandlers,
            context,
            null,
            SendbirdConnectionCanceledException("Moved to background when in ReconnectingState."),
        )
    }

    /**
     * A network returning resets the failure count and schedules a fresh attempt.
     */
    override fun onNetworkConnected(
        context: ConnectionManagerContext,
        isActive: Boolean,
    ) {
        super.onNetworkConnected(context, isActive)
        retryCount = 0
        tryReconnect(context)
    }

    override fun onNetworkDisconnected(context: ConnectionManagerContext) {
        super.onNetworkDisconnected(context)
    }

    /**
     * The new caller waits in the queue, and the count is reset so that this caller gets the full
     * retry budget.
     */
    override fun connect(
        context: ConnectionManagerContext,
        handler: ConnectHandler,
    ) {
        super.connect(context, handler)
        connectHandlers.add(handler)
        retryCount = 0
        tryReconnect(context)
    }

    override fun disconnect(
        context: ConnectionManagerContext,
        logoutReason: LogoutReason,
        handler: () -> Unit,
    ) {
        Logger.v("[$stateName] disconnect(reason: $logoutReason, handler: $handler)")
        context.tryDisconnect()
        context.stopStateTimer()

        // A revoked token goes through onConnectionFailed, which moves to LogoutState, sends the
        // reconnection-failed notice and flushes with a null user. Any other reason moves to
        // LogoutState directly, without that notice.
        if (logoutReason == LogoutReason.SESSION_TOKEN_REVOKED) {
            onConnectionFailed(
                context,
                SendbirdSessionRevokedException("Revoked when trying to reconnect."),
                StopRetry.Logout(logoutReason),
            )
        } else {
            context.changeState(LogoutState(logoutReason))
            flush(
                connectHandlers,
                context,
                null,
                SendbirdConnectionCanceledException("disconnect() called when in ReconnectingState."),
            )
        }

        // The handler runs in both branches, after the state change.
        context.runHandler { handler.invoke() }
    }

    /**
     * An external socket disconnect keeps the user, so the cancelled handlers get the current user
     * and not null.
     */
    override fun disconnectWebSocket(
        context: ConnectionManagerContext,
        handler: () -> Unit,
    ) {
        Logger.v("[$stateName] disconnectWebSocket(handler: $handler)")
        context.changeState(ExternalDisconnectedState)

        flush(
            connectHandlers,
            context,
            context.currentUser,
            SendbirdConnectionCanceledException("disconnectWebSocket() called when in ReconnectingState."),
        )
        context.runHandler { handler.invoke() }
    }

    override fun onLogiReceived(
        context: ConnectionManagerContext,
        command: LogiEventCommand,
    ) {
        super.onLogiReceived(context, command)
        context.wsStatCollector.onLogiReceived(command)

        when (command) {
            is LogiEventCommand.Succeeded -> {
                context.changeState(ConnectedState(command))
                context.notifyReconnected()
                flush(connectHandlers, context, command.user, null)
            }

            is LogiEventCommand.Failed -> {
                // A session-related failure stops the socket and the timer and reports the error.
                // It does not change state, does not count a retry and does not flush the
                // handlers.
                if (command.exception.code.isSessionRelatedError) {
                    context.tryDisconnect()
                    context.stopStateTimer()
                    context.notifySessionRelatedError(command.exception)
                } else {
                    onConnectionFailed(context, command.exception)
                }
            }

            else -> {}
        }
    }

    /**
     * A session error always stops retrying through StopRetry.Disconnect, so the next state is
     * InternalDisconnectedState with the error as its cause.
     */
    override fun onSessionError(
        context: ConnectionManagerContext,
        e: SendbirdException,
    ) {
        super.onSessionError(context, e)
        onConnectionFailed(context, e, StopRetry.Disconnect)
    }

    /**
     * After a session refresh the count is reset and a new attempt is scheduled.
     */
    override fun onSessionRefreshed(context: ConnectionManagerContext) {
        super.onSessionRefreshed(context)
        context.wsStatCollector.onSessionRefreshed()
        retryCount = 0
        tryReconnect(context)
    }

    override fun reconnect(
        context: ConnectionManagerContext,
        fromPublic: Boolean,
    ) {
        super.reconnect(context, fromPublic)
        retryCount = 0
        tryReconnect(context)
    }

    override fun onWebSocketFailedUnexpectedly(
        context: ConnectionManagerContext,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException,
    ) {
        super.onWebSocketFailedUnexpectedly(context, dnsLookUpResult, e)
        // A DNS result of FAILED_AFTER_FALLBACK_DNS picks the DNS-specific closed exception; any
        // other result gives the plain one. Either way it counts as one failure.
        onConnectionFailed(
            context,
            if (dnsLookUpResult == DnsLookUpResult.FAILED_AFTER_FALLBACK_DNS) {
                SendbirdConnectionClosedAfterDnsException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
            } else {
                SendbirdConnectionClosedException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.")
            },
        )
    }

    override fun onWebSocketClosedUnexpectedly(
        context: ConnectionManagerContext,
        code: Int,
    ) {
        super.onWebSocketClosedUnexpectedly(context, code)
        onConnectionFailed(
            context,
            SendbirdConnectionClosedException("onWebSocketClosedUnexpectedly() called when in ReconnectingState."),
        )
    }

    /**
     * Opening the socket is only recorded in stats. The state changes only when a LOGI arrives.
     */
    override fun onWebSocketOpened(
        context: ConnectionManagerContext,
        dnsLookUpResult: DnsLookUpResult?,
    ) {
        super.onWebSocketOpened(context, dnsLookUpResult)
        context.wsStatCollector.onWebSocketOpened(dnsLookUpResult)
    }

    override fun toString(): String =
        "$stateName(lazyCallNotAllowed=$lazyCallNotAllowed,callReconnectionStated=$callReconnectionStated)"
}
