package com.sendbird.android.auth

import android.content.Context
import android.net.ConnectivityManager
import com.sendbird.android.auth.util.createApiClient
import com.sendbird.android.auth.util.createRequestQueue
import com.sendbird.android.auth.util.createWebSocketClient

/**
 * A class where it provides various components required by [SendbirdAuthMain].
 * If there are specific requirements for components used in [SendbirdAuthMain],
 * you can adjust them by implementing your own [WebSocketClient], [RequestQueue], and [ApiClient].
 * Each provider provides the component interface, and each component is initialized by the interface component provider.
 * If no component provider is provided, each will be initialized by the default component provider
 */
@InternalAuthAPI
internal class SendbirdAuthMainProvider(
    public val webSocketClientProvider: WebSocketClientProvider = defaultWebSocketClientProvider,
    public val requestQueueProvider: RequestQueueProvider = defaultRequestQueueProvider,
    public val apiClientProvider: ApiClientProvider = defaultApiClientProvider
) {

    /**
     * Two providers are equal when all three component providers are equal. This must stay in step
     * with hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SendbirdAuthMainProvider) return false
        if (webSocketClientProvider != other.webSocketClientProvider) return false
        if (requestQueueProvider != other.requestQueueProvider) return false
        if (apiClientProvider != other.apiClientProvider) return false
        return true
    }

    /**
     * Combines the same three fields that equals compares, using the usual multiply-by-31 scheme.
     */
    override fun hashCode(): Int {
        var result = webSocketClientProvider.hashCode()
        result = 31 * result + requestQueueProvider.hashCode()
        result = 31 * result + apiClientProvider.hashCode()
        return result
    }

    /**
     * Each call builds a fresh SendbirdAuthMain. Reuse per appId is handled by
     * SendbirdAuth.getOrCreate.
     */
    public fun provideSendbirdAuthMain(
        params: SendbirdAuthInitParams,
        applicationStateHandler: ApplicationStateHandler
    ): SendbirdAuthMain {
        // A new receiver is made for every instance. The cast throws if the system returns no
        // ConnectivityManager.
        val networkReceiver = NetworkReceiver(params.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)

        return SendbirdAuthMain(
            initParams = params,
            applicationStateHandler = applicationStateHandler,
            networkReceiver = networkReceiver,
            requestQueueProvider = this.requestQueueProvider,
            apiClientProvider = this.apiClientProvider,
            webSocketClientProvider = this.webSocketClientProvider,
        )
    }
}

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
