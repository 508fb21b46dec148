// Stand-in for the Sendbird Chat SDK (not served): the factories SendbirdAuthMain builds its web socket client, API client and request queue with.
package com.sendbird.android.auth

import com.sendbird.android.auth.network.RequestQueue
import com.sendbird.android.auth.network.client.ApiClient
import com.sendbird.android.auth.network.ws.WebSocketClient
import com.sendbird.android.auth.stat.StatCollectorManager

internal fun interface WebSocketClientProvider {
    fun provide(main: SendbirdAuthMain): WebSocketClient
}

internal fun interface ApiClientProvider {
    fun provide(main: SendbirdAuthMain, baseUrl: String, statCollectorManager: StatCollectorManager): ApiClient
}

internal fun interface RequestQueueProvider {
    fun provide(main: SendbirdAuthMain, apiClient: ApiClient, webSocketClient: WebSocketClient): RequestQueue
}
