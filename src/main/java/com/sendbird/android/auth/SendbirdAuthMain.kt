/*
 * Connects the authentication SDK's parts around one shared SendbirdAuthContext. The API client,
 * WebSocket client and request queue are built lazily from injected providers, and user calls such
 * as connect, authenticate and disconnect are forwarded to the request queue. Commands flow back
 * in through the listener callbacks. Each command is first routed to CurrentUserManager and/or
 * StatCollectorManager, then handed to the EventDispatcher with a flag marking meta commands.
 * Construction subscribes to app-state and network events, and destroy() undoes those
 * subscriptions before running the onDestroy callback.
 */
package com.sendbird.android.auth

import com.google.gson.JsonObject
import com.sendbird.android.auth.eventdispatcher.EventDispatcher
import com.sendbird.android.auth.handler.AuthConnectionHandler
import com.sendbird.android.auth.handler.AuthSessionHandler
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.ExtensionFrom
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.internal.utils.toApiHostUrl
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.network.RequestQueue
import com.sendbird.android.auth.network.RequestQueueEventListener
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.commands.Command
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.auth.network.commands.internal.AuthApiFailedCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatedByApiCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticatingByApiCommand
import com.sendbird.android.auth.network.commands.internal.AuthenticationCommand
import com.sendbird.android.auth.network.commands.internal.ConnectedCommand
import com.sendbird.android.auth.network.commands.internal.ConnectingCommand
import com.sendbird.android.auth.network.commands.internal.ConnectionCommand
import com.sendbird.android.auth.network.commands.internal.CurrentUserUpdateCommand
import com.sendbird.android.auth.network.commands.internal.EnterBackgroundCommand
import com.sendbird.android.auth.network.commands.internal.EnterForegroundCommand
import com.sendbird.android.auth.network.commands.internal.ExternalDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.LogoutCommand
import com.sendbird.android.auth.network.commands.internal.NetworkConnectedCommand
import com.sendbird.android.auth.network.commands.internal.NetworkDisconnectedCommand
import com.sendbird.android.auth.network.commands.internal.ReconnectedCommand
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.commands.ws.ReceiveUnreadCountCommand
import com.sendbird.android.auth.network.commands.ws.UserEventCommand
import com.sendbird.android.auth.network.connection.ConnectionConfig
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.sb.SbSdkUserAgent
import com.sendbird.android.auth.stat.LocalCacheStat
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.stat.StatConfigType
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.user.CurrentUserManager
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeUnit

/**
 * The default context copies its settings from initParams and seeds its active flag from
 * applicationStateHandler.isActive() at construction time. It is also given the network receiver
 * and a fresh Broadcaster for connection handlers.
 */
internal class SendbirdAuthMain(
    initParams: SendbirdAuthInitParams,
    private val applicationStateHandler: ApplicationStateHandler,
    val networkReceiver: NetworkReceiver,
    requestQueueProvider: RequestQueueProvider,
    apiClientProvider: ApiClientProvider,
    webSocketClientProvider: WebSocketClientProvider,
    val eventDispatcher: EventDispatcher = EventDispatcher(),
    internal val context: SendbirdAuthContext = SendbirdAuthContext(
        initParams.context.applicationContext,
        initParams.appId,
        initParams.appVersion,
        initParams.useLocalCache,
        initParams.useDnsFallback,
        networkReceiver,
        applicationStateHandler.isActive(),
        initParams.mainSdkInfo,
        Broadcaster(),
    )
) : NetworkReceiverListener, ApplicationStateListener, RequestQueueEventListener {

    /**
     * Runs as the very last step of destroy(), after every subscription has been removed; the
     * default does nothing.
     */
    internal var onDestroy: () -> Unit = {}

    /**
     * The API host URL is derived from the app ID. Because the client is handed
     * statsCollectorManager, creating it also forces that lazy manager into existence.
     */
    private val apiClient: ApiClient by lazy {
        apiClientProvider.provide(this, initParams.appId.toApiHostUrl(), statsCollectorManager)
    }

    /**
     * Receives this object, so it can report back through the listener callbacks implemented
     * below.
     */
    val webSocketClient: WebSocketClient by lazy {
        webSocketClientProvider.provide(this)
    }

    /**
     * Building the queue touches apiClient and webSocketClient, so the first access creates all
     * three lazy clients in a chain.
     */
    val requestQueue: RequestQueue by lazy {
        requestQueueProvider.provide(this, apiClient, webSocketClient)
    }

    /**
     * Created eagerly. Commands it raises are fed back through onCommand, so they reach the event
     * dispatcher like any other command.
     */
    val currentUserManager: CurrentUserManager = CurrentUserManager(
        initParams.context, this.context
    ) { cmd ->
        onCommand(cmd)
    }

    /**
     * Collected stats are uploaded by sendStat, which goes back through the request queue.
     */
    val statsCollectorManager: StatCollectorManager by lazy {
        StatCollectorManager(context) { stat ->
            sendStat(stat)
        }
    }

    init {
        applicationStateHandler.subscribe(this)
        // Reading requestQueue here forces the whole lazy chain during construction, so the
        // context holds a ready queue before any call is made.
        this.context.requestQueue = requestQueue
        // Records whether local caching was enabled as the first stat.
        statsCollectorManager.append(LocalCacheStat(this.context.useLocalCache))

        // The listener is subscribed before the callback is registered and the state is checked,
        // so the initial network state is reported to onNetworkConnected or onNetworkDisconnected.
        networkReceiver.subscribe(this)
        networkReceiver.registerNetworkCallback(this.context.applicationContext)
        networkReceiver.checkNetworkState()
    }

    private fun sendStat(stat: UploadStatsRequest): Response<JsonObject> {
        // Calls get() on the queued request, so the collector receives the finished Response
        // rather than a pending result.
        return requestQueue.send(stat).get()
    }

    fun addCommandFactory(commandFactory: CommandFactory) {
        requestQueue.addCommandFactory(commandFactory)
    }

    /**
     * Adds a connection handler to receive connection callbacks.
     *
     * @param identifier A unique identifier which is used to register a `ConnectionHandler`.
     * @param handler The [ConnectionHandler] implementation.
     *
     * @important If you use a same identifier for a new `ConnectionHandler`, the existing `ConnectionHandler` will be overwritten by the new one.
     */
    fun addConnectionHandler(identifier: String, handler: AuthConnectionHandler, isInternal: Boolean) {
        // An empty identifier is silently ignored and no handler is registered.
        if (identifier.isEmpty()) {
            return
        }
        context.connectionHandlerBroadcaster.subscribe(identifier, handler, isInternal)
    }

    fun authenticate(
        userId: String,
        authToken: String? = null,
        apiHost: String?,
        handler: ((AuthUser?, SendbirdException?) -> Unit)? = null,
    ) {
        Logger.d(">> authenticate() userId=$userId")
        // The cached user is loaded only when the context has no current user and local caching is
        // on; in every other case null is passed.
        val user =
            if (context.currentUser == null && context.useLocalCache) currentUserManager.userFromCache() else null

        requestQueue.authenticate(userId, authToken, apiHost, user, handler)
    }

    /**
     * Requests an authenticated connection to the Sendbird chat server.
     *
     * @param userId A user ID string designated to a user.
     * @param authToken access token to access Sendbird platform.
     */
    @Synchronized
    fun connect(
        userId: String,
        authToken: String? = null,
        apiHost: String? = null,
        wsHost: String? = null,
        connectId: String,
        handleExistingUserLogout: () -> Unit = {},
        handler: ((AuthUser?, SendbirdException?) -> Unit)?,
    ) {
        // Unlike authenticate(), this checks the user ID tracked by the request queue's connection
        // state rather than context.currentUser.
        val user =
            if (requestQueue.connectionStateManagerUserId == null && context.useLocalCache) currentUserManager.userFromCache()
            else null

        requestQueue.connect(userId, authToken, apiHost, wsHost, user, connectId, { handleExistingUserLogout() }, handler)
    }

    fun destroy() {
        // clear all connection handlers and current user change handlers
        context.connectionHandlerBroadcaster.clearAllSubscription(true)
        // Passes true here, whereas removeAllConnectionHandlers() passes false to the same method
        // on the broadcaster.
        currentUserManager.clearAllSubscription(true)
        Logger.dev("SendbirdAuthMain destroy called")
        statsCollectorManager.destroy()

        // Reverses the subscriptions made in init, so no further network or foreground/background
        // callbacks reach this instance.
        applicationStateHandler.unsubscribe(this)
        networkReceiver.unsubscribe(this)
        networkReceiver.unregisterNetworkCallback(context.applicationContext)

        onDestroy()
    }

    /**
     * Disconnects the current connection.
     */
    fun disconnect(reason: LogoutReason = LogoutReason.NORMAL, handler: (() -> Unit)?) {
        // The reason defaults to LogoutReason.NORMAL when the caller does not give one.
        requestQueue.disconnect(reason, handler)
    }

    /**
     * Disconnects the current WebSocket connection.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun disconnectWebSocket(handler: (() -> Unit)?) {
        // May throw InterruptedException or ExecutionException from the request queue, as the
        // signature declares.
        requestQueue.disconnectWebSocket(handler)
    }

    fun getAppInfo(): AuthAppInfo? = context.appInfo
    fun setAppInfo(appInfo: AuthAppInfo?) {
        context.appInfo = appInfo
    }

    fun getAuthOptions(): AuthOptions = context.authOptions

    fun getChangelogBaseTs(): Long = context.changelogBaseTs
    fun setChangelogBaseTs(ts: Long) {
        context.changelogBaseTs = ts
    }

    fun getConnectionConfig(): ConnectionConfig = context.connectionConfig
    fun setConnectionConfig(connectionConfig: ConnectionConfig) {
        context.connectionConfig = connectionConfig
    }

    fun getConnectionHandlerBroadcaster() = context.connectionHandlerBroadcaster

    /**
     * Read from the request queue, not from the context, because the queue owns the connection
     * state.
     */
    fun getConnectionState(): AuthConnectionState = requestQueue.connectionState
    fun getCurrentUser(): AuthUser? = context.currentUser

    fun setCurrentUser(user: AuthUser?) {
        context.currentUser = user
    }

    /**
     * Returns null whenever no user is set on the context.
     */
    fun getCurrentUserId(): String? = context.currentUser?.userId

    fun getEKey(): String = context.eKey
    fun setEKey(eKey: String) {
        context.eKey = eKey
    }

    fun getExtensionUserAgents(): Map<ExtensionFrom, String> =
        context.extensionUserAgents

    fun getMockAPIFailure(): Boolean = context.mockAPIFailure
    fun setMockAPIFailure(mockAPIFailure: Boolean) {
        context.mockAPIFailure = mockAPIFailure
    }

    fun getSbSdkUserAgent(): SbSdkUserAgent = context.sbSdkUserAgent

    fun getUseSessionExpiration(): Boolean = context.useSessionExpiration
    fun setUseSessionExpiration(useSessionExpiration: Boolean) {
        this.context.useSessionExpiration = useSessionExpiration
    }

    fun isActive(): Boolean = context.isActive
    fun setActive(active: Boolean) {
        context.isActive = active
    }

    fun isFeedSession(): Boolean = requestQueue.isFeedSession

    fun isNetworkAwarenessReconnection(): Boolean = context.isNetworkAwarenessReconnection
    fun setNetworkAwarenessReconnection(networkAwarenessReconnection: Boolean) {
        context.isNetworkAwarenessReconnection = networkAwarenessReconnection
    }

    fun isNetworkConnected(): Boolean = context.isNetworkConnected
    fun setNetworkConnected(connected: Boolean) {
        context.isNetworkConnected = connected
    }

    fun isUsingWebSocket(): Boolean = requestQueue.isUsingWebSocket

    /**
     * Stats see the command before listeners do. Only API-based authentication progress commands
     * (authenticating, authenticated, failed) are dispatched as meta.
     */
    override fun onAuthenticationCommand(command: AuthenticationCommand) {
        statsCollectorManager.onCommand(command)

        val isMetaCommand =
            command is AuthenticatingByApiCommand || command is AuthenticatedByApiCommand || command is AuthApiFailedCommand
        eventDispatcher.dispatch(command, isMetaCommand)
    }

    override fun onCommand(command: Command) {
        // Only user events, unread counts and successful LOGI events get extra routing; every
        // other command goes straight to the dispatcher.
        when (command) {
            is UserEventCommand -> currentUserManager.onCommand(command)

            is ReceiveUnreadCountCommand -> currentUserManager.onCommand(command)

            is LogiEventCommand.Succeeded -> statsCollectorManager.onCommand(command)
        }

        // Only CurrentUserUpdateCommand is treated as meta on this path.
        val isMetaCommand = command is CurrentUserUpdateCommand

        eventDispatcher.dispatch(command, isMetaCommand)
    }

    /**
     * Every connection command reaches both the user manager and the stats collector before it is
     * dispatched.
     */
    override fun onConnectionCommand(command: ConnectionCommand) {
        currentUserManager.onCommand(command)
        statsCollectorManager.onCommand(command)

        // Logout, external disconnect, connecting, connected and reconnected are meta; any other
        // connection command is dispatched as non-meta.
        val isMetaCommand = when (command) {
            is LogoutCommand,
            is ExternalDisconnectedCommand,
            is ConnectingCommand,
            is ConnectedCommand,
            is ReconnectedCommand,
            -> true
            else -> false
        }

        eventDispatcher.dispatch(command, isMetaCommand)
    }

    override fun onEnterBackground() {
        Logger.dev("onEnterBackground")
        // Set before the request queue is notified, so anything that reads context.isActive during
        // that call sees the new value.
        context.isActive = false
        requestQueue.onEnterBackground()
        // The queue is always told about the state change. The event is dispatched only when the
        // user is logged in or a WebSocket is still in use.
        if (context.isLoggedOut && !requestQueue.isUsingWebSocket) return
        eventDispatcher.dispatch(EnterBackgroundCommand)
    }

    override fun onEnterForeground() {
        Logger.dev("onEnterForeground")
        context.isActive = true
        requestQueue.onEnterForeground()
        if (context.isLoggedOut && !requestQueue.isUsingWebSocket) return
        // The command carries whether a WebSocket is in use, read after the queue has handled the
        // transition.
        eventDispatcher.dispatch(EnterForegroundCommand(requestQueue.isUsingWebSocket))
    }

    override fun onNetworkConnected() {
        Logger.dev("onNetworkConnected")
        requestQueue.onNetworkConnected()
        // The same guard as the app-state callbacks: the queue is always informed, but listeners
        // are skipped while logged out without a WebSocket.
        if (context.isLoggedOut && !requestQueue.isUsingWebSocket) return
        eventDispatcher.dispatch(NetworkConnectedCommand(requestQueue.isUsingWebSocket))
    }

    override fun onNetworkDisconnected() {
        Logger.dev("onNetworkDisconnected")
        requestQueue.onNetworkDisconnected()
        if (context.isLoggedOut && !requestQueue.isUsingWebSocket) return
        eventDispatcher.dispatch(NetworkDisconnectedCommand)
    }

    fun reconnect(): Boolean {
        // Returns the request queue's own result for whether a reconnect was started.
        return requestQueue.reconnect()
    }

    /**
     * Removes all of registered connection handlers.
     */
    fun removeAllConnectionHandlers() {
        context.connectionHandlerBroadcaster.clearAllSubscription(false)
    }

    /**
     * Removes a registered connection handler.
     *
     * @param identifier A unique identifier which is used to register a `ConnectionHandler`o.
     */
    fun removeConnectionHandler(identifier: String): AuthConnectionHandler? {
        // An empty identifier returns null without touching the broadcaster.
        if (identifier.isEmpty()) return null
        return context.connectionHandlerBroadcaster.unsubscribe(identifier)
    }

    /**
     * Sets the handler to be notified when the session is expired.
     *
     * @param sessionHandler The handler to be notified when the session is expired. Unsetting this handler will be `null`.
     */
    fun setSessionHandler(sessionHandler: AuthSessionHandler?) {
        // Session expiration is switched on exactly when a handler is given and off when it is
        // cleared with null.
        setUseSessionExpiration(sessionHandler != null)
        requestQueue.setSessionHandler(sessionHandler)
    }

    /**
     * @param statConfigType statCommandKey
     * @param minStatCount 분석을 실행하기에 충분한 오류 기록
     * @param minIntervalSec 다음 업로드를 시작하기 전에 완료해야 하는 시간
     * @param maxStatCountPerRequest 오류 기록 분석을 위해 한 번의 요청에서 서버로 보낼 수 있는 기록의 최대 개수
     * @param lowerThreshold 이 임계값에 도달한 후에만 업로드 프로세스를 시작
     * @param requestDelayRangeSec 업로드 요청을 보내는 동안 딜레이가 필요한 범위
     */
    fun setStatCollectorConfiguration(
        statConfigType: StatConfigType,
        minStatCount: Int = 100,
        minIntervalSec: Long = TimeUnit.HOURS.toSeconds(3),
        maxStatCountPerRequest: Int = 1000,
        lowerThreshold: Int = 10,
        requestDelayRangeSec: Long = TimeUnit.MINUTES.toSeconds(3),
    ) {
        // With the defaults, minIntervalSec is 3 hours, which is 10800 seconds, and
        // requestDelayRangeSec is 3 minutes, which is 180 seconds. The values are stored per
        // StatConfigType.
        statsCollectorManager.setConfiguration(
            statConfigType, StatConfig(
                minStatCount,
                minIntervalSec,
                maxStatCountPerRequest,
                lowerThreshold,
                requestDelayRangeSec,
            )
        )
    }

    fun update(appVersion: String?) {
        // Delegates the app version change to the shared context.
        context.update(appVersion)
    }

}
