/*
 * Pairs a session key with its services and converts it to and from a JSON object that holds
 * "session_key" and a comma-joined "services" string.
 */
package com.sendbird.android.auth.network.session

import com.google.gson.JsonObject
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.internal.utils.getStringOrNull

internal class SessionKeyInfo(val sessionKey: String, val services: List<Service>) {
    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("session_key", sessionKey)
        addProperty("services", services.joinToString(",") { it.value })
    }

    companion object {
        fun fromJson(json: JsonObject): SessionKeyInfo? {
            val sessionKey = json.getStringOrNull("session_key")
            val services = json.getStringOrNull("services")
                ?.split(",")
                ?.mapNotNull { Service.from(it) }
            // Both fields must be present; otherwise null is returned.
            if (sessionKey != null && services != null) {
                return SessionKeyInfo(sessionKey, services)
            }
            return null
        }
    }
}
