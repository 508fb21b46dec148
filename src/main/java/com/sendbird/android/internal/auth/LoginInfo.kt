/*
 * Parses the login response JSON into the current user, session keys, connection and app settings,
 * enabled services and per-key stat configs. Every property is computed once from json at
 * construction, and missing string keys become null.
 */
package com.sendbird.android.internal.auth

import com.sendbird.android.AppInfo
import com.sendbird.android.internal.constant.Service
import com.sendbird.android.internal.main.SendbirdContext
import com.sendbird.android.internal.network.connection.ConnectionConfig
import com.sendbird.android.internal.stats.StatConfig
import com.sendbird.android.internal.utils.getAsStringList
import com.sendbird.android.internal.utils.getJsonObjectOrNull
import com.sendbird.android.internal.utils.getLongOrDefault
import com.sendbird.android.internal.utils.getStringOrNull
import com.sendbird.android.internal.utils.toJsonObjectOrDefault
import com.google.gson.JsonObject
import com.sendbird.android.user.User

internal data class LoginInfo(
    val context: SendbirdContext,
    val json: JsonObject,
) {
    val user = User(context, json)
    val sessionKey = json.getStringOrNull("key")
    val eKey = json.getStringOrNull("ekey")
    val newKey = json.getStringOrNull("new_key")
    val connectionConfig = ConnectionConfig(json)
    val appInfo = AppInfo(json)
    val deviceTokenLastDeletedAt = json.getLongOrDefault("device_token_last_deleted_at", 0L)
    /**
     * Service names that Service.from does not recognize are dropped rather than failing.
     */
    val services = json.getAsStringList("services", emptyList()).mapNotNull { Service.from(it) }
    /**
     * Each log_publish_config entry becomes a StatConfig under its own key, and the map is empty
     * when that object is absent.
     */
    val statConfigs: Map<String, StatConfig> = json.getJsonObjectOrNull("log_publish_config")?.entrySet()?.associate {
        it.key to it.value.toJsonObjectOrDefault(JsonObject()).let(::StatConfig)
    } ?: emptyMap()
}
