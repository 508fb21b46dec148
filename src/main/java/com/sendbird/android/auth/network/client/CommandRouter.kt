/*
 * Routes outgoing API requests through a deduplicating HTTP layer, and outgoing socket commands to
 * the web socket, registering ack handlers where a reply is expected. Incoming socket payloads are
 * offered to every registered factory. The parsed commands then go through event deduplication and
 * are dispatched either to a waiting ack handler or to the CommandListener. Dedup data registered
 * by API sends is what later filters matching socket events, and the same deduplicator is cleared
 * on disconnect. Socket close and error both notify the ack dispatcher and evict pooled HTTP
 * connections.
 */
package com.sendbird.android.auth.network.client

import com.google.gson.JsonElement
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.log.AuthInternalLogLevel
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.DnsLookUpResult
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.CommandListener
import com.sendbird.android.auth.network.commands.CommandType
import com.sendbird.android.auth.network.commands.ws.ErrorCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveUnreadCountCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.network.ws.WebSocketClientEventListener
import com.sendbird.android.exception.SendbirdException

/**
 * CommandRouter invokes the commands with specific handlers.
 *
 * For Apis:
 *   Route to Api.
 *
 * For socket:
 *   Convert command objects from the payload.
 *   If requestId exists in the payload, we invoke the command to requested handler.
 *   Otherwise, forward the command to CommandListener.
 *
 */
internal class CommandRouter(
    private val context: SendbirdAuthContext,
    apiClient: ApiClient,
    private val wsClient: WebSocketClient,
    internal val commandFactories: MutableMap<String, CommandFactory>,
    private val commandListener: CommandListener,
) : WebSocketClientEventListener {

    /**
     * Passed as a lambda rather than a value, so the interval comes from context.appInfo as it is
     * when the deduplicator reads it, and is null while appInfo is null.
     */
    private val apiRequestDeduplicator =
        ApiRequestDeduplicator(apiClient) { context.appInfo?.requestDedupIntervalInMillis }

    /**
     * Holds dedup data added by send(ApiRequest) and filters incoming socket commands against it;
     * it is emptied by disconnect().
     */
    private val webSocketEventDeduplicator = WebSocketEventDeduplicator()

    init {
        // Registers for onOpened, onClosed, onError and onMessage callbacks as soon as the router
        // is constructed.
        wsClient.subscribe(this)
    }

    /**
     * Created on first use by any send, cancel or socket callback.
     */
    private val ackDispatcher: AckDispatcher by lazy { AckDispatcher(context) }

    @Throws(InterruptedException::class)
    fun cancelRequest(requestId: String): Boolean {
        // Kotlin's infix `or` on Boolean does not short-circuit, so both the API request and any
        // pending ack are cancelled; the result is true if either one knew the id.
        return apiRequestDeduplicator.cancelRequest(requestId).or(
            ackDispatcher.cancel(requestId),
        )
    }

    /**
     * Cancel all pending requests and acks, evict all connections and clear the socket event dedup data.
     */
    fun disconnect() {
        apiRequestDeduplicator.apply {
            cancelAllRequests()
            evictAllConnections()
        }
        ackDispatcher.cancelAll()
        webSocketEventDeduplicator.clear()
    }

    /**
     * Evict all connections of HttpClient.
     */
    fun evictAllConnections() {
        apiRequestDeduplicator.evictAllConnections()
    }

    override fun onClosed(
        webSocketId: String,
        unexpectedly: Boolean,
        e: SendbirdException,
        code: Int,
    ) {
        // Close and error are handled identically: pending acks are told the socket is gone, then
        // HTTP connections are evicted.
        ackDispatcher.socketDisconnected()
        evictAllConnections()
    }

    override fun onError(
        webSocketId: String,
        unexpectedly: Boolean,
        dnsLookUpResult: DnsLookUpResult?,
        e: SendbirdException,
    ) {
        ackDispatcher.socketDisconnected()
        evictAllConnections()
    }

    override fun onOpened(webSocketId: String, dnsLookUpResult: DnsLookUpResult?) {
    }

    override fun onMessage(webSocketId: String, payload: String) {
        // Each factory returns at most one command or null, so one payload can yield several
        // commands, up to one per factory.
        val commands = commandFactories.values
            .mapNotNull { it.parseWebSocketEventCommand(payload) }

        // A payload no factory recognises is dropped without logging.
        if (commands.isNullOrEmpty()) {
            return
        }

        // Unread-count commands derived from the parsed commands reach the listener before
        // deduplication and regardless of the background check; duplicates with identical json are
        // collapsed, e.g. two factories yielding the same unread JSON produce one delivery.
        commands
            .mapNotNull(ReceiveSBCommand::unreadCountCommand)
            .distinctBy { it.json }
            .forEach(commandListener::onCommand)

        logSocketPayload(commands, payload)

        webSocketEventDeduplicator.deduplicateCommands(commands).forEach { command ->
            if (command is ErrorCommand) {
                // An ErrorCommand without a request id is neither acked nor forwarded to the
                // listener.
                command.requestId?.let { requestId ->
                    ackDispatcher.error(requestId, command.exception)
                }
            } else {
                // True only for ack-required types that either matched a pending socket handler or
                // carry a request id the request queue attributes to an API call; if the
                // dispatcher consumes it, the queue is not consulted.
                val ackHandled = command.commandType.isAckRequired &&
                    (
                        ackDispatcher.ackReceived(command) ||
                            context.requestQueue
                                .isApiRequestedRequestId(command.requestIdInPayload)
                        )
                Logger.d(
                    "command: [${command.commandType}]: ackHandled=" +
                        "$ackHandled, ${context.requestQueue
                            .isApiRequestedRequestId(command.requestIdInPayload)}",
                )
                if (!ackHandled) {
                    // While the app is inactive every unacked command except LOGI is discarded;
                    // the log line names all parsed commands, not only this one.
                    if (context.isActive.not() &&
                        command.commandType != CommandType.LOGI
                    ) {
                        Logger.d(
                            "Discard the command[${
                                commands.joinToString(
                                    transform = { it.javaClass.simpleName },
                                )
                            }] because app is in background",
                        )
                    } else {
                        commandListener.onCommand(command)
                    }
                }
            }
        }
    }

    private fun logSocketPayload(
        commands: List<ReceiveSBCommand>,
        payload: String,
    ) {
        // A successful LOGI gets its own log entry with user and config; otherwise the parsed
        // class names are logged at DEBUG and the raw payload at DEV.
        commands.filterIsInstance<LogiEventCommand.Succeeded>().firstOrNull()?.let {
            Logger.logOnlyMostDetailedLevel(
                PredefinedTag.CONNECTION,
                AuthInternalLogLevel.DEBUG to
                    "Socket receive: LOGI: {user=${it.user}, connectionConfig=${it.connectionConfig})",
                AuthInternalLogLevel.INTERNAL to "LOGI succeeded(command: ${it.payload})",
            )
        } ?: Logger.logOnlyMostDetailedLevel(
            PredefinedTag.CONNECTION,
            AuthInternalLogLevel.DEBUG to
                "Socket command parsed to (command: ${commands.joinToString(
                    transform = { it.javaClass.simpleName },
                )})",
            AuthInternalLogLevel.DEV to "Socket receive: $payload",
        )
    }

    /**
     * Send Api request.
     *
     * @param request API request object.
     * @param sessionKey sessionKey for Api request.
     */
    @Throws(SendbirdException::class)
    fun send(request: ApiRequest, sessionKey: String?): com.google.gson.JsonObject {
        // Registered before the HTTP call, so the data is already in place for socket events that
        // arrive while the request is in flight.
        webSocketEventDeduplicator.addSocketEventDedupData(request.socketEventDedupDataSet)
        return apiRequestDeduplicator.send(request, sessionKey)
    }

    /**
     * Send Command request to web socket.
     *
     * @param command web socket event command.
     * @param handler Handler of command
     */
    fun send(command: SendSBCommand, handler: ResponseHandler<ReceiveSBCommand>? = null) {
        // A handler is registered only when all three hold; otherwise the command is sent
        // fire-and-forget and any handler passed is ignored.
        if (
            command.commandType.isAckRequired &&
            command.hasRequestId() &&
            handler != null
        ) {
            ackDispatcher.add(command, handler)
        }
        try {
            wsClient.send(command)
        } catch (e: SendbirdException) {
            // A send failure is delivered to the handler registered under this request id; the
            // exception is not rethrown to the caller.
            ackDispatcher.error(command.requestId, e)
        }
    }
}
