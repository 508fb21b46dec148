/*
 * Records one WebSocket connect attempt as a WS_CONNECT stat. The Gson annotations accept either
 * the snake_case key or the listed camelCase alternate when reading. toJson builds a separate
 * "data" object from the fields and attaches it to the JSON returned by DefaultStat.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName
import com.sendbird.android.auth.internal.utils.addIfNonNull

internal data class WebSocketConnectionStat(
    @SerializedName("connection_id")
    val connectionId: String,

    @SerializedName(value = "host_url", alternate = ["hostUrl"])
    val hostUrl: String,

    @SerializedName(value = "success", alternate = ["isSucceeded"])
    val success: Boolean,

    @SerializedName("latency")
    val webSocketOpenedLatency: Long,

    @SerializedName("accum_trial")
    val accumulatedTrial: Int,

    @SerializedName(value = "logi_latency")
    val logiReceivedLatency: Long? = null, // optional

    @SerializedName(value = "error_code", alternate = ["errorCode"])
    val errorCode: Int? = null,

    @SerializedName(value = "error_description", alternate = ["errorDescription"])
    val errorDescription: String? = null, // optional
) : DefaultStat(type = StatType.WS_CONNECT) {
    /**
     * The keys written here match the primary SerializedName values. The three nullable fields are
     * added through addIfNonNull instead of addProperty.
     */
    override fun toJson(): JsonObject {
        val data = JsonObject()
        data.addProperty("connection_id", connectionId)
        data.addProperty("host_url", hostUrl)
        data.addProperty("success", success)
        data.addProperty("latency", webSocketOpenedLatency)
        data.addProperty("accum_trial", accumulatedTrial)
        data.addIfNonNull("logi_latency", logiReceivedLatency)
        data.addIfNonNull("error_code", errorCode)
        data.addIfNonNull("error_description", errorDescription)
        // Attaches the data object to whatever object DefaultStat.toJson builds.
        return super.toJson().apply { add("data", data) }
    }
}
