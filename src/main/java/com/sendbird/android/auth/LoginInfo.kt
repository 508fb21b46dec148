/*
 * Turns a login response JSON object into typed session data, reading every field once when the
 * object is built. Fields read with explicit defaults fall back when their key is absent: the
 * device token time becomes 0, and the services list and stat map become empty.
 */
package com.sendbird.android.auth

import com.google.gson.JsonObject
import com.sendbird.android.auth.constant.Service
import com.sendbird.android.auth.internal.utils.getAsStringList
import com.sendbird.android.auth.internal.utils.getJsonObjectOrNull
import com.sendbird.android.auth.internal.utils.getLongOrDefault
import com.sendbird.android.auth.internal.utils.getStringOrNull
import com.sendbird.android.auth.internal.utils.toJsonObjectOrDefault
import com.sendbird.android.auth.network.connection.ConnectionConfig
import com.sendbird.android.auth.stat.StatConfig
import com.sendbird.android.auth.user.AuthUser

internal data class LoginInfo(
    val context: SendbirdAuthContext,
    val json: JsonObject
) {
    val user: AuthUser = AuthUser(context, json)
    val sessionKey: String? = json.getStringOrNull("key")
    val eKey: String? = json.getStringOrNull("ekey")
    val newKey: String? = json.getStringOrNull("new_key")
    val connectionConfig: ConnectionConfig = ConnectionConfig(json)
    val appInfo: AuthAppInfo = AuthAppInfo(json)
    val deviceTokenLastDeletedAt: Long = json.getLongOrDefault("device_token_last_deleted_at", 0L)
    /**
     * Service.from can return null, and mapNotNull drops those names, so services this code does
     * not recognize are skipped instead of causing a failure.
     */
    val services: List<Service> = json.getAsStringList("services", emptyList()).mapNotNull { Service.from(it) }
    val statConfigs: Map<String, StatConfig> = json.getJsonObjectOrNull("log_publish_config")
        ?.entrySet()
        ?.associate {
            // Each entry of log_publish_config becomes one StatConfig under the same key; a value
            // that is not an object is built from an empty JsonObject instead.
            it.key to it.value.toJsonObjectOrDefault(JsonObject()).let(::StatConfig)
        } ?: emptyMap()
}
