// Stand-in for the Sendbird Chat SDK (not served): the connection settings the server sends at login (ping, background and reconnection timings).
package com.sendbird.android.auth.network.connection

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import kotlin.math.min

internal class ConnectionConfig(json: JsonElement? = null) {
    /** Milliseconds between pings. */
    var pingInterval: Int = 15_000
        private set
    /** Milliseconds a pong may take. */
    var pongTimeout: Int = 5_000
        private set
    /** Milliseconds the connection stays up after the app goes to the background. */
    var bcDuration: Long = 0L
        private set
    var lastConnectedAt: Long = 0L
        private set
    /** -1 means no limit. */
    var maxRetryCount: Int = -1
        private set
    private var retryInterval: Long = 3_000L
    private var retryMaxInterval: Long = 20_000L
    private var retryMultiplier: Float = 2f

    init {
        json?.takeIf { it.isJsonObject }?.let { upsert(it.asJsonObject) }
    }

    /** Takes the values the object holds; the others stay. */
    @Synchronized
    fun upsert(obj: JsonObject) {
        obj.long("ping_interval")?.let { pingInterval = (it * 1000).toInt() }
        obj.long("pong_timeout")?.let { pongTimeout = (it * 1000).toInt() }
        obj.long("bc_duration")?.let { bcDuration = it * 1000 }
        obj.long("login_ts")?.let { lastConnectedAt = it }
        obj.get("reconnect")?.takeIf { it.isJsonObject }?.asJsonObject?.let { r ->
            r.long("interval")?.let { retryInterval = it * 1000 }
            r.long("max_interval")?.let { retryMaxInterval = it * 1000 }
            r.get("mul")?.takeIf { it.isJsonPrimitive }?.let { retryMultiplier = it.asFloat }
            r.long("retry_cnt")?.let { maxRetryCount = it.toInt() }
        }
    }

    /** The wait before the given retry: the first interval, growing by the multiplier up to the maximum. */
    fun getRetryDelayMillis(retryCount: Int): Long {
        if (retryCount <= 0) return 0L
        var delay = retryInterval.toDouble()
        repeat(retryCount - 1) { delay *= retryMultiplier }
        return min(delay.toLong(), retryMaxInterval)
    }

    @Synchronized
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("ping_interval", pingInterval / 1000)
        addProperty("pong_timeout", pongTimeout / 1000)
        addProperty("bc_duration", bcDuration / 1000)
        addProperty("login_ts", lastConnectedAt)
        add("reconnect", JsonObject().apply {
            addProperty("interval", retryInterval / 1000)
            addProperty("max_interval", retryMaxInterval / 1000)
            addProperty("mul", retryMultiplier)
            addProperty("retry_cnt", maxRetryCount)
        })
    }

    private fun JsonObject.long(key: String): Long? = get(key)?.takeIf { it.isJsonPrimitive }?.asLong
}
