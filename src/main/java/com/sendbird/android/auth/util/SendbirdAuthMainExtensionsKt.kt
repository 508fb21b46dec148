/*
 * Builds the networking, stats, push, user and command objects for a SendbirdAuthMain instance,
 * handing each one that instance's own context. createRequestQueue joins the given API and
 * WebSocket clients to the instance's stats collector and current user manager. It reads those
 * members when it is called and registers the instance itself as the queue's event listener.
 */
package com.sendbird.android.auth.util

import android.content.Context
import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthMain
import com.sendbird.android.auth.internal.Broadcaster
import com.sendbird.android.auth.internal.utils.Response
import com.sendbird.android.auth.network.RequestQueue
import com.sendbird.android.auth.network.RequestQueueImpl
import com.sendbird.android.auth.network.SendbirdDns
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.client.ApiClientImpl
import com.sendbird.android.auth.network.commands.api.stat.UploadStatsRequest
import com.sendbird.android.auth.network.commands.ws.LogiEventCommand
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.network.ws.WebSocketClientEventListener
import com.sendbird.android.auth.network.ws.WebSocketClientImpl
import com.sendbird.android.auth.stat.SDK_STATS_ATTRIBUTE_TABLE
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.auth.stat.StatType
import com.sendbird.android.auth.user.AuthUser
import com.sendbird.android.auth.user.PushManager
import okhttp3.Dns

/**
 * When no resolver is passed, a new SendbirdDns is built on each call, configured by the context's
 * useDnsFallback flag.
 */
internal fun SendbirdAuthMain.createWebSocketClient(
    broadcaster: Broadcaster<WebSocketClientEventListener> = Broadcaster(),
    dns: SendbirdDns = SendbirdDns(context.useDnsFallback),
): WebSocketClient {
    return WebSocketClientImpl(context, broadcaster, dns)
}

internal fun SendbirdAuthMain.createApiClient(
    baseUrl: String,
    statsCollectorManager: StatCollectorManager,
    dns: Dns = SendbirdDns(context.useDnsFallback),
): ApiClient {
    return ApiClientImpl(context, baseUrl, statsCollectorManager, dns)
}

/**
 * By default, every StatType in any entry of SDK_STATS_ATTRIBUTE_TABLE is allowed, and toSet drops
 * types that repeat across entries.
 */
internal fun SendbirdAuthMain.createStatCollectorManager(
    allowedStatTypes: Set<StatType> = SDK_STATS_ATTRIBUTE_TABLE.values.flatten().toSet(),
    sendStat: (UploadStatsRequest) -> Response<JsonObject>,
): StatCollectorManager {
    // toMutableSet copies the set, so the manager never holds the caller's own set.
    return StatCollectorManager(context, allowedStatTypes.toMutableSet(), sendStat)
}

internal fun SendbirdAuthMain.createRequestQueue(
    apiClient: ApiClient,
    webSocketClient: WebSocketClient,
): RequestQueue {
    return RequestQueueImpl(
        context = context,
        apiClient = apiClient,
        webSocketClient = webSocketClient,
        statCollectorManager = statsCollectorManager,
        requestQueueEventListener = this,
        userCacheDelegate = currentUserManager,
    )
}

/**
 * The context parameter shadows the property: the parameter supplies the application context,
 * while this.context is the instance's context.
 */
internal fun SendbirdAuthMain.createPushManager(context: Context): PushManager {
    return PushManager(context.applicationContext, this.context)
}

internal fun SendbirdAuthMain.createAuthUser(jsonObject: JsonObject) = AuthUser(context, jsonObject)

/**
 * Wraps a raw payload string in a succeeded LogiEventCommand bound to this instance's context.
 */
internal fun SendbirdAuthMain.createLogiEventSucceededCommand(payload: String) =
    LogiEventCommand.Succeeded(context, payload)
