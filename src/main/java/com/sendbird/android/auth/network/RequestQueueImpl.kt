/*
 * Routes REST API requests and websocket commands for the auth layer and holds them back or
 * releases them according to connection and authentication state. API requests run on a
 * five-thread pool through sendApiRequest, which checks the session key, sends through the lazily
 * built CommandRouter, and on session-related errors waits for a refresh and resends. Websocket
 * commands run one at a time on their own thread, gated by wsCommandQueue liveness and the lazy
 * flag, and on certain errors fall back to an API call via sendFallback. Connection commands from
 * a ConnectionStateManager and authentication commands from the API-only login path both flip the
 * two queues' isLive flags and lazyCallNotAllowed, then forward the command to
 * requestQueueEventListener. connect and authenticate are serialized on connectionExecutor, and
 * disconnect cancels whatever is still queued there.
 */
package com.sendbird.android.auth.network

import com.google.gson.JsonObject
import com.sendbird.android.auth.AuthConnectionState
import com.sendbird.android.auth.LoginInfo
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.handler.AuthSessionHandler
import com.sendbird.android.auth.handler.InternalSessionHandler
import com.sendbird.android.auth.internal.utils.NamedExecutors
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.submitIfEnabled
import com.sendbird.android.auth.internal.utils.toApiHostUrl
import com.sendbird.android.auth.internal.utils.toWsHostUrl
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.client.CommandRouter
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.CommandFactoryImpl
import com.sendbird.android.auth.network.commands.api.DummyRequest
import com.sendbird.android.auth.network.commands.api.auth.AuthenticateRequest
import com.sendbird.android.auth.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatingByApiCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatingCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticationCommand
import com.sendbird.android.auth.network.commands.internal.ConnectedCommand
import com.sendbird.android.auth.network.commands.internal.ConnectingCommand
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand
import com.sendbird.android.auth.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.InternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectedCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectingCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.auth.network.commands.ws.SessionExpiredCommand
import com.sendbird.android.auth.network.connection.ConnectionManagerData
import com.sendbird.android.auth.network.connection.ConnectionStateEventListener
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.connection.state.ConnectedState
import com.sendbird.android.auth.network.connection.state.ConnectingState
import com.sendbird.android.auth.network.connection.state.ExternalDisconnectedState
import com.sendbird.android.auth.network.connection.state.InitializedState
import com.sendbird.android.auth.network.connection.state.InternalDisconnectedState
import com.sendbird.android.auth.network.connection.state.LogoutState
import com.sendbird.android.auth.network.connection.state.ReconnectingState
import com.sendbird.android.auth.network.session.SessionManagerImpl
import com.sendbird.android.auth.network.session.SessionRefreshError
import com.sendbird.android.auth.network.session.SessionRefreshed
import com.sendbird.android.auth.network.session.SessionRevoked
import com.sendbird.android.auth.network.ws.ConnectRequestUrlParams
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.pref.AppLifecyclePrefs
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.WebSocketStatCollectorImpl
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.user.UserCacheDelegate
import com.sendbird.android.auth.util.isClearUserDataErrorCode
import com.sendbird.android.auth.util.isSessionRelatedError
import com.sendbird.android.auth.util.AutoResendableErrorCodes
import com.sendbird.android.exception.SendbirdConnectionClosedException
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdNetworkException

import java.io.IOException
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.Future

/**
 * Both command queues default to fresh CommandQueue instances built from the same context; only
 * the API queue is explicitly set live at construction, and the websocket queue is opened later by
 * connection or authentication commands.
 */
internal class RequestQueueImpl(
    private val context: SendbirdAuthContext,
    private val apiClient: ApiClient,
    private val webSocketClient: WebSocketClient,
    private val statCollectorManager: StatCollectorManager,
    private val wsCommandQueue: CommandQueue = CommandQueue(context),
    private val apiCommandQueue: CommandQueue = CommandQueue(context),
    private val requestQueueEventListener: RequestQueueEventListener,
    private val userCacheDelegate: UserCacheDelegate,
) : RequestQueue {
    /**
     * One session manager per instance, passed into every ConnectionStateManager created here, so
     * session keys outlive the replacement of a connection manager.
     */
    override val sessionManager = SessionManagerImpl(context)
    /**
     * Stays null until connect() creates a manager and goes back to null in destroy(); it is
     * replaced on the connection executor while other methods read it from caller threads, which
     * is why reads use safe calls or a local copy.
     */
    override var connectionStateManager: ConnectionStateManager? = null
    /**
     * Built on first use; it starts with the default CommandFactoryImpl keyed by its identifier in
     * a mutable map so addCommandFactory can add or replace factories later, and every command the
     * router produces comes back through onCommand.
     */
    private val commandRouter by lazy {
        CommandRouter(
            context = context,
            apiClient = apiClient,
            wsClient = webSocketClient,
            commandFactories = mutableMapOf(CommandFactoryImpl(context).let { it.identifier to it }),
            commandListener = ::onCommand,
        )
    }
    /**
     * Up to five API requests, including websocket fallbacks and dummy requests, run concurrently
     * here.
     */
    private val apiTaskExecutor = NamedExecutors.newFixedThreadPool(5, "rq-at")
    /**
     * Websocket sends run one at a time in submission order, so the liveness checks and waits in
     * send(lazy, ...) for one command finish before the next command is examined.
     */
    private val wsTaskExecutor = NamedExecutors.newSingleThreadExecutor("rq-wt")
    /**
     * connect and authenticate tasks run here one after another; disconnect cancels these tasks
     * with interruption before it tears anything down.
     */
    private val connectionExecutor = NamedExecutors.newCancelableSingleThreadExecutor("scm-ce")
    /**
     * When true, lazy websocket commands are handled like non-lazy ones and fail at once if the
     * websocket queue is not live; it is copied from ReconnectingCommand and reset to false by
     * authenticated, disconnected, logout and API-failure commands.
     */
    private var lazyCallNotAllowed = false
    /**
     * Ids of requests currently being answered through the API path, whether an explicit send with
     * a requestId or a websocket fallback; the copy-on-write set lets isApiRequestedRequestId read
     * it from any thread while executor threads add and remove ids, and logout clears it.
     */
    private val requestIdSet: MutableSet<String> = CopyOnWriteArraySet()

    /**
     * The API queue starts live so API requests are not held back before any connection exists;
     * the session handler below forwards session events to the current connection manager, or logs
     * out when the session is closed.
     */
    init {
        apiCommandQueue.isLive = true
        sessionManager.internalSessionHandler = object : InternalSessionHandler {
            override fun onSessionRefreshed() {
                Logger.d("onSessionRefreshed()")
                // With no connection manager, as in the API-only authenticate path, a refresh
                // outcome is only logged here.
                connectionStateManager?.onSessionRefreshed()
            }

            override fun onSessionError(e: SendbirdException) {
                Logger.d("onSessionError(e: $e)")
                connectionStateManager?.onSessionRefreshError(e)
            }

            override fun onSessionClosed(disconnectHandler: () -> Unit) {
                Logger.d("onSessionClosed()")
                // A closed session goes through the full disconnect path with reason
                // SESSION_TOKEN_REVOKED, including cancelling pending connection tasks, and the
                // callback runs once that logout completes.
                disconnect(LogoutReason.SESSION_TOKEN_REVOKED, disconnectHandler)
            }
        }
    }

    /**
     * The set ignores duplicates, so the returned Boolean is false when the id was already
     * tracked.
     */
    private fun addRequestId(requestId: String) = requestIdSet.add(requestId)
        .also { Logger.dev("add requestId: %s", requestId) }

    /**
     * Sends AuthenticateRequest synchronously on the calling thread through sendOnCurrentThread,
     * turns a successful body into LoginInfo and rethrows a failure's exception so
     * authenticateInternal decides how to react; a never-stored app config timestamp is sent as 0.
     */
    private fun authenticateBlocking(userId: String, authToken: String? = null): LoginInfo =
        when (
            val response = sendOnCurrentThread(
                AuthenticateRequest(
                    userId,
                    context.appId,
                    authToken,
                    context.useSessionExpiration,
                    context.useLocalCache,
                    ConnectRequestUrlParams.getAdditionalData(),
                    AppLifecyclePrefs.getLong("KEY_CURRENT_APP_CONFIG_TS") ?: 0,
                ),
            )
        ) {
            is Response.Success -> LoginInfo(context, response.value.asJsonObject)
            is Response.Failure -> throw response.e
        }

    /**
     * Reports an authenticating command, runs the blocking request, reports the outcome as an
     * authentication command, and finally calls the handler once with the resulting user and error
     * pair; it is only reached from authenticate, so the handler runs on the connection executor
     * thread.
     */
    private fun authenticateInternal(
        userId: String,
        authToken: String? = null,
        handler: ((AuthUser?, SendbirdException?) -> Unit)? = null,
    ) {
        val (authUser, e) = try {
            // The authenticating command reaches the session manager and the event listener before
            // the request is sent, so both observe the in-progress state first.
            handleAuthenticationCommand(AuthenticatingByApiCommand(userId, authToken))
            val loginInfo = authenticateBlocking(userId, authToken)
            // A newKey in the login response takes precedence over sessionKey as the key handed to
            // the session manager.
            handleAuthenticationCommand(
                AuthenticatedByApiCommand(
                    loginInfo.newKey ?: loginInfo.sessionKey,
                    loginInfo.services,
                    loginInfo,
                ),
            )

            Pair(loginInfo.user, null)
        } catch (e: SendbirdException) {
            val useLocalCache = context.useLocalCache
            // AuthApiFailedCommand opens both queues and clears lazyCallNotAllowed before the code
            // decides whether to log out or fall back to cache.
            handleAuthenticationCommand(AuthApiFailedCommand(e))

            // If there is no session data, close the connection
            val authUser = if (!sessionManager.hasSessionKey) {
                connectionStateEventListener.onConnectionCommand(
                    LogoutCommand(
                        LogoutReason.NORMAL,
                    ),
                )
                null
            } else {
                // Use cache (as current user) if possible.
                if (useLocalCache && !e.code.isClearUserDataErrorCode) {
                    if (userCacheDelegate.setUserInfoFromCache()) {
                        context.currentUser
                    } else {
                        null
                    }
                } else {
                    if (e.code.isClearUserDataErrorCode) {
                        connectionStateEventListener.onConnectionCommand(
                            LogoutCommand(
                                LogoutReason.LOGI_EXCEPTION,
                            ),
                        )
                    }
                    null
                }
            }
            Logger.d("++ report authenticate failed with current user, user=$authUser, e=$e")
            Pair(authUser, e)
        } catch (e: Throwable) {
            Logger.d("++ report authenticate failed: $e")
            val sbException = SendbirdException(e)
            handleAuthenticationCommand(AuthApiFailedCommand(sbException))
            if (!sessionManager.hasSessionKey) {
                connectionStateEventListener.onConnectionCommand(
                    LogoutCommand(
                        LogoutReason.NORMAL,
                    ),
                )
            }
            Pair<AuthUser?, SendbirdException?>(null, sbException)
        }

        handler?.invoke(authUser, e)
    }

    /**
     * Receives ConnectionCommands from ConnectionStateManager as well as the logout commands
     * issued in this class; the session manager sees each command first, queue flags change next,
     * and the command is forwarded to requestQueueEventListener last.
     */
    private val connectionStateEventListener = object : ConnectionStateEventListener {
        override fun onConnectionCommand(command: ConnectionCommand) {
            sessionManager.onCommand(command)
            when (command) {
                is ConnectingCommand -> sendDummyRequest()
                is AuthenticatedCommand -> {
                    // Only a connected or reconnected command opens the websocket queue; any other
                    // authenticated command opens just the API queue.
                    if (command is ConnectedCommand || command is ReconnectedCommand) {
                        wsCommandQueue.isLive = true
                    }
                    apiCommandQueue.isLive = true
                    lazyCallNotAllowed = false
                }
                is InternalDisconnectedCommand, ExternalDisconnectedCommand, is LogoutCommand -> {
                    // Any disconnect or logout sets both queues live so no sender stays held
                    // waiting; a logout additionally drops tracked request ids, flushes pending
                    // websocket commands, closes router connections and clears user state through
                    // destroy().
                    wsCommandQueue.isLive = true
                    apiCommandQueue.isLive = true
                    lazyCallNotAllowed = false
                    if (command is LogoutCommand) {
                        requestIdSet.clear()
                        wsCommandQueue.flush()
                        commandRouter.disconnect()
                        destroy()
                    }
                }
                is AuthenticatingCommand -> {
                    // While authenticating, the API queue is not live, so requests with
                    // waitUntilConnected are held in sendApiRequest until an authenticated, failed
                    // or disconnected command opens it again.
                    apiCommandQueue.isLive = false
                }
                is ReconnectingCommand -> {
                    // Reconnecting keeps API requests flowing, takes the lazy-call rule from the
                    // command, and evicts every router connection.
                    apiCommandQueue.isLive = true
                    lazyCallNotAllowed = command.lazyCallNotAllowed
                    commandRouter.evictAllConnections()
                }
                else -> Unit
            }
            requestQueueEventListener.onConnectionCommand(command)
        }
    }

    /**
     * Creates a manager for one user; the websocket host is normalized through toWsHostUrl with
     * the app id, a null wsHostUrl included, and the shared session manager, listener and user
     * cache delegate are passed in.
     */
    private fun createConnectionStateManager(
        userId: String,
        authToken: String?,
        wsHostUrl: String?,
    ) = ConnectionStateManager(
        context,
        userId,
        webSocketClient,
        ConnectionManagerData(authToken, wsHostUrl.toWsHostUrl(context.appId)),
        WebSocketStatCollectorImpl(statCollectorManager),
        sessionManager,
        connectionStateEventListener,
        userCacheDelegate,
    )

    /**
     * Does nothing when there is no in-memory session key, no saved session key and no current
     * user; otherwise it sends a LogoutCommand through the listener, which runs destroy()
     * synchronously on this thread.
     */
    private fun deauthenticateBlocking(logoutReason: LogoutReason = LogoutReason.NORMAL) {
        val isAvailableToken = sessionManager.hasSessionKey
        val isSessionStored = sessionManager.hasSavedSessionKey
        Logger.d(">> deAuthenticateBlocking(), reason: $logoutReason, hasSessionKey=$isAvailableToken hasSavedSessionKey=$isSessionStored, currentUser=${context.currentUser == null}")
        if (!isAvailableToken && !isSessionStored && context.currentUser == null) {
            return
        }
        connectionStateEventListener.onConnectionCommand(
            LogoutCommand(
                logoutReason,
            ),
        )
    }

    /**
     * Clears the eKey and the current user, destroys and drops the connection manager, and
     * disconnects the router; it is used both on logout and when cached data belongs to a
     * different user, and it does not touch the session manager directly.
     */
    private fun destroy() = Logger.d("handleLogout()").also {
        context.eKey = ""
        context.currentUser = null
        connectionStateManager?.let {
            it.destroy()
            connectionStateManager = null
        }
        commandRouter.disconnect()
    }

    /**
     * Counterpart of the connection listener for API-only login: it updates the session manager,
     * adjusts the queue flags, then forwards the command to requestQueueEventListener.
     */
    private fun handleAuthenticationCommand(command: AuthenticationCommand) {
        sessionManager.onCommand(command)
        when (command) {
            is AuthenticatingCommand -> {
                apiCommandQueue.isLive = false
                // Dummy requests are submitted only after the API queue has been closed.
                sendDummyRequest()
            }
            is AuthenticatedByApiCommand -> {
                // Login info is saved before the API queue reopens, so requests released by the
                // reopening run after it has been stored.
                userCacheDelegate.saveLoginInfo(command.loginInfo)
                apiCommandQueue.isLive = true
                lazyCallNotAllowed = false
            }
            is AuthApiFailedCommand -> {
                wsCommandQueue.isLive = true
                apiCommandQueue.isLive = true
                lazyCallNotAllowed = false
            }
        }
        requestQueueEventListener.onAuthenticationCommand(command)
    }

    /**
     * Router callback: logi events go to the connection manager and are dropped for it when none
     * exists, session-expired commands go to the session manager, and every command, handled or
     * not, is then forwarded to the event listener.
     */
    private fun onCommand(command: Command) {
        when (command) {
            is LogiEventCommand -> {
                connectionStateManager?.onLogiReceived(command)
            }

            is SessionExpiredCommand -> sessionManager.onCommand(command)

            else -> { /* NOP */
            }
        }
        requestQueueEventListener.onCommand(command)
    }

    private fun reconnectIfDisconnected() {
        Logger.dev("++ reconnectIfDisconnected(), isAvailableWebSocket=${sessionManager.useWebSocket}")
        // A reconnect is requested only for websocket sessions that hold a session key while the
        // app is active; it runs before each API send.
        if (sessionManager.useWebSocket && sessionManager.hasSessionKey && context.isActive) {
            connectionStateManager?.reconnectIfDisconnected()
        }
    }

    private fun removeRequestId(requestId: String) = requestIdSet.remove(requestId)
        .also { Logger.dev("remove requestId: %s", requestId) }

    /**
     * Checks run in a fixed order: mock failure, optional wait for the API queue, session-key
     * check, the send itself, and a session refresh on session-related errors; every outcome is
     * returned as a Response rather than thrown.
     */
    private fun sendApiRequest(request: ApiRequest): Response<JsonObject> {
        Logger.d("sendApiRequest. isSessionKeyRequired: ${request.isSessionKeyRequired}, hasSessionKey: ${sessionManager.hasSessionKey}")
        // Mock failure applies to every request when mockAPIFailure is set, or only to the request
        // whose url matches mockAPIFailureEndpoint.
        if (context.mockAPIFailure || request.url == context.mockAPIFailureEndpoint) {
            return SendbirdNetworkException("Mock internet failure when sending a request. (${request.url})")
                .also { Logger.w(it.message) }.let { Response.Failure(it) }
        }

        if (request.waitUntilConnected) apiCommandQueue.awaitUntilLive(true)
        // Example: a request that needs a key while no in-memory key exists still proceeds only if
        // it carries its own Session-Key header and a saved key exists; if either is missing it
        // fails with SendbirdConnectionRequiredException and nothing is sent.
        if (request.isSessionKeyRequired && !sessionManager.hasSessionKey &&
            (request.customHeader["Session-Key"] == null || !sessionManager.hasSavedSessionKey)
        ) {
            return SendbirdConnectionRequiredException("Can't send a request (${request.url}) when the user is logged out.")
                .also { Logger.w(it.message) }
                .let { Response.Failure(it) }
        }

        try {
            // The session key is read at send time, so a resend after a refresh picks up the new
            // key.
            return Response.Success(commandRouter.send(request, sessionManager.sessionKey))
        } catch (e: SendbirdException) {
            Logger.dev("api exception: $e")
            // A refresh is attempted only when the request opts into auto refresh, needs a key and
            // failed with a session-related code; every other error is returned unchanged.
            if (request.autoRefreshSession && request.isSessionKeyRequired) {
                if (e.code.isSessionRelatedError) {
                    val result = try {
                        // get() blocks this API worker until the refresh finishes; any exception
                        // while waiting becomes a SessionRefreshError with code 800502.
                        sessionManager.refreshSession(e.code)?.get()
                    } catch (e: Exception) {
                        Logger.d("handleSessionRefresh().get() error: $e")
                        SessionRefreshError(SendbirdException(e, 800502))
                    }
                    Logger.w("Session key refreshed: $result")
                    return when (result) {
                        // A null result, whether refreshSession returned no future or the future
                        // yielded null, returns the original error.
                        null -> Response.Failure(e)
                        is SessionRefreshed -> {
                            Logger.d("Session key has been changed. Request api again")
                            // The resend goes through every check again, including the session-key
                            // check, now using the refreshed key.
                            sendApiRequest(request)
                        }
                        is SessionRevoked -> Response.Failure(result.error)
                        is SessionRefreshError -> Response.Failure(result.error)
                    }
                }
            }

            return Response.Failure(e)
        }
    }

    /**
     * Fire-and-forget requests with no request id and an ignored response: one on the default
     * client, plus one on the back-sync client when the local cache is enabled.
     */
    private fun sendDummyRequest() {
        Logger.d("sendDummyRequest() useLocalCache: ${context.useLocalCache}")
        send(DummyRequest(OkHttpType.DEFAULT))
        if (context.useLocalCache) {
            send(DummyRequest(OkHttpType.BACK_SYNC))
        }
    }

    /**
     * A failed websocket command is retried through its fallback API only when it has a fallback
     * handler and the cause code is in AutoResendableErrorCodes; otherwise the cause is reported
     * as a non-subscribable failure.
     */
    private fun sendFallback(
        cause: SendbirdException,
        reqCommand: SendSBCommand,
        responseHandler: ResponseHandler<ReceiveSBCommand>?,
    ) {
        Logger.dev("sendFallback. command: [${reqCommand.commandType}], fallback: ${reqCommand.fallbackApiHandler}, cause: $cause")
        val fallbackApiHandler = reqCommand.fallbackApiHandler
        if (fallbackApiHandler != null &&
            AutoResendableErrorCodes.contains(cause.code)
        ) {
            // The id is tracked before submission so isApiRequestedRequestId reports it while the
            // fallback runs; here it is removed only if the fallback throws.
            addRequestId(reqCommand.requestId)
            apiTaskExecutor.submitIfEnabled {
                try {
                    fallbackApiHandler.runFallbackApi().let { command ->
                        if (command.commandType.isAckRequired && command.requestId.isNullOrEmpty()) {
                            command.setMissingReqId()
                        }
                        responseHandler?.onResult(Response.Success(command))
                    }
                } catch (e: SendbirdException) {
                    Logger.d("fallback api exception: $e, e cause: ${e.cause}, cause: $cause, networkConnected: ${context.isNetworkConnected}, reqCommand: $reqCommand")
                    removeRequestId(reqCommand.requestId)
                    // When the fallback failed on an IOException while the device is offline, the
                    // original websocket cause is reported instead of the fallback error; both
                    // outcomes are marked subscribable.
                    if (e.cause is IOException && !context.isNetworkConnected) {
                        responseHandler?.onResult(Response.Failure(cause, isSubscribable = true))
                    } else {
                        responseHandler?.onResult(Response.Failure(e, isSubscribable = true))
                    }
                }
            }
        } else {
            responseHandler?.onResult(Response.Failure(cause, isSubscribable = false))
        }
    }

    /**
     * An existing identifier is overwritten, and this call also forces the router to be built.
     */
    override fun addCommandFactory(commandFactory: CommandFactory) {
        commandRouter.commandFactories[commandFactory.identifier] = commandFactory
    }

    /**
     * API-only login without a websocket; all work runs on the connection executor, and the
     * handler is called from there.
     */
    override fun authenticate(
        userId: String,
        authToken: String?,
        apiHost: String?,
        userFromCache: AuthUser?,
        handler: ((AuthUser?, SendbirdException?) -> Unit)?,
    ) {
        Logger.d(">> authenticate() userId=$userId")
        Logger.dev("++ session services=${sessionManager.session?.services}")
        connectionExecutor.submitIfEnabled {
            Logger.dev("++ current user=${context.currentUser}")
            // Each attempt drops the stored API host and resets the base URL, using the given
            // apiHost or else a host derived from the app id.
            AppLifecyclePrefs.remove("KEY_CURRENT_API_HOST")
            apiClient.baseUrl = apiHost ?: context.appId.toApiHostUrl()
            val currentUser = context.currentUser
            if (currentUser == null) {
                // No current user: clear cached data that does not belong to this user.
                if (context.useLocalCache && (userFromCache == null || userFromCache.userId != userId)) {
                    Logger.dev("Had different user cache saved. clearing data")
                    destroy()
                }

                authenticateInternal(userId, authToken, handler)
            } else {
                if (currentUser.userId == userId) {
                    // If the same user already has a websocket session, the handler gets the
                    // current user at once and no request is sent.
                    if (sessionManager.useWebSocket) {
                        Logger.dev("++ already authenticated with chat, so skip feed authentication")
                        handler?.invoke(currentUser, null)
                    } else {
                        authenticateInternal(userId, authToken, handler)
                    }
                } else {
                    // already has session for different user
                    try {
                        Logger.dev("++ isFeedSession=${sessionManager.isFeedSession()}")
                        // A feed session held by another user is logged out and replaced; a chat
                        // session held by another user fails with code 800220, and the handler
                        // receives the existing user with that error.
                        if (sessionManager.isFeedSession()) {
                            deauthenticateBlocking()
                            authenticateInternal(userId, authToken, handler)
                        } else {
                            // chat connection and different user is unexpected. disconnect() should be called
                            throw SendbirdException(
                                "already logged in as a different user. Call disconnect() first.",
                                800220,
                            )
                        }
                    } catch (e: Exception) {
                        val sbException = if (e is SendbirdException) e else SendbirdException(e)
                        Logger.dev(if (e is SendbirdException) e.toString() else "unexpected exception while authenticate: $e")
                        handler?.invoke(currentUser, sbException)
                    }
                }
            }
        }
    }

    /**
     * Cancellation is delegated entirely to the router.
     */
    override fun cancelRequest(requestId: String): Boolean = commandRouter.cancelRequest(requestId)

    /**
     * Runs on the connection executor and covers three cases: no manager yet, a manager for the
     * same user, and a manager for a different user.
     */
    override fun connect(
        userId: String,
        authToken: String?,
        apiHost: String?,
        wsHost: String?,
        userFromCache: AuthUser?,
        connectId: String,
        handleLogout: () -> Unit,
        handler: ((AuthUser?, SendbirdException?) -> Unit)?,
    ) {
        connectionExecutor.submitIfEnabled {
            AppLifecyclePrefs.remove("KEY_CURRENT_API_HOST")
            apiClient.baseUrl = apiHost ?: context.appId.toApiHostUrl()
            Logger.dev("[$connectId] SendbirdChatMain connect with $userId")
            when (connectionStateManager) {
                null -> {
                    Logger.dev("[$connectId] No connected user")
                    // Cached data belonging to another user, or a missing cache user when the
                    // cache is enabled, is cleared and handleLogout is called before the new
                    // manager is created.
                    if (context.useLocalCache && (userFromCache == null || userFromCache.userId != userId)) {
                        Logger.dev("[$connectId] Had different user cache saved. clearing data")
                        destroy()
                        handleLogout()
                    }
                    connectionStateManager = createConnectionStateManager(userId, authToken, wsHost)
                    connectionStateManager?.connect(connectId) { user, e -> handler?.invoke(user, e) }
                }
                else -> when (connectionStateManager?.userId) {
                    userId -> {
                        Logger.dev("[$connectId] Connect with same user $userId")
                        val newHostUrl = ConnectionManagerData(authToken, wsHost.toWsHostUrl(context.appId))
                        // connectionManagerData is replaced only when the new token and host pair
                        // is not equal to the current one.
                        if (connectionStateManager?.connectionManagerData != newHostUrl) {
                            connectionStateManager?.connectionManagerData = newHostUrl
                        }
                        connectionStateManager?.connect(connectId) { user, e -> handler?.invoke(user, e) }
                    }

                    else -> {
                        Logger.dev("[$connectId] Connect with different user ${connectionStateManager?.userId}, $userId")
                        // The old manager is disconnected first; the new manager is created inside
                        // that disconnect callback, so it exists only after the old one has
                        // disconnected and been destroyed.
                        connectionStateManager?.let { connectionStateMgr ->
                            connectionStateMgr.disconnect {
                                connectionStateMgr.destroy()
                                connectionStateManager = createConnectionStateManager(userId, authToken, wsHost)
                                connectionStateManager?.connect(connectId) { user, e -> handler?.invoke(user, e) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Cancelling the connection executor first keeps a queued connect or authenticate from running
     * after this disconnect; without a manager, logout runs locally and the handler is called
     * synchronously on the caller's thread.
     */
    override fun disconnect(reason: LogoutReason, handler: (() -> Unit)?) {
        connectionExecutor.cancelAll(interrupt = true)
        val connectionStateMgr = connectionStateManager
        Logger.dev("Disconnect - connectionStateManager exists:${connectionStateMgr != null}")
        if (connectionStateMgr != null) {
            connectionStateMgr.disconnect(reason) { handler?.invoke() }
        } else {
            deauthenticateBlocking(reason)
            handler?.invoke()
        }
    }

    /**
     * Only the websocket is closed, and the session and user are left alone; without a manager the
     * handler runs immediately.
     */
    override fun disconnectWebSocket(handler: (() -> Unit)?) {
        val connectionStateMgr = connectionStateManager
        Logger.dev("DisconnectWebSocket - connectionStateManager exists:${connectionStateMgr != null}")
        if (connectionStateMgr != null) {
            connectionStateMgr.disconnectWebSocket { handler?.invoke() }
        } else {
            handler?.invoke()
        }
    }

    /**
     * A missing manager or a null socket state maps to CLOSED, as do the initialized, disconnected
     * and logout states.
     */
    override val connectionState: AuthConnectionState
        get() = when (val state = connectionStateManager?.currentSocketState?.get()) {
            is ConnectedState -> AuthConnectionState.OPEN
            is ReconnectingState, is ConnectingState -> AuthConnectionState.CONNECTING
            is InitializedState, is InternalDisconnectedState,
            is ExternalDisconnectedState, is LogoutState, null,
            -> AuthConnectionState.CLOSED
        }

    override val connectionStateManagerUserId: String?
        get() = connectionStateManager?.userId

    override fun isApiRequestedRequestId(requestId: String) = requestIdSet.contains(requestId)

    override val isFeedSession get() = sessionManager.isFeedSession()

    /**
     * True whenever a manager exists, whatever its socket state.
     */
    override val isUsingWebSocket get() = connectionStateManager != null

    override fun onEnterBackground() {
        // The safe call means these lifecycle and network events reach nothing when no manager
        // exists, even for a logged-in user.
        if (!context.isLoggedOut || connectionStateManager != null) {
            connectionStateManager?.onEnterBackground()
        }
    }

    override fun onEnterForeground() {
        if (!context.isLoggedOut || connectionStateManager != null) {
            connectionStateManager?.onEnterForeground()
        }
    }

    override fun onNetworkConnected() {
        if (!context.isLoggedOut || connectionStateManager != null) {
            connectionStateManager?.onNetworkConnected()
        }
    }

    override fun onNetworkDisconnected() {
        if (!context.isLoggedOut || connectionStateManager != null) {
            connectionStateManager?.onNetworkDisconnected()
        }
    }

    /**
     * Returns false when there is no manager; otherwise it returns the manager's reconnect result
     * for the argument true.
     */
    override fun reconnect(): Boolean = connectionStateManager?.reconnect(true) ?: false

    /**
     * Unlike the callback variant, this one uses submit rather than submitIfEnabled and returns
     * the Future; the request id is removed on failure but kept on success.
     */
    override fun send(request: ApiRequest, requestId: String?): Future<Response<JsonObject>> {
        Logger.dev("send(request: $request). requestId: $requestId")
        reconnectIfDisconnected()
        requestId?.let { addRequestId(it) }
        return apiTaskExecutor.submit<Response<JsonObject>> {
            when (val response = sendApiRequest(request)) {
                is Response.Success -> Response.Success(response.value.asJsonObject)
                is Response.Failure -> requestId?.let { removeRequestId(it) }.let { response }
            }
        }
    }

    /**
     * Runs on the caller's thread and can block there while waiting for the API queue or for a
     * session refresh.
     */
    override fun sendOnCurrentThread(request: ApiRequest): Response<JsonObject> = sendApiRequest(request)

    override fun setSessionHandler(sessionHandler: AuthSessionHandler?) {
        sessionManager.setSessionHandler(sessionHandler)
    }

    /**
     * The result is delivered through responseHandler on an API worker thread; as with the Future
     * variant, the request id is removed only on failure.
     */
    override fun send(
        request: ApiRequest,
        requestId: String?,
        responseHandler: ResponseHandler<JsonObject>?,
    ) {
        Logger.dev("Request: ${request.url} (request: $request). requestId: $requestId")
        reconnectIfDisconnected()
        requestId?.let { addRequestId(it) }
        apiTaskExecutor.submitIfEnabled {
            when (val response = sendApiRequest(request)) {
                is Response.Success -> responseHandler?.onResult(Response.Success(response.value.asJsonObject))
                is Response.Failure -> {
                    requestId?.let { removeRequestId(it) }
                    responseHandler?.onResult(response)
                }
            }
        }
    }

    override fun send(
        lazy: Boolean,
        command: SendSBCommand,
        responseHandler: ResponseHandler<ReceiveSBCommand>?,
    ) {
        Logger.dev("Send: ${command.commandType}${command.payload} (lazy: $lazy)")
        wsTaskExecutor.execute {
            // Non-lazy commands, and lazy ones while lazyCallNotAllowed is set, fail at once with
            // SendbirdConnectionClosedException when the queue is not live, and no fallback is
            // tried.
            if ((lazyCallNotAllowed || !lazy) && !wsCommandQueue.isLive) {
                responseHandler?.let {
                    SendbirdConnectionClosedException("Trying to send a non-lazy command when commandQueue is not live.")
                        .also { Logger.w(it.message) }
                        .also { responseHandler.onResult(Response.Failure(it)) }
                }
            } else {
                // Only a lazy command with lazy calls allowed waits for liveness; because this
                // runs on the single websocket thread, any wait here delays every later websocket
                // send.
                val waitUntilConnected = !lazyCallNotAllowed && lazy
                wsCommandQueue.awaitUntilLive(waitUntilConnected)

                if (!wsCommandQueue.isLive) {
                    // Still not live after the wait: the command goes to sendFallback, which uses
                    // the API only if this exception's code is auto-resendable.
                    sendFallback(
                        SendbirdConnectionRequiredException(
                            "CommandQueue is not live when trying to send a command.(${command.payload})",
                        ),
                        command,
                        responseHandler,
                    )
                } else if (command.isSessionKeyRequired && !sessionManager.hasSessionKey) {
                    // A missing session key fails the command without a fallback attempt.
                    responseHandler?.also {
                        SendbirdConnectionRequiredException(
                            "Connection is not setup properly when trying to send a command.(${command.payload})",
                        ).also { Logger.w(it.message) }
                            .also { responseHandler.onResult(Response.Failure(it)) }
                    }
                } else {
                    // Router failures also go through sendFallback, so a websocket error may still
                    // be answered through the API.
                    commandRouter.send(command) { response ->
                        when (response) {
                            is Response.Success -> responseHandler?.onResult(response)
                            is Response.Failure -> sendFallback(response.e, command, responseHandler)
                        }
                    }
                }
            }
        }
    }
}
