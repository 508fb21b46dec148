/*
 * Wraps one Socket.IO client socket behind SocketConnection and creates and connects it on demand
 * from the stored chat URL and transport settings. The connection state lives in a plain field for
 * synchronous checks and is mirrored into a replay-one shared flow, so late collectors still see
 * the latest state. emit first makes sure a connection exists, then suspends until AckCallback
 * resumes it with the server's acknowledgement or a timeout. subscribe turns incoming events into
 * a flow bound to the socket present at the time of the call. Error analytics pass through
 * emitChatEvent, which checks a feature flag and the closed flag.
 */
package app.chat.socket

import authentication.refresh2.RefreshTokenUseCase
import com.talratix.guarda.chat.logic.domain.events.ChatEvent
import app.preferences2.MemberPreferences as TokenProvider
import app.preferences2.ChatPreferences as TransportConfig
import chat.analytics.ChatAnalytics
import app.featureflags.FeatureFlags
import io.socket.client.Ack
import io.socket.client.AckWithTimeout
import io.socket.client.IO
import io.socket.client.Socket
import io.socket.emitter.Emitter
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOf
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import logging.Logger
import app.result.Result2 as Outcome
import app.chat.socket.ConnectionState2 as ConnectionState
import app.result.ApiResultFallback as UnknownFailure

internal class WebSocketIOImpl(
    private val tokenProvider: TokenProvider,
    private val transportConfig: TransportConfig,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val chatAnalytics: ChatAnalytics,
    private val featureFlags: FeatureFlags
) : SocketConnection {

    /**
     * Replaced by initAndConnect and set to null by disconnect.
     */
    private var socket: Socket? = null

    // While set, transport error events are not reported.
    private var closed = false
    /**
     * Read without suspending by initAndConnect; setState keeps it and stateChannel in step.
     */
    private var state: ConnectionState = ConnectionState.Closed
    private val logger = lazy { Logger(WebSocketIOImpl::class.simpleName) }
    /**
     * With DROP_OLDEST, tryEmit never fails, and a new collector at once receives the last state
     * set.
     */
    private val stateChannel = MutableSharedFlow<ConnectionState>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override fun getState(): SharedFlow<ConnectionState> = stateChannel.asSharedFlow()

    override suspend fun emit(
        eventName: String,
        args: Array<Any>
    ): Outcome<Array<Any?>> {
        logger.value.info("Emitting event $eventName")
        // Returns success at once when the state is already Connected or Connecting, so the emit
        // can go out on a socket that is still connecting.
        val connected = initAndConnect()
        if (connected is Outcome.ErrorResult) {
            logger.value.error("Failed to emit event")
            emitChatEvent(
                event = ChatEvent.ErrorEvent(
                    ChatEvent.ErrorEventType.Transport,
                    eventName
                )
            )
            // The connection error is returned unchanged, after a Transport error event that
            // emitChatEvent may suppress.
            return connected
        }
        return suspendCancellableCoroutine { cont ->
            val ack = AckCallback(
                cont = cont,
                outer = this@WebSocketIOImpl,
                eventName = eventName,
                timeout = CONNECT_TIMEOUT_MS
            )
            socket?.emit(
                eventName,
                args,
                ack
            )
        }
    }


    override fun subscribe(eventName: String): Flow<Outcome<Array<Any?>>> {
        // The listener is bound to this socket object, and the off() call in initAndConnect or
        // disconnect also removes it.
        val socket = socket ?: return flowOf(UnknownFailure)
        return callbackFlow<Outcome<Array<Any?>>> {
            val listener = Emitter.Listener { args ->
                invokeAck(args)
                trySend(Outcome.Success(arrayOf(*args)))
            }
            socket.on(eventName, listener)
            awaitClose { socket.off(eventName, listener) }
        }
    }

    override suspend fun awaitReady() { initAndConnect() }

    suspend fun initAndConnect(): Outcome<Unit> {
        // The stored settings are read first, so that nothing suspends between the check below and the new
        // socket's Connecting: a second call in between would open a second socket.
        val url = transportConfig.chatUrl.get()
        val socketTransports = getTransports()
        // Example: Disconnected or ConnectionError falls through and builds a new socket, while
        // Connected or Connecting returns without touching the current one.
        when (val current = state) {
            is ConnectionState.Connected, is ConnectionState.Connecting -> {
                logger.value.info("Socket already ${current::class.simpleName}")
                return Outcome.SUCCESS_UNIT
            }
            else -> Unit
        }

        // The old socket's listeners are removed first, so its late events reach no collector.
        socket?.off()
        socket?.disconnect()

        return try {
            // Socket creation and the handshake share one 10 000 ms limit; on expiry the
            // TimeoutCancellationException is caught below.
            withTimeout(RECONNECT_TIMEOUT_MS) {
                val options = IO.Options().apply {
                    transports = socketTransports
                    // The chat server knows the member by her access token, as the REST backend does.
                    extraHeaders = mapOf("Authorization" to listOf(tokenProvider.patientPassword))
                }
                val newSocket = IO.socket(url, options)
                socket = newSocket
                // Announced once the socket exists: a collector this state resumes in place may emit on it at once.
                setState(ConnectionState.Connecting)
                suspendCancellableCoroutine<Outcome<Unit>> { cont ->
                    newSocket.once(Socket.EVENT_CONNECT) {
                        setState(ConnectionState.Connected)
                        if (cont.isActive) {
                            cont.resume(Outcome.SUCCESS_UNIT)
                        }
                    }
                    // The listener is dropped on timeout or caller cancellation, so a late connect
                    // no longer changes the state.
                    cont.invokeOnCancellation { newSocket.off(Socket.EVENT_CONNECT) }
                    // Called only after the listener is registered, so a fast connect is not
                    // missed.
                    newSocket.connect()
                }
            }
        } catch (e: Exception) {
            socket?.disconnect()
            // The state changes only when the exception has a message; a timeout's message makes
            // it ConnectionError, otherwise it stays Connecting.
            e.message?.let { ConnectionState.ConnectionError(it) }?.let { setState(it) }
            UnknownFailure
        }
    }

    /**
     * connect and close both tear the socket down and differ only in the closed flag: true here,
     * which silences error reports, and false in close.
     */
    override fun connect() {
        disconnect(clearedClearly = true)
    }

    override fun close() {
        disconnect(clearedClearly = false)
    }

    private fun setState(newState: ConnectionState) {
        this.state = newState
        stateChannel.tryEmit(newState)
    }

    private fun disconnect(clearedClearly: Boolean) {
        // Stays set until the next disconnect, because initAndConnect does not touch it.
        closed = clearedClearly
        if (socket?.connected() == true) {
            socket?.disconnect()
        }
        // With no arguments, off() removes every listener, including those of subscribe flows.
        socket?.off()
        socket = null
        setState(ConnectionState.Disconnected())
    }

    private fun emitChatEvent(event: ChatEvent.ErrorEvent) {
        // Success events in AckCallback are tracked directly and skip both checks.
        if (!featureFlags.isChatEventsEnabled) return
        if (closed) return
        chatAnalytics.trackChatResult(event)
    }

    /**
     * Only the first of onSuccess or onTimeout resumes the continuation, and each is ignored once
     * the emitting coroutine is no longer active.
     */
    private inner class AckCallback(
        private val cont: CancellableContinuation<Outcome<Array<Any?>>>,
        private val outer: WebSocketIOImpl,
        private val eventName: String,
        timeout: Long
    ) : AckWithTimeout(timeout) {

        override fun onSuccess(vararg os: Any?) {
            if (!cont.isActive) return
            invokeAck(os)
            outer.chatAnalytics.trackChatResult(ChatEvent.SuccessEvent(ChatEvent.SuccessEventType.Transport, eventName))
            cont.resume(Outcome.Success(arrayOf(*os)))
        }

        override fun onTimeout() {
            if (!cont.isActive) return
            val event = ChatEvent.ErrorEvent(ChatEvent.ErrorEventType.Transport, eventName)
            outer.emitChatEvent(event)
            // A timeout is reported as UnknownFailure, not as an exception.
            cont.resume(UnknownFailure)
        }
    }

    private fun invokeAck(args: Array<out Any?>) {
        // Example: [payload, ack] calls ack.call() with no data, while [] or [payload] does
        // nothing.
        when (args.isNotEmpty()) {
            true -> {
                val lastArg = args[args.size - 1]
                if (lastArg is Ack) {
                    lastArg.call()
                }
            }

            false -> Unit
        }
    }

    private suspend fun getTransports(): Array<String> =
        if (transportConfig.pollingEnabled.get()) {
            // Polling is listed first, so the client starts on HTTP long-polling and may then
            // upgrade to websocket.
            arrayOf("polling", "websocket")
        } else {
            arrayOf("websocket")
        }

    private suspend fun refreshAuthAndConnect() {
        val current = state
        // Returns without refreshing the token while a connection exists or is being made;
        // otherwise it reconnects on success or sets the state to Open on failure.
        if (current is ConnectionState.Connected || current is ConnectionState.Connecting) return
        val result = refreshTokenUseCase.refreshToken()
        if (result is Outcome.Success) {
            initAndConnect()
        }
        if (result is Outcome.ErrorResult) {
            setState(ConnectionState.Open)
        }
    }

    private companion object {
        /**
         * Bounds each emit's acknowledgement wait, while RECONNECT_TIMEOUT_MS bounds socket
         * creation and the handshake.
         */
        val CONNECT_TIMEOUT_MS: Long = TimeUnit.SECONDS.toMillis(10)
        val RECONNECT_TIMEOUT_MS: Long = TimeUnit.SECONDS.toMillis(10)

        const val DEFAULT_RETRY_COUNT = 0
    }

}
