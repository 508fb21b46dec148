/*
 * Builds a GET request for one notification template by URL-encoding the key as UTF-8 and
 * inserting it into the templates URL pattern with String.format; no current user is needed.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class GetNotificationTemplateRequest(key: String) : GetRequest {
    override val isCurrentUserRequired: Boolean = false

    override val url: String = String.format(
        ChatApi.NOTIFICATIONS_TEMPLATES_TEMPLATEID.publicUrl(),
        key.urlEncodeUtf8()
    )
}
