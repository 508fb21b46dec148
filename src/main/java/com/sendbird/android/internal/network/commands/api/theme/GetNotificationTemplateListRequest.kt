/*
 * Builds a GET request for a page of notification templates, using the limit, reverse and keys
 * from the given params plus fixed flags and an updated_at sort order. Both maps are rebuilt on
 * every read, so later changes to the params object show up in them.
 */
package com.sendbird.android.internal.network.commands.api.theme

import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.NotificationTemplateListParams

internal class GetNotificationTemplateListRequest(
    private val token: String?,
    private val notificationTemplateListParams: NotificationTemplateListParams,
) : GetRequest {
    override val isCurrentUserRequired: Boolean = false
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            put("limit", notificationTemplateListParams.limit.toString())
            put("reverse", notificationTemplateListParams.reverse.toString())
            put("show_ui_template", "true")
            put("show_color_variables", "true")
            put("order", "updated_at")
            // An empty token is treated like null and leaves the token parameter out.
            if (!token.isNullOrEmpty()) {
                put("token", token)
            }
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = mutableMapOf<String, Collection<String>>().apply {
            // Keys are added to the list-valued map only when the list is non-null and not empty.
            notificationTemplateListParams.keys?.let {
                putIf("keys", it) { it.isNotEmpty() }
            }
        }

    override val url: String =
        ChatApi.NOTIFICATIONS_TEMPLATES.publicUrl()
}
