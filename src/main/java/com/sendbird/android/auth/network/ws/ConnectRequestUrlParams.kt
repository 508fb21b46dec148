/*
 * Builds the query parameters for the WebSocket connect request from a SendbirdAuthContext, a user
 * ID and the stored app config timestamp, URL-encoding each string as it is read. Callers
 * construct it from a context and user ID, and the primary constructor then holds the finished
 * values.
 */
package com.sendbird.android.auth.network.ws

import com.sendbird.android.auth.SendbirdAuthContext
import com.sendbird.android.auth.internal.ExtensionFrom
import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.pref.AppLifecyclePrefs

internal data class ConnectRequestUrlParams(
    val osVersion: String,
    val sdkVersion: String,
    val appId: String,
    val appVersion: String?,
    val extensionUserAgent: String?,
    val additionalData: String?,
    val userId: String?,
    val active: Int,
    val expiringSession: Int?,
    val useLocalCache: Int?,
    val useUIKitConfig: Boolean,
    val sbSdkUserAgent: String?,
    val configTs: Long
) {
    /**
     * Required strings fall back to an empty string when encoding yields null, and a blank app
     * version becomes null. Active is 1 or 0, but session expiration and local cache are 1 or
     * null. A missing stored config timestamp gives 0.
     */
    constructor(context: SendbirdAuthContext, userId: String?) : this(
        osVersion = context.osVersion.urlEncodeUtf8() ?: "",
        sdkVersion = context.mainSdkVersion.urlEncodeUtf8() ?: "",
        appId = context.appId.urlEncodeUtf8() ?: "",
        appVersion = context.appVersion?.urlEncodeUtf8()?.takeUnless { it.isBlank() },
        extensionUserAgent = context.extensionUserAgent.urlEncodeUtf8(),
        additionalData = getAdditionalData().urlEncodeUtf8(),
        userId = userId?.urlEncodeUtf8(),
        active = if (context.isActive) 1 else 0,
        expiringSession = if (context.useSessionExpiration) 1 else null,
        useLocalCache = if (context.useLocalCache) 1 else null,
        useUIKitConfig = context.extensionUserAgents.containsKey(ExtensionFrom.UIKit),
        sbSdkUserAgent = context.sbSdkUserAgent.toQueryParamFormat().urlEncodeUtf8(),
        configTs = AppLifecyclePrefs.getLong("KEY_CURRENT_APP_CONFIG_TS") ?: 0L
    )

    companion object {
        // Yields a single comma-joined string, "premium_feature_list,file_upload_size_limit,...",
        // which the constructor then URL-encodes.
        internal fun getAdditionalData(): String = listOf(
            "premium_feature_list",
            "file_upload_size_limit",
            "application_attributes",
            "emoji_hash",
            "notifications",
            "message_template",
            "ai_agent",
        ).joinToString(",")
    }
}
