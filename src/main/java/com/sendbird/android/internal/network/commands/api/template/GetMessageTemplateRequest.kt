/*
 * Describes the GET call that fetches a single message template. The template key is URL-encoded
 * into the path, and no current user is required.
 */
package com.sendbird.android.internal.network.commands.api.template

import com.sendbird.android.auth.internal.utils.urlEncodeUtf8
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi

internal class GetMessageTemplateRequest(templateKey: String) : GetRequest {
    override val url: String =
        String.format(ChatApi.MESSAGETEMPLATES_TEMPLATEID.publicUrl(), templateKey.urlEncodeUtf8())

    override val isCurrentUserRequired: Boolean
        get() = false
}
