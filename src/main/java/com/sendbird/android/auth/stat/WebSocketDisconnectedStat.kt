/*
 * Records a WebSocket disconnect as a WS_DISCONNECT stat, with success defaulting to true. toJson
 * places the fields under "data" in DefaultStat's JSON.
 */
package com.sendbird.android.auth.stat

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

internal data class WebSocketDisconnectedStat(
    @SerializedName("success")
    val success: Boolean = true,

    @SerializedName("error_code")
    val errorCode: Int,

    @SerializedName("error_description")
    val errorDescription: String,
) : DefaultStat(type = StatType.WS_DISCONNECT) {

    override fun toJson(): JsonObject {
        val data = JsonObject()
        // The description gets a "cause=" prefix, so "background" is sent as "cause=background".
        // Gson serialization through the annotations writes the raw value instead.
        val description = "cause=$errorDescription"
        data.addProperty("success", success)
        data.addProperty("error_code", errorCode)
        data.addProperty("error_description", description)
        return super.toJson().apply { add("data", data) }
    }

    /**
     * Some values differ from their constant names; for example, NETWORK_DISCONNECTED is
     * "network_closed", so compare these by value rather than by name.
     */
    companion object {
        const val EXPLICIT_DISCONNECT = "explicit_disconnect"
        const val EXPLICIT_DISCONNECT_WEBSOCKET = "explicit_disconnect_websocket"
        const val EXPLICIT_RECONNECT = "explicit_reconnect"
        const val SESSION_EXPIRED = "session_expired"
        const val BACKGROUND = "background"
        const val NETWORK_DISCONNECTED = "network_closed"
        const val PING_PONG_TIMEOUT = "ping_pong_timedout"
        const val SOCKET_CONNECTION_FAILED = "socket_connection_failed"
    }
}
