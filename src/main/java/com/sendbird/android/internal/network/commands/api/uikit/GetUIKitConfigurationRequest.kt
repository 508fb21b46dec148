/*
 * Builds a GET request, without a current user, for an app's UI kit configuration, passing the app
 * id as a query parameter.
 */
package com.sendbird.android.internal.network.commands.api.uikit

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class GetUIKitConfigurationRequest(val appId: String) : GetRequest {
    override val isCurrentUserRequired: Boolean = false

    override val url: String = ChatApi.SDK_UIKIT_CONFIGURATION.url(true)

    override val params: Map<String, String>

    init {
        // The raw app id is used when encoding returns null.
        params = mapOf("app_id" to (appId.urlEncodeUtf8() ?: appId))
    }
}
