package com.sendbird.android.auth

import com.sendbird.android.auth.util.createApiClient
import com.sendbird.android.auth.util.createRequestQueue
import com.sendbird.android.auth.util.createWebSocketClient

/**
 * Default providers; each only forwards its arguments to the matching create function on the main
 * instance.
 */
internal val defaultWebSocketClientProvider: WebSocketClientProvider = WebSocketClientProvider { main ->
    main.createWebSocketClient()
}

internal val defaultRequestQueueProvider: RequestQueueProvider = RequestQueueProvider { main, apiClient, webSocketClient ->
    main.createRequestQueue(apiClient, webSocketClient)
}

internal val defaultApiClientProvider: ApiClientProvider = ApiClientProvider { main, baseUrl, statCollectorManager ->
    main.createApiClient(baseUrl, statCollectorManager)
}
