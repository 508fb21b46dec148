/*
 * Describes the POST that authenticates a user before a session exists. It therefore needs no
 * session key or current user, does not wait for a connection and does not auto-refresh the
 * session. The URL-encoded user ID goes into the path, and an access token, when present, goes
 * into a header.
 */
package com.sendbird.android.internal.network.commands.api.auth

import com.sendbird.android.internal.network.commands.PostRequest
import com.sendbird.android.internal.network.commands.api.API
import com.sendbird.android.internal.utils.toRequestBody
import com.sendbird.android.internal.utils.urlEncodeUtf8
import com.google.gson.JsonObject
import okhttp3.RequestBody

internal class AuthenticateRequest(
    userId: String,
    private val appId: String,
    private val accessToken: String?,
    private val expiringSession: Boolean,
    private val useLocalCache: Boolean,
    private val includeExtraData: String
) : PostRequest {
    override val isSessionKeyRequired: Boolean = false
    override val url: String = String.format(API.USERS_USERID_AUTHENTICATION.url(true), userId.urlEncodeUtf8())
    override val isCurrentUserRequired: Boolean = false
    override val waitUntilConnected: Boolean = false
    override val autoRefreshSession: Boolean = false

    /**
     * The getter builds a new map on each access, and a null or empty token sends no Access-Token
     * header.
     */
    override val customHeader: Map<String, String> get() = mutableMapOf<String, String>().apply {
        if (!accessToken.isNullOrEmpty()) put("Access-Token", accessToken)
    }

    override val requestBody: RequestBody get() = JsonObject().apply {
        addProperty("expiring_session", expiringSession)
        addProperty("include_logi", true)
        addProperty("include_extra_data", includeExtraData)
        addProperty("uikit_config", true)
        addProperty("use_local_cache", useLocalCache)
        addProperty("app_id", appId)
    }.toRequestBody()
}
