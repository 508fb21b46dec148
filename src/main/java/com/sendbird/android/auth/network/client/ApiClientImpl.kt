/*
 * Sends API requests over OkHttp by picking one of three clients from the request's okHttpType and
 * wrapping each call in an APIRequest, which performs the HTTP verb. The clients are built lazily.
 * The default one adds gzip decompression, the given DNS and a proxy selector that defers to the
 * system default. The long and back-sync clients are derived from it with newBuilder, so they
 * share its settings, connection pool and dispatcher. The long client raises read and write
 * timeouts to 60 seconds. FileRequest posts are kept in a concurrent map by requestId while they
 * run, so cancelRequest can find them.
 */
package com.sendbird.android.auth.network.client

import app.network.compression.GzipDecompressionInterceptor
import com.google.gson.JsonObject
import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.utils.TimeoutScheduler
import com.sendbird.android.auth.log.Logger
import com.sendbird.android.auth.log.PredefinedTag
import com.sendbird.android.auth.network.SendbirdDns
import com.sendbird.android.auth.network.commands.ApiRequest
import com.sendbird.android.auth.network.commands.DeleteRequest
import com.sendbird.android.auth.network.commands.FileRequest
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.PutRequest
import com.sendbird.android.auth.network.commands.queryUrl
import com.sendbird.android.auth.network.commands.api.APIRequest
import com.sendbird.android.auth.pref.AppLifecyclePrefs
import com.sendbird.android.auth.stat.StatCollectorManager
import com.sendbird.android.exception.SendbirdConnectionRequiredException
import com.sendbird.android.exception.SendbirdException
import okhttp3.Dns
import okhttp3.OkHttpClient
import java.io.IOException
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

internal class ApiClientImpl(
    private val context: SendbirdAuthContext,
    override var baseUrl: String,
    private val statCollectorManager: StatCollectorManager,
    private val dns: Dns = SendbirdDns(context.useDnsFallback),
) : ApiClient {

    private val okHttpClient: OkHttpClient by lazy {
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(GzipDecompressionInterceptor)
        builder.dns(dns)
        // select falls back to a direct connection when the system default selector is missing,
        // returns null or throws, so a failing default never stops route setup. connectFailed is
        // passed on only when a default exists.
        val selector = object : ProxySelector() {
            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) {
                getDefault()?.connectFailed(uri, sa, ioe)
            }

            override fun select(uri: URI?): List<Proxy> {
                return try {
                    getDefault()?.select(uri) ?: listOf(Proxy.NO_PROXY)
                } catch (e: Exception) {
                    listOf(Proxy.NO_PROXY)
                }
            }
        }
        // A different proxy selector invalidates the cached route database.
        builder.proxySelector(selector)

        builder.build()
    }

    private val okHttpClientLong: OkHttpClient by lazy {
        val builder = okHttpClient.newBuilder()
        // 60000 ms is 60 seconds. The connect timeout, interceptors and DNS are inherited from the
        // default client.
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS)
        builder.build()
    }

    private val okHttpClientBackSync: OkHttpClient by lazy {
        okHttpClient.newBuilder().build()
    }

    /**
     * Holds only FileRequest posts, keyed by requestId, from just before post starts until it
     * returns or throws. It is concurrent so send and cancelRequest can touch it from different
     * threads without locking.
     */
    private val onGoingRequestsMap: MutableMap<String, APIRequest> by lazy { ConcurrentHashMap() }

    /**
     * Keyed by OkHttpType value. send falls back to the default client when a type's value has no
     * entry here.
     */
    private val okHttpClients: Map<String, OkHttpClient> by lazy {
        mapOf(
            OkHttpType.DEFAULT.value to okHttpClient,
            OkHttpType.LONG.value to okHttpClientLong,
            OkHttpType.BACK_SYNC.value to okHttpClientBackSync
        )
    }

    init {
        // A host stored under KEY_CURRENT_API_HOST overrides the constructor's baseUrl. When none
        // is stored, the given value stays.
        baseUrl = AppLifecyclePrefs.getString("KEY_CURRENT_API_HOST") ?: baseUrl
    }

    /**
     * Renders the request's routing fields for the debug log in send.
     */
    private fun string(request: ApiRequest): String =
        "${request::class.java.simpleName}=" +
                "{url=${request.url}, " +
                "isCurrentUserRequired=${request.isCurrentUserRequired}, " +
                "currentUser=${request.currentUserId}, " +
                "customHeader=${request.customHeader}, " +
                "okHttpType=${request.okHttpType}, " +
                "isSessionKeyRequired=${request.isSessionKeyRequired}"

    override fun cancelAllRequests() {
        Logger.dev("Cancel all API calls.")

        // Cancels the ready and running async calls and the running sync calls of each dispatcher.
        for (client in okHttpClients.values) {
            client.dispatcher.cancelAll()
        }
    }

    @Throws(InterruptedException::class)
    override fun cancelRequest(requestId: String): Boolean {
        // The wait comes before the lookup, so a FileRequest that registers during it can still be
        // found.
        TimeoutScheduler.await(100L)
        // Uses remove rather than get, so a second cancel of the same id returns false, and the
        // finally in send then finds nothing left to remove.
        val ongoingRequest = onGoingRequestsMap.remove(requestId)

        Logger.dt(PredefinedTag.API, "API cancel requestId=$requestId")
        return if (ongoingRequest != null) {
            ongoingRequest.cancel()
            true
        } else {
            false
        }
    }

    override fun evictAllConnections() {
        Logger.dev("Evict all connections.")
        try {
            // Eviction runs on a new thread so the caller isn't blocked. A failure to start that
            // thread is swallowed.
            Thread {
                // Closes the idle pooled connections of every client.
                for (client in okHttpClients.values) {
                    client.connectionPool.evictAll()
                }
            }.start()
        } catch (e: Throwable) {
            // do nothing
        }
    }

    @Throws(SendbirdException::class)
    override fun send(request: ApiRequest, sessionKey: String?): JsonObject {
        Logger.devt(PredefinedTag.API, "send(request: ${string(request)})")
        Logger.devt(PredefinedTag.API, "hasSessionKey: ${sessionKey != null}")

        // Fails before any client is chosen: a request that needs a current user but has no
        // currentUserId is logged as a warning and thrown as SendbirdConnectionRequiredException.
        if (request.isCurrentUserRequired && request.currentUserId == null) {
            val e = SendbirdConnectionRequiredException("currentUser is not set when trying to send a request. (${request.url})")
            Logger.w(e.message)
            throw e
        }

        val httpClient = okHttpClients[request.okHttpType.value] ?: okHttpClient
        // A fresh APIRequest is built on every send with the current baseUrl, so a later change to
        // baseUrl affects only later calls.
        val apiRequest = APIRequest(
            request,
            context,
            httpClient,
            baseUrl,
            request.customHeader,
            request.isSessionKeyRequired,
            sessionKey,
            statCollectorManager
        )

        return when (request) {
            is GetRequest -> {
                // GET and DELETE go through queryUrl, while PUT and POST use url plus requestBody.
                apiRequest.get(request.queryUrl)
            }
            is PutRequest -> {
                apiRequest.put(request.url, request.requestBody)
            }
            is PostRequest -> {
                // Only file posts are registered for cancellation. For example, a FileRequest with
                // requestId "r1" is in the map while its post runs, and cancelRequest("r1") in
                // that window cancels it and returns true.
                val warrantyRequest = (request is FileRequest)
                if (warrantyRequest) {
                    onGoingRequestsMap[(request as FileRequest).requestId] = apiRequest
                }
                try {
                    apiRequest.post(request.url, request.requestBody)
                } finally {
                    if (warrantyRequest) {
                        onGoingRequestsMap.remove((request as FileRequest).requestId)
                    }
                }
            }
            is DeleteRequest -> {
                apiRequest.delete(request.queryUrl, request.requestBody)
            }
            else -> throw SendbirdException("Unknown request type: ${request::class.java.simpleName}", 800110)
        }
    }
}
