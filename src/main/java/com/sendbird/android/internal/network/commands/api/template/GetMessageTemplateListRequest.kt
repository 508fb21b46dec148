/*
 * Describes the GET call for a page of message templates ordered by updated_at, always asking for
 * UI templates and color variables. Paging uses the token plus the params object's limit and
 * reverse flag. Template keys are sent as a list parameter.
 */
package com.sendbird.android.internal.network.commands.api.template

import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.MessageTemplateListParams

internal class GetMessageTemplateListRequest(
    private val token: String?,
    private val messageTemplateListParams: MessageTemplateListParams,
) : GetRequest {
    override val url: String
        get() = ChatApi.MESSAGETEMPLATES.publicUrl()

    override val params: MutableMap<String, String> get() = mutableMapOf(
        "limit" to messageTemplateListParams.limit.toString(),
        "reverse" to messageTemplateListParams.reverse.toString(),
        "show_ui_template" to "true",
        "show_color_variables" to "true",
        "order" to "updated_at",
    ).apply {
        // A null or empty token is left out of the query.
        if (!token.isNullOrEmpty()) {
            put("token", token)
        }
    }

    override val paramsWithListValue: Map<String, Collection<String>> get() {
        return mutableMapOf<String, Collection<String>>().apply {
            // Null keys add nothing to the map, and the predicate passed to putIf returns false
            // for an empty key list.
            messageTemplateListParams.keys?.let {
                putIf(key = "keys", value = it) { it.isNotEmpty() }
            }
        }
    }

    override val isCurrentUserRequired: Boolean
        get() = false
}
