/*
 * Describes the POST request that authenticates a user for an app. The URL holds the URL-encoded
 * user id, and the access token goes into a header only when it is non-empty. A fresh JSON body
 * with the client flags and config_ts is built on every read of requestBody. The request declares
 * that it needs no session key or current user, and neither waits for a connection nor refreshes
 * the session automatically.
 */
package com.sendbird.android.auth.network.commands.api.auth

import com.google.gson.JsonObject
import com.sendbird.android.auth.internal.utils.toRequestBody
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.PostRequest
import com.sendbird.android.auth.network.commands.api.AuthApi
import okhttp3.RequestBody

internal class AuthenticateRequest(
    userId: String,
    private val appId: String,
    private val accessToken: String?,
    private val expiringSession: Boolean,
    private val useLocalCache: Boolean,
    private val includeExtraData: String,
    private val configTs: Long,
) : PostRequest {
    override val url: String =
        String.format(AuthApi.USERS_USERID_AUTHENTICATION.url(true), userId.urlEncodeUtf8())

    override val customHeader: Map<String, String> get() {
        return mutableMapOf<String, String>().also {
            if (!accessToken.isNullOrEmpty()) {
                it["Access-Token"] = accessToken
            }
        }
    }

    override val requestBody: RequestBody
        get() = JsonObject().apply {
            addProperty("expiring_session", expiringSession)
            // include_logi and uikit_config are always sent as true; every other field comes from
            // the constructor.
            addProperty("include_logi", true)
            addProperty("include_extra_data", includeExtraData)
            addProperty("uikit_config", true)
            addProperty("use_local_cache", useLocalCache)
            addProperty("app_id", appId)
            addProperty("config_ts", configTs)
        }.toRequestBody()

    override val isSessionKeyRequired: Boolean = false

    override val isCurrentUserRequired: Boolean = false

    override val waitUntilConnected: Boolean = false

    override val autoRefreshSession: Boolean = false
}
