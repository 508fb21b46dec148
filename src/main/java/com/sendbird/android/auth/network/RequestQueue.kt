/*
 * Declares the contract for carrying API requests and socket commands for an auth session, along
 * with connection, session and app lifecycle hooks. Most members have empty or fixed default
 * bodies, so an implementation overrides only what it supports. connectionStateManager,
 * sessionManager, reconnect, isApiRequestedRequestId, the Future-returning send,
 * sendOnCurrentThread and cancelRequest have no default and must be implemented.
 */
package com.sendbird.android.auth.network

import com.google.gson.JsonObject
import com.sendbird.android.auth.AuthConnectionState
import com.sendbird.android.auth.handler.AuthSessionHandler
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.client.ResponseHandler
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.CommandFactory
import com.sendbird.android.auth.network.commands.ws.ReceiveSBCommand
import com.sendbird.android.auth.network.commands.ws.SendSBCommand
import com.sendbird.android.auth.network.connection.ConnectionStateManager
import com.sendbird.android.auth.network.connection.LogoutReason
import com.sendbird.android.auth.network.session.SessionManager
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

internal interface RequestQueue {
    /**
     * Reports true unless an implementation overrides it.
     */
    val isUsingWebSocket: Boolean
        get() = true

    val isFeedSession: Boolean
        get() = false

    val connectionStateManager: ConnectionStateManager?

    val sessionManager: SessionManager

    val connectionStateManagerUserId: String?
        get() = null

    fun onEnterForeground() {}
    fun onEnterBackground() {}

    fun addCommandFactory(commandFactory: CommandFactory) {}
    fun setSessionHandler(sessionHandler: AuthSessionHandler?) {}

    fun onNetworkConnected() {}
    fun onNetworkDisconnected() {}

    /**
     * connectId and handler have no defaults and must be passed; the default body does nothing, so
     * neither handler nor handleLogout is ever invoked unless overridden.
     */
    fun connect(
        userId: String,
        authToken: String? = null,
        apiHost: String? = null,
        wsHost: String? = null,
        userFromCache: AuthUser? = null,
        connectId: String,
        handleLogout: () -> Unit = {},
        handler: ((AuthUser?, SendbirdException?) -> Unit)?
    ) {
    }

    /**
     * The reason defaults to NORMAL when callers omit it.
     */
    fun disconnect(reason: LogoutReason = LogoutReason.NORMAL, handler: (() -> Unit)?) {}
    fun reconnect(): Boolean
    fun authenticate(
        userId: String,
        authToken: String? = null,
        apiHost: String?,
        userFromCache: AuthUser?,
        handler: ((AuthUser?, SendbirdException?) -> Unit)? = null
    ) {
    }

    fun send(
        request: ApiRequest,
        requestId: String? = null,
        responseHandler: ResponseHandler<JsonObject>? = null
    ) {
    }

    val connectionState: AuthConnectionState get() = AuthConnectionState.CLOSED

    fun isApiRequestedRequestId(requestId: String): Boolean
    /**
     * Unlike the handler-based overload, this one hands back a Future, whose get can throw
     * InterruptedException or ExecutionException.
     */
    fun send(request: ApiRequest, requestId: String? = null): Future<Response<JsonObject>>
    fun send(
        lazy: Boolean,
        command: SendSBCommand,
        responseHandler: ResponseHandler<ReceiveSBCommand>?
    ) {
    }

    fun sendOnCurrentThread(request: ApiRequest): Response<JsonObject>

    @Throws(InterruptedException::class)
    fun cancelRequest(requestId: String): Boolean

    @Throws(InterruptedException::class, ExecutionException::class)
    fun disconnectWebSocket(handler: (() -> Unit)?) {}
}
