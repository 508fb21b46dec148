/*
 * Manages one OkHttp WebSocket connection at a time and forwards its events to registered
 * listeners. connect() builds the URL and headers, closes any previous socket, then creates and
 * registers the new socket under webSocketCreationLock, tagging it with a fresh UUID and its own
 * DNS copy. The shared webSocketListener waits on that same lock, finds the socket's ID, and
 * ignores or closes sockets that are no longer current. All events are handed to the single-thread
 * dispatcher and broadcast from there. Pinger sends through send() and reports pong timeouts as
 * errors, while disconnect() marks later closures as expected.
 */
package com.sendbird.android.auth.network.ws

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.Publisher
import com.sendbird.android.auth.internal.utils.Either
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.appendIfNotNull
import com.sendbird.android.auth.internal.utils.gunzip
import com.sendbird.android.auth.log.AuthInternalLogLevel
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.SendbirdDns
import com.sendbird.android.auth.network.client.Pinger
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.auth.network.ws.WebSocketClient.State.CLOSED
import com.sendbird.android.auth.network.ws.WebSocketClient.State.CONNECTED
import com.sendbird.android.auth.network.ws.WebSocketClient.State.CONNECTING
import com.sendbird.android.auth.network.ws.WebSocketClient.State.IDLE
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException
import com.sendbird.android.exception.SendbirdPongTimedOutException
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit.MILLISECONDS
import java.util.concurrent.TimeUnit.SECONDS
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Listener registration is delegated to broadcaster, and every dispatch method broadcasts through
 * that same instance.
 */
internal class WebSocketClientImpl(
    private val context: SendbirdAuthContext,
    private val broadcaster: Broadcaster<WebSocketClientEventListener> = Broadcaster(),
    private val dns: SendbirdDns = SendbirdDns(context.useDnsFallback)
) : WebSocketClient, Publisher<WebSocketClientEventListener> by broadcaster {

    /**
     * Accumulates incoming text until a full newline-terminated message has arrived.
     */
    private val recvBuffer = StringBuffer()

    /**
     * The socket currently in use. Only connect() sets it and closeCurrentSocket() clears it;
     * callbacks compare against its ID to spot stale sockets.
     */
    var webSocket: WebSocket? = null
    /**
     * Maps each socket created by connect() to its UUID. A callback whose socket has no entry
     * returns early without dispatching.
     */
    internal val webSocketIds = ConcurrentHashMap<WebSocket, String>()

    /**
     * Holds the SendbirdDns copy used for each socket, so its lookup result can be reported in
     * onOpen and onFailure.
     */
    private val dnsMap = ConcurrentHashMap<WebSocket, SendbirdDns>()
    /**
     * A single worker thread, so events are broadcast in the order they were submitted, off
     * OkHttp's callback threads.
     */
    private val dispatcher = NamedExecutors.newSingleThreadExecutor("wsci-d")
    /**
     * Built lazily and reused as the base for each connection's client. A ping interval of 0 turns
     * off OkHttp's own pings; liveness is checked by pinger instead.
     */
    private val baseOkHttpClient by lazy {
        OkHttpClient.Builder().apply {
            connectTimeout(context.authOptions.connectionTimeout.seconds, SECONDS)
            pingInterval(0, MILLISECONDS)
            // Uses the default selector, falling back to NO_PROXY when it is missing or fails
            val httpProxySelector = object : ProxySelector() {
                // Forwards connection failures to the system default selector, if one is
                // installed.
                override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
                    ProxySelector.getDefault()?.connectFailed(uri, sa, ioe)
                }

                // Returns NO_PROXY when there is no default selector, when it returns null, or
                // when select throws.
                override fun select(uri: URI): List<Proxy> {
                    return try {
                        ProxySelector.getDefault()?.select(uri) ?: listOf(Proxy.NO_PROXY)
                    } catch (e: Exception) {
                        listOf(Proxy.NO_PROXY)
                    }
                }
            }
            proxySelector(httpProxySelector)
        }.build()
    }

    /**
     * Set true by disconnect() and reset by connect(). Closures and errors are reported with
     * unexpected = !this, so a user-requested disconnect reports false.
     */
    internal val isDisconnectCalled = AtomicBoolean(false)
    /**
     * Goes IDLE to CONNECTING in connect(), then CONNECTED in onOpen, then CLOSED in
     * closeCurrentSocket() or when request building fails. connect() is rejected while the state
     * is CONNECTING or CONNECTED, and disconnect() does nothing while it is CLOSED.
     */
    private val connectionState = AtomicReference(IDLE)

    /**
     * Created lazily with the configured interval and timeout, and sends pings through send(). On
     * pong timeout it reports an error for the current socket's ID, with no DNS result. If there
     * is no current socket or no ID for it, it only logs.
     */
    private val pinger by lazy {
        Pinger(
            context,
            context.connectionConfig.pingInterval,
            context.connectionConfig.pongTimeout,
            ::send
        ) { e ->
            webSocket?.let { webSocket -> webSocketIds[webSocket] }?.let { webSocketId ->
                val isUnexpectedly = !isDisconnectCalled.get()
                dispatchOnError(
                    webSocketId,
                    isUnexpectedly,
                    null,
                    SendbirdPongTimedOutException("Server is unreachable because pong timed out by $e", e)
                )
            } ?: Logger.dev("onPongTimedOut(webSocket: $webSocket). Cannot find the webSocket ID.")
        }
    }

    /**
     * One listener instance serves every socket created by connect(), so each callback identifies
     * its socket through webSocketIds.
     */
    private val webSocketListener = object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // The empty block waits for connect() to release the lock. Without it, a fast callback
            // could run before setWebSocketId() and find no ID.
            synchronized(webSocketCreationLock) {
                // wait until a socket being created in connect() has been registered.
            }
            Logger.dev("onOpen instance : ${this@WebSocketClientImpl}, ${getSendbirdDns(webSocket)?.dnsLookUpResult}")
            val webSocketId = getWebSocketId(webSocket) ?: run {
                Logger.dev("onOpen() Cannot find the webSocketId")
                return
            }

            val currentWebSocketId = this@WebSocketClientImpl.webSocket?.let { getWebSocketId(it) }
            // A newer connect() has replaced this socket since it was created, so it is closed
            // without touching the state or notifying listeners.
            if (webSocketId != currentWebSocketId) {
                // It means new webSocket instance has already been created,
                // so we have to close this socket.
                closeSocket(webSocket)
                return
            }

            // The state becomes CONNECTED only for the current socket, so a stale open cannot flip
            // it.
            connectionState.set(CONNECTED)

            response.handshake?.tlsVersion?.javaName
                ?.also { Logger.dt(PredefinedTag.CONNECTION, "Socket opened: TLS version = $it") }

            dispatchOnOpen(webSocketId, getSendbirdDns(webSocket)?.dnsLookUpResult)
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Any incoming data, text or binary, tells the pinger the link is alive, even if the
            // message is later dropped.
            pinger.onActive()

            val webSocketId = getWebSocketId(webSocket) ?: run {
                Logger.dev("onMessage(webSocket: $webSocket, text). WebSocketId is null.")
                return
            }

            // Messages are newline-delimited and may span frames. For example, receiving "ab\ncd"
            // dispatches "ab" and keeps "cd"; then receiving "e\n" dispatches "cde". Text from a
            // socket that is no longer current is discarded rather than mixed into the buffer.
            synchronized(recvBuffer) {
                // Only the current socket's text is buffered.
                if (webSocket != this@WebSocketClientImpl.webSocket) return
                recvBuffer.append(text)
                var i: Int
                // Loops so that a frame holding several complete messages, such as "x\ny\n",
                // dispatches each one in order.
                while (recvBuffer.indexOf("\n").also { i = it } >= 0) {
                    val cmd = recvBuffer.substring(0, i)
                    recvBuffer.delete(0, i + 1)
                    dispatchOnMessage(webSocketId, cmd)
                }
            }
        }

        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            pinger.onActive()

            val webSocketId = getWebSocketId(webSocket) ?: run {
                Logger.dev("onMessage(webSocket: $webSocket, bytes). WebSocketId is null.")
                return
            }

            // Binary frames are not buffered; each is decompressed and dispatched as a whole on
            // the dispatcher thread.
            dispatchOnMessage(webSocketId, bytes.toByteArray())
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            synchronized(webSocketCreationLock) {
                // wait until a socket being created in connect() has been registered.
            }

            // System.identityHashCode(this) here refers to the listener object, not the client.
            Logger.logOnlyMostDetailedLevel(
                category = PredefinedTag.CONNECTION,
                messages = *arrayOf(
                    AuthInternalLogLevel.DEBUG to "Socket closed",
                    AuthInternalLogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onClosed(code: $code, reason: $reason) - disconnectCalled=${isDisconnectCalled.get()}"
                )
            )

            val webSocketId = getWebSocketId(webSocket) ?: run {
                Logger.dev("onClosed(webSocket: $webSocket) Cannot find the webSocketId")
                return
            }

            val currentWebSocketId = this@WebSocketClientImpl.webSocket?.let { getWebSocketId(it) }
            Logger.dev("onClosed(webSocket: $webSocket, currentWebSocketId: $currentWebSocketId, triggeredWebSocketId : $webSocketId)")
            // Only the current socket's closure tears down client state. A late close from an
            // older socket must not discard the newer connection, but it is still reported under
            // its own ID.
            if (currentWebSocketId == webSocketId) closeCurrentSocket()

            // Reported as unexpected unless disconnect() was called. The exception carries code
            // 800200 and the server's close code is passed through separately.
            dispatchOnClosed(
                webSocketId,
                !isDisconnectCalled.get(),
                SendbirdException(
                    "WS connection closed by server. $code",
                    800200
                ),
                code,
            )
        }

        override fun onFailure(webSocket: WebSocket, e: Throwable, response: Response?) {
            synchronized(webSocketCreationLock) {
                // wait until a socket being created in connect() has been registered.
            }

            Logger.logOnlyMostDetailedLevel(
                category = PredefinedTag.CONNECTION,
                messages = *arrayOf(
                    AuthInternalLogLevel.DEBUG to "Socket closed",
                    AuthInternalLogLevel.DEV to "WebSocketClient[${System.identityHashCode(this)}] onFailed - disconnectCalled=${isDisconnectCalled.get()}, $e, $response"
                )
            )

            val webSocketId = getWebSocketId(webSocket) ?: run {
                Logger.dev("onFailure(webSocket: $webSocket) Cannot find the webSocketId")
                return
            }

            val currentWebSocketId = this@WebSocketClientImpl.webSocket?.let { getWebSocketId(it) }
            Logger.dev("onFailure(webSocket: $webSocket, currentWebSocketId: $currentWebSocketId, triggeredWebSocketId : $webSocketId, dnsLookUpResult: ${getSendbirdDns(webSocket)?.dnsLookUpResult})")
            // As in onClosed, client state is reset only when the failing socket is still the
            // current one.
            if (currentWebSocketId == webSocketId) closeCurrentSocket()

            // Unlike onClosed, a failure includes the DNS lookup result so listeners can see which
            // address resolution was used.
            dispatchOnError(
                webSocketId,
                !isDisconnectCalled.get(),
                getSendbirdDns(webSocket)?.dnsLookUpResult,
                SendbirdNetworkException("Socket onFailure() called by $e", e)
            )
        }
    }

    /**
     * Does nothing when there is no current socket. Otherwise it stops pinging, closes the socket
     * and clears the buffer, so partial text from the old socket cannot prefix the next one's
     * messages; it then sets CLOSED. It runs from connect() under the creation lock and from
     * onClosed/onFailure.
     */
    private fun closeCurrentSocket() {
        Logger.dt(PredefinedTag.CONNECTION, ">> WebSocketClientImpl::closeCurrentSocket(). socket: $webSocket")
        webSocket?.also { socket ->
            pinger.stop()
            closeSocket(socket)
            webSocket = null
            synchronized(recvBuffer) { recvBuffer.setLength(0) }
            connectionState.set(CLOSED)
        }
    }

    /**
     * Builds the query string in a fixed order. Fields passed through appendIfNotNull are left out
     * when null; for example, a null appVersion produces no "&av=". The other fields are always
     * appended, and uikit_config only when it is enabled.
     */
    private fun createUrl(wsHostUrl: String, urlParams: ConnectRequestUrlParams) = StringBuilder().apply {
        append(wsHostUrl)

        append("/?p=Android")
        append("&pv=" + context.osVersion)
        append("&sv=" + context.mainSdkVersion)
        append("&ai=" + context.appId)
        appendIfNotNull(this, urlParams.appVersion) { "&av=$it" }
        append("&SB-User-Agent=" + urlParams.extensionUserAgent)
        append("&include_extra_data=" + urlParams.additionalData)
        appendIfNotNull(this, urlParams.sbSdkUserAgent) { "&SB-SDK-User-Agent=$it" }
        appendIfNotNull(this, urlParams.userId) { "&user_id=$it" }
        append("&active=" + urlParams.active)
        appendIfNotNull(this, urlParams.expiringSession) { "&expiring_session=$it" }
        append("&include_poll_details=1")
        appendIfNotNull(this, urlParams.useLocalCache) { "&use_local_cache=$it" }
        append("&pmce=${context.compressionType.code}")
        if (urlParams.useUIKitConfig) {
            append("&uikit_config=1")
        }
        append("&config_ts=" + urlParams.configTs)
    }

    /**
     * For the Left form, the user ID is the pair's first element; the Right form sends no user ID.
     * Any exception while building is rethrown as SendbirdException 800110, which connect()
     * handles.
     */
    private fun makeRequest(
        tokenOrKey: Either<Pair<String, String?>, String>,
        wsHostUrl: String
    ): Request {
        Logger.internalLog(PredefinedTag.CONNECTION, "++ wsHost : $wsHostUrl")

        return try {
            val userId = tokenOrKey.left?.first
            val urlParams = ConnectRequestUrlParams(context, userId)
            createUrl(wsHostUrl, urlParams).toString().also {
                logRequest(urlParams, it)
            }.let { urlString ->
                Request.Builder().apply {
                    addHeader("User-Agent", "Jand/${context.mainSdkVersion}")
                    addHeader("Request-Sent-Timestamp", System.currentTimeMillis().toString())
                }.let {
                    // The auth header is added before the URL is set, and the request is built
                    // once both are in place.
                    addTokenOrKey(it, tokenOrKey).url(urlString)
                }.build()
            }
        } catch (e: Exception) {
            throw SendbirdException(e, 800110)
        }
    }

    /**
     * @throws SendbirdException
     */
    @Throws(SendbirdException::class)
    @Synchronized
    override fun connect(tokenOrKey: Either<Pair<String, String?>, String>, wsHostUrl: String): String? {
        Logger.logOnlyMostDetailedLevel(
            category = PredefinedTag.CONNECTION,
            messages = *arrayOf(
                AuthInternalLogLevel.DEBUG to "connect(userId: ${tokenOrKey.left?.first}, wsHostUrl: $wsHostUrl, ${context.useDnsFallback})",
                AuthInternalLogLevel.INTERNAL to "connect(userId: ${tokenOrKey.left?.first}, wsHostUrl: $wsHostUrl, ${context.useDnsFallback})",
            )
        )

        if (context.appId.isEmpty()) {
            throw SendbirdException("Application ID is not set. Initialize SendbirdChat class.", 800100)
        }

        // A repeated call during a pending or live connection creates nothing and returns the
        // existing socket's ID, or null if there is no socket.
        if (connectionState.get() == CONNECTING || connectionState.get() == CONNECTED) {
            Logger.dt(
                PredefinedTag.CONNECTION,
                "connect() abort connection request. current connectionState: ${connectionState.get()}"
            )
            return webSocket?.let { getWebSocketId(it) }
        }

        // Set DNS fallback for every connection
        val dns = this.dns.copy()
        val dnsApplyClient = baseOkHttpClient.newBuilder().apply {
            dns(dns)
            connectTimeout(context.authOptions.connectionTimeout.seconds, SECONDS)
        }.build()

        // The state is set before the socket exists, so a concurrent connect() is rejected. The
        // disconnect flag is reset so events for this new connection count as unexpected.
        connectionState.set(CONNECTING)
        isDisconnectCalled.set(false)
        val webSocketId = UUID.randomUUID().toString()
        try {
            // The lock is held while closing the old socket, creating the new one and registering
            // its ID and DNS. The listener callbacks block on this lock, so they always see the
            // new socket fully registered.
            synchronized(webSocketCreationLock) {
                closeCurrentSocket()
                /**
                 * This method doesn't connect anything, but `OkHttpClient` will spawn a real connection asynchronously.
                 * The result of the connection will be delivered async to `WebSocketListener` interface as `onOpen` or `onFailure`.
                 */
                val socket = dnsApplyClient.newWebSocket(makeRequest(tokenOrKey, wsHostUrl), webSocketListener)
                Logger.dev("WebSocket instance has been created[$socket]. ID = $webSocketId")
                setWebSocketId(socket, webSocketId)
                setSendbirdDns(socket, dns)

                webSocket = socket
            }
        } catch (e: SendbirdException) {
            Logger.d("makeRequest exception: ${e.message}")
            connectionState.set(CLOSED)
            throw e
        }
        // The ID is returned at once. Whether the connection succeeded is reported later through
        // onOpened or onError.
        return webSocketId
    }

    @Synchronized
    override fun disconnect() {
        Logger.dt(PredefinedTag.CONNECTION, "Socket disconnect()")
        // Repeated disconnect() calls after closure return early, without setting the flag again.
        if (connectionState.get() == CLOSED) {
            Logger.dt(PredefinedTag.CONNECTION, "++ socket is already disconnected()")
            return
        }

        // The flag is set before closing, so the onClosed/onFailure callbacks that follow report
        // unexpected = false.
        isDisconnectCalled.set(true)
        closeCurrentSocket()
    }

    override fun startPinger() {
        pinger.start()
    }

    /**
     * Fails with SendbirdConnectionClosedException when there is no current socket. OkHttp's
     * boolean result from send (false when the message could not be queued) is only logged, not
     * thrown. Exceptions thrown by the send are wrapped as 800210.
     */
    @Throws(SendbirdException::class)
    override fun send(command: SendSBCommand) {
        val data = command.encode()
        Logger.dt(PredefinedTag.CONNECTION, "Socket send: $data")
        webSocket?.apply {
            try {
                Logger.d("Socket send(command: ${command.javaClass.simpleName}) result: ${send(data)}")
            } catch (e: Exception) {
                throw SendbirdException(e, 800210)
            }
        } ?: throw SendbirdConnectionClosedException("Websocket null when trying to send a command $command.")
    }

    /**
     * Gets SendbirdDns
     *
     * @param webSocket WebSocket
     * @return SendbirdDns
     */
    fun getSendbirdDns(webSocket: WebSocket) = dnsMap[webSocket]

    fun getWebSocketId(webSocket: WebSocket) = webSocketIds[webSocket]

    /**
     * Sets SendbirdDns
     *
     * @param webSocket WebSocket
     * @param dns SendbirdDns
     */
    fun setSendbirdDns(webSocket: WebSocket, dns: SendbirdDns?) {
        // Passing null removes the socket's entry instead of storing it.
        dns?.let { dnsMap[webSocket] = it } ?: dnsMap.remove(webSocket)
    }

    fun setWebSocketId(webSocket: WebSocket, id: String?) {
        // Passing null removes the socket's ID, after which its callbacks return early.
        id?.let { webSocketIds[webSocket] = it } ?: webSocketIds.remove(webSocket)
    }

    /**
     * Shared by connect() and the listener's onOpen, onClosed and onFailure callbacks, which only
     * wait on it and do nothing inside.
     */
    private val webSocketCreationLock = Any()

    /**
     * Sends a normal close (code 1000), then cancel() in the finally block releases the connection
     * even if close threw.
     */
    private fun closeSocket(webSocket: WebSocket) {
        Logger.dev("closeSocket(webSocket: $webSocket, webSocketId: ${getWebSocketId(webSocket)}")
        try {
            webSocket.close(1000, "")
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Always release the socket, even if close() failed.
            webSocket.cancel()
        }
        Logger.dev("closeSocket(webSocket: $webSocket) finished.")
    }

    /**
     * Like the other dispatch methods, this only queues the broadcast on the dispatcher thread and
     * returns immediately.
     */
    private fun dispatchOnError(webSocketId: String, unexpected: Boolean, dnsLookUpResult: DnsLookUpResult?, e: SendbirdException) {
        dispatcher.execute { broadcaster.broadcast { onError(webSocketId, unexpected, dnsLookUpResult, e) } }
    }

    /**
     * Left sends SENDBIRD-WS-TOKEN only when its token is non-null, so a Left with a null token
     * adds no auth header. Right always sends its value as SENDBIRD-WS-AUTH.
     */
    private fun addTokenOrKey(builder: Request.Builder, tokenOrKey: Either<Pair<String, String?>, String>): Request.Builder {
        return when (tokenOrKey) {
            is Either.Left -> builder.also { tokenOrKey.value.second?.also { token -> it.addHeader("SENDBIRD-WS-TOKEN", token) } }
            is Either.Right -> builder.also { it.addHeader("SENDBIRD-WS-AUTH", tokenOrKey.value) }
        }
    }

    private fun dispatchOnOpen(webSocketId: String, dns: DnsLookUpResult?) {
        dispatcher.execute { broadcaster.broadcast { onOpened(webSocketId, dns) } }
    }

    private fun dispatchOnClosed(webSocketId: String, unexpected: Boolean, e: SendbirdException, code: Int) {
        dispatcher.execute { broadcaster.broadcast { onClosed(webSocketId, unexpected, e, code) } }
    }

    /**
     * Decompression runs on the dispatcher thread. If gunzip returns null, nothing is broadcast
     * for that frame.
     */
    private fun dispatchOnMessage(webSocketId: String, bytes: ByteArray) {
        dispatcher.execute {
            gunzip(bytes)?.let { broadcaster.broadcast { onMessage(webSocketId, it) } }
        }
    }

    private fun dispatchOnMessage(webSocketId: String, payload: String) {
        dispatcher.execute { broadcaster.broadcast { onMessage(webSocketId, payload) } }
    }

    /**
     * The DEBUG entry logs the parameter object, while the INTERNAL entry logs the full URL
     * string.
     */
    private fun logRequest(urlParams: ConnectRequestUrlParams, originalUrl: String) {
        Logger.logOnlyMostDetailedLevel(
            category = PredefinedTag.CONNECTION,
            messages = *arrayOf(
                AuthInternalLogLevel.DEBUG to "Socket connect url: $urlParams",
                AuthInternalLogLevel.INTERNAL to "Socket connect url: $originalUrl",
            )
        )
    }
}
