/*
 * Describes the GET call that lists AI agent message templates. It sends the page limit as a plain
 * parameter and the requested template keys as a list parameter.
 */
package com.sendbird.android.internal.network.commands.api.template

import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.AIAgentMessageTemplateListParams

internal class GetAIAgentMessageTemplateListRequest(
    private val messageTemplateListParams: AIAgentMessageTemplateListParams
) : GetRequest {
    override val url: String
        get() = ChatApi.AI_AGENT_MESSAGE_TEMPLATES.publicUrl()

    override val params: MutableMap<String, String> get() = mutableMapOf(
        "limit" to messageTemplateListParams.limit.toString()
    )

    /**
     * Null keys add nothing to the map. The predicate given to putIf returns false for an empty
     * key list.
     */
    override val paramsWithListValue: Map<String, Collection<String>> get() {
        return mutableMapOf<String, Collection<String>>().apply {
            messageTemplateListParams.keys?.let {
                putIf(key = "keys", value = it) { it.isNotEmpty() }
            }
        }
    }

    override val isCurrentUserRequired: Boolean
        get() = false
}
