/*
 * Runs one user's websocket connection as a state machine whose current state lives in an
 * AtomicReference. Socket callbacks, app foreground and background moves, network changes, login
 * (logi) events, session refresh results and timer expiries are each queued on a single-thread
 * executor and handed to the current SocketConnectionState. That state calls back through the
 * ConnectionManagerContext members here, such as tryConnect, changeState, the timers and the
 * notify methods. changeState swaps the state, runs the lifecycle hooks and emits a
 * ConnectionCommand to the listener. Handler callbacks run on a second single-thread executor,
 * apart from state work.
 */
package com.sendbird.android.auth.network.connection

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.SessionInterface
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.executeIfEnabled
import com.sendbird.android.auth.internal.utils.Milliseconds
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.internal.ConnectedCommand
import com.sendbird.android.auth.network.commands.internal.ConnectingCommand
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand
import com.sendbird.android.auth.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectedCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectingCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.connection.state.ConnectedState
import com.sendbird.android.auth.network.connection.state.ConnectingState
import com.sendbird.android.auth.network.connection.state.ExternalDisconnectedState
import com.sendbird.android.auth.network.connection.state.InitializedState
import com.sendbird.android.auth.network.connection.state.InternalDisconnectedState
import com.sendbird.android.auth.network.connection.state.LogoutState
import com.sendbird.android.auth.network.connection.state.ReconnectingState
import com.sendbird.android.auth.network.connection.state.SocketConnectionState
import com.sendbird.android.auth.network.connection.state.stateName
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.network.ws.WebSocketClientEventListener
import com.sendbird.android.auth.stat.WebSocketStatCollector
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.user.UserCacheDelegate
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

@Suppress("NestedLambdaDepth", "MemberVisibilityCanBePrivate")
internal class ConnectionStateManager(
    private val context: SendbirdAuthContext,
    val userId: String,
    private val wsClient: WebSocketClient,
    override var connectionManagerData: ConnectionManagerData,
    override val wsStatCollector: WebSocketStatCollector,
    private val sessionInterface: SessionInterface,
    private val connectionStateEventListener: ConnectionStateEventListener,
    private val userCacheDelegate: UserCacheDelegate
) : ConnectionManagerContext {
    /**
     * One-shot timer started when the app goes to the background; onEnterForeground stops it and
     * sets it to null.
     */
    private var bcDurationTimer: TimeoutScheduler? = null
    /**
     * Id returned by the last wsClient.connect call; socket events carrying any other id are
     * ignored.
     */
    var currentWebSocketId: String? = null
    /**
     * Holds at most one pending state timeout, because startStateTimer stops the previous one
     * before creating a new one.
     */
    private var stateTimer: TimeoutScheduler? = null
    /**
     * Starts as InitializedState and is replaced only through changeState.
     */
    val currentSocketState = AtomicReference<SocketConnectionState>(InitializedState)
    /**
     * Serializes every state callback so that state objects never run concurrently with one
     * another.
     */
    private val executor = NamedExecutors.newSingleThreadExecutor("csm-e")
    /**
     * Runs the work passed to runHandler, so it does not hold up the state executor.
     */
    private val handlerExecutor = NamedExecutors.newSingleThreadExecutor("csm-he")

    /**
     * Forwards socket events into the state machine after filtering them by socket id; onMessage
     * does nothing here.
     */
    val webSocketClientEventListener: WebSocketClientEventListener = object : WebSocketClientEventListener {
        override fun onOpened(webSocketId: String, dnsLookUpResult: DnsLookUpResult?) {
            // A socket that tryConnect or tryReconnect has already replaced can still report
            // events, so they are dropped when the id differs.
            if (currentWebSocketId != webSocketId) {
                Logger.dev("onOpened() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
                return
            }
            executor.executeIfEnabled {
                currentSocketState.get().onWebSocketOpened(this@ConnectionStateManager, dnsLookUpResult)
            }
        }

        override fun onClosed(webSocketId: String, unexpectedly: Boolean, e: SendbirdException, code: Int) {
            if (currentWebSocketId != webSocketId) {
                Logger.dev("onClosed() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
                return
            }
            // Expected closes, for example after tryDisconnect, are not forwarded, so states only
            // react to drops they did not ask for.
            if (unexpectedly) {
                executor.executeIfEnabled {
                    currentSocketState.get().onWebSocketClosedUnexpectedly(this@ConnectionStateManager, code)
                }
            }
        }

        override fun onError(
            webSocketId: String,
            unexpectedly: Boolean,
            dnsLookUpResult: DnsLookUpResult?,
            e: SendbirdException
        ) {
            if (currentWebSocketId != webSocketId) {
                Logger.dev("onError() discarded because webSocketId is different. (current: $currentWebSocketId, triggered: $webSocketId)")
                return
            }
            // As with onClosed, only unexpected errors reach the current state.
            if (unexpectedly) {
                executor.executeIfEnabled {
                    currentSocketState.get().onWebSocketFailedUnexpectedly(this@ConnectionStateManager, dnsLookUpResult, e)
                }
            }
        }

        override fun onMessage(webSocketId: String, payload: String) {
            // Messages are not handled by the connection state manager.
        }
    }

    /**
     * Subscribes at construction; destroy is the only place that unsubscribes.
     */
    init {
        wsClient.subscribe(webSocketClientEventListener)
    }

    /**
     * Returns false and runs no hooks when the destination has the same stateName as the current
     * state. Otherwise the order is: record the connected flag, swap and destroy the old state,
     * create the new one, emit the command, then call onStateDispatched.
     */
    override fun changeState(destination: SocketConnectionState): Boolean {
        val current = currentSocketState.get()
        Logger.d("changeState(current: $current, destination: $destination)")
        if (current.stateName == destination.stateName) {
            return false
        }
        context.isWebSocketConnected = destination is ConnectedState
        // getAndSet returns the state being replaced, so onDestroy runs on the previous state
        // object.
        currentSocketState.getAndSet(destination).onDestroy(this)
        destination.onCreate(this)
        // Uses the state read before the swap, which dispatchEvent needs to tell a fresh
        // connection from a reconnection.
        dispatchEvent(current, destination)
        destination.onStateDispatched(this)
        return true
    }

    /**
     * Only the queuing is synchronized; the current state's connect runs later on the executor and
     * receives the handler.
     */
    @Synchronized
    internal fun connect(connectId: String, handler: (AuthUser?, SendbirdException?) -> Unit = { _, _ -> }) {
        executor.executeIfEnabled {
            with(currentSocketState.get()) {
                Logger.dev("[$connectId] CSM.connect() called. currentState=$this")
                connect(this@ConnectionStateManager, handler)
            }
        }
    }

    /**
     * Unsubscribes first, so the disconnect that follows produces no further state callbacks.
     */
    fun destroy() {
        Logger.dev("ConnectionStateManager destroy called")
        wsClient.unsubscribe(webSocketClientEventListener)
        wsClient.disconnect()
        // Handler work queued by state tasks still runs; the handler thread stops after them.
        executor.executeIfEnabled { handlerExecutor.shutdown() }
        // Takes effect after the handler-shutdown task that was queued just before it.
        executor.shutdown()
    }

    /**
     * The task is queued, and get() then blocks the caller until the current state's disconnect
     * has run, whenever submitIfEnabled returns a task.
     */
    internal fun disconnect(logoutReason: LogoutReason = LogoutReason.NORMAL, handler: () -> Unit = {}) {
        executor.submitIfEnabled {
            currentSocketState.get().disconnect(this, logoutReason, handler)
        }
            ?.get()
    }

    /**
     * Blocks like disconnect, and declares the exceptions that waiting on the submitted task can
     * throw.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    internal fun disconnectWebSocket(handler: () -> Unit = {}) {
        executor.submitIfEnabled {
            currentSocketState.get().disconnectWebSocket(this, handler)
        }
            ?.get()
    }

    /**
     * Maps a transition to a command. For example, Connecting→Connected emits ConnectedCommand and
     * Reconnecting→Connected emits ReconnectedCommand. A move to ConnectedState from any other
     * state, or to a destination not listed, returns without notifying the listener.
     */
    internal fun dispatchEvent(currentState: SocketConnectionState, destinationState: SocketConnectionState) {
        val connCmd: ConnectionCommand = when (destinationState) {
            is ConnectingState -> ConnectingCommand(userId, connectionManagerData.authToken)
            is ConnectedState -> when (currentState) {
                is ConnectingState -> ConnectedCommand(destinationState.logiEventCommand)
                is ReconnectingState -> ReconnectedCommand(destinationState.logiEventCommand)
                else -> return
            }
            is InternalDisconnectedState -> InternalDisconnectedCommand(destinationState.cause)
            is ExternalDisconnectedState -> ExternalDisconnectedCommand
            is ReconnectingState -> ReconnectingCommand(destinationState.lazyCallNotAllowed)
            is LogoutState -> LogoutCommand(destinationState.reason)
            else -> return
        }
        connectionStateEventListener.onConnectionCommand(connCmd)
    }

    override val connectionConfig: ConnectionConfig get() = context.connectionConfig

    override val currentUser: AuthUser? get() = context.currentUser

    override val hasSessionKey: Boolean get() = sessionInterface.hasSessionKey

    /**
     * Adds the connection timeout and the websocket response timeout from authOptions, then
     * converts the sum with toMillis.
     */
    override val totalConnectionTimeout: Milliseconds get() {
        return context.authOptions.connectionTimeout.plus(context.authOptions.wsResponseTimeoutSec)
            .toMillis()
    }

    override val useLocalCache: Boolean get() = context.useLocalCache

    override fun isNetworkAwarenessReconnection(): Boolean = context.isNetworkAwarenessReconnection

    /**
     * The notify methods broadcast through the context's connectionHandlerBroadcaster; the connect
     * and disconnect events carry this manager's userId.
     */
    override fun notifyConnected() {
        context.connectionHandlerBroadcaster.broadcast { onConnected(userId) }
    }

    override fun notifyDisconnected() {
        context.connectionHandlerBroadcaster.broadcast { onDisconnected(userId) }
    }

    override fun notifyReconnected() {
        context.connectionHandlerBroadcaster.broadcast { onReconnectSucceeded() }
    }

    override fun notifyReconnectionFailed() {
        context.connectionHandlerBroadcaster.broadcast { onReconnectFailed() }
    }

    override fun notifyReconnectionStarted() {
        context.connectionHandlerBroadcaster.broadcast { onReconnectStarted() }
    }

    /**
     * Passes only the error code to the session interface for a refresh.
     */
    override fun notifySessionRelatedError(e: SendbirdException) = sessionInterface.refreshSession(e.code)

    /**
     * The pinger is started only when the socket is currently connected. The state callback is
     * then delayed until shortly before bcDuration elapses. For example, a bcDuration of 3000
     * gives a 2500 ms timer, while a bcDuration of 500 or less calls the state immediately.
     */
    fun onEnterBackground() {
        (currentSocketState.get() as? ConnectedState)?.let { startPinger() }

        val bcDuration = context.connectionConfig.bcDuration

        // The background transition fires 500ms before bcDuration elapses.
        val buffer = 500L
        val timerDuration = bcDuration - buffer

        if (timerDuration > 0) {
            bcDurationTimer = TimeoutScheduler("csm-bcd", max(timerDuration, 0L)) { onEnterBackgroundCurrentState() }
            bcDurationTimer?.once()
        } else {
            onEnterBackgroundCurrentState()
        }
    }

    /**
     * Re-enters the executor, because the timer fires on its own thread.
     */
    private fun onEnterBackgroundCurrentState() {
        executor.executeIfEnabled {
            currentSocketState.get().onEnterBackgroundAfterBcDuration(this)
        }
    }

    /**
     * Cancels any pending background timer, so a quick return to the foreground never delivers the
     * background callback.
     */
    fun onEnterForeground() {
        bcDurationTimer?.stop(true)
        bcDurationTimer = null
        executor.executeIfEnabled {
            currentSocketState.get().onEnterForeground(this)
        }
    }

    fun onLogiReceived(command: LogiEventCommand) {
        executor.executeIfEnabled {
            currentSocketState.get().onLogiReceived(this, command)
        }
    }

    /**
     * Passes context.isActive, so the state can decide from it how to react to the network coming
     * back.
     */
    fun onNetworkConnected() {
        executor.executeIfEnabled {
            currentSocketState.get().onNetworkConnected(this, context.isActive)
        }
    }

    fun onNetworkDisconnected() {
        executor.executeIfEnabled {
            currentSocketState.get().onNetworkDisconnected(this)
        }
    }

    /**
     * The submitted task is not awaited, so this returns before the state has handled the error.
     */
    fun onSessionRefreshError(e: SendbirdException) {
        Logger.e("csm onSessionRefreshError: $e")
        executor.submitIfEnabled {
            Logger.e("csm onSessionRefreshError submitted")
            currentSocketState.get().onSessionError(this, e)
        }
    }

    fun onSessionRefreshed() {
        executor.submitIfEnabled {
            currentSocketState.get().onSessionRefreshed(this)
        }
    }

    /**
     * The when must cover every state for this to compile, so the listed cases are all of them. A
     * true result only means a reconnect was queued. The state is read again on the executor, so
     * the reconnect goes to whatever state is current by then.
     */
    fun reconnect(fromPublic: Boolean): Boolean {
        val state = currentSocketState.get()
        val reconnectAllowed = when (state) {
            is ConnectingState -> state.allowReconnection
            is InitializedState, is LogoutState -> false
            is ConnectedState, is InternalDisconnectedState, is ExternalDisconnectedState, is ReconnectingState -> true
        }

        Logger.dev("fromPublic: $fromPublic, reconnectAllowed=$reconnectAllowed, currentState=$state")

        if (reconnectAllowed) {
            executor.executeIfEnabled { currentSocketState.get().reconnect(this, fromPublic) }
            return true
        }
        return false
    }

    /**
     * Does something only in InternalDisconnectedState, and queues a reconnect that is marked as
     * not public.
     */
    internal fun reconnectIfDisconnected() {
        Logger.dev("reconnectIfDisconnected() state: ${currentSocketState.get()}")
        if (currentSocketState.get() is InternalDisconnectedState) {
            executor.executeIfEnabled {
                currentSocketState.get().reconnect(this, false)
            }
        }
    }

    /**
     * States use this to run caller handlers off the state executor.
     */
    override fun runHandler(lambda: () -> Unit) {
        handlerExecutor.execute { lambda() }
    }

    /**
     * Stores the login info from a successful logi through the user cache delegate.
     */
    override fun setLogiCommandSucceeded(command: LogiEventCommand.Succeeded) {
        userCacheDelegate.saveLoginInfo(command.loginInfo)
    }

    override fun setUserInfoFromCache(): Boolean = userCacheDelegate.setUserInfoFromCache()

    override fun startPinger() = wsClient.startPinger()

    /**
     * Each call replaces the previous timer. When the timer expires, onStateTimedOut is queued for
     * whatever state is current at that moment, not necessarily the one that started the timer.
     */
    override fun startStateTimer(delay: Milliseconds) {
        Logger.dev("[${currentSocketState.get().stateName}] startStateTimer(delay: $delay)")
        stateTimer?.stop(true)
        stateTimer = TimeoutScheduler("csm-sst", delay) {
            executor.executeIfEnabled {
                currentSocketState.get().onStateTimedOut(this)
            }
        }.also { it.once() }
    }

    override fun stopStateTimer() {
        Logger.dev("[${currentSocketState.get().stateName}] stopStateTimer()")
        stateTimer?.stop(true)
        stateTimer = null
    }

    /**
     * Storing the returned id is what lets later events from this new socket pass the listener's
     * id check.
     */
    @Throws(SendbirdException::class)
    override fun tryConnect() {
        Logger.d("tryConnect. wsClient: ${wsClient::class}")
        currentWebSocketId = wsClient.connect(Either.Left(userId to connectionManagerData.authToken), connectionManagerData.wsHostUrl)
        Logger.dev("tryConnect. currentWebsSocketId: $currentWebSocketId")
    }

    /**
     * Leaves currentWebSocketId as it is; the close that follows is reported as expected, so the
     * listener does not forward it.
     */
    override fun tryDisconnect() {
        Logger.d("tryDisconnect")
        wsClient.disconnect()
    }

    /**
     * Throws error 800110 when the session key is null or empty. Otherwise it connects with the
     * session key (Either.Right) instead of the userId and auth token pair that tryConnect uses.
     */
    @Throws(SendbirdException::class)
    override fun tryReconnect() {
        val sessionKey = sessionInterface.sessionKey
        Logger.d("tryReconnect. hasSessionKey: ${!sessionKey.isNullOrEmpty()}.")
        if (sessionKey.isNullOrEmpty()) {
            throw SendbirdException("Can't reconnect() without a session key. Try connect() first.", 800110)
        }
        currentWebSocketId = wsClient.connect(Either.Right(sessionKey), connectionManagerData.wsHostUrl)
    }
}
