/*
 * Builds a GET request for the AI agent conversation list, turning a token and a
 * ConversationListQueryParams into query parameters. The URL is fixed when the request is
 * constructed, while the parameter map is rebuilt from the params object on each read.
 */
package com.sendbird.android.internal.network.commands.api.aiagent

import com.sendbird.android.aiagent.conversation.ConversationStatus
import com.sendbird.android.auth.internal.utils.putIf
import com.sendbird.android.auth.internal.utils.putIfNonNull
import com.sendbird.android.auth.network.client.OkHttpType
import com.sendbird.android.auth.network.commands.GetRequest
import com.sendbird.android.internal.network.commands.api.ChatApi
import com.sendbird.android.params.ConversationListQueryParams

internal class GetConversationListRequest(private val token: String, private val conversationParams: ConversationListQueryParams) : GetRequest {
    override val isCurrentUserRequired: Boolean = false
    override val url: String = ChatApi.AI_AGENT_MY_CONVERSATIONS.publicUrl()
    override val okHttpType = OkHttpType.DEFAULT

    /**
     * Optional filters are left out rather than sent blank: an empty token or a null status or
     * aiAgentId adds no key. Reverse and order are always sent; for example, reverse=false becomes
     * "false".
     */
    override val params: Map<String, String>
        get() = mutableMapOf<String, String>().apply {
            putIf("token", token) {
                token.isNotEmpty()
            }
            putIfNonNull("status", conversationParams.status?.value)
            putIfNonNull("bot_userid", conversationParams.aiAgentId)
            put("reverse", conversationParams.reverse.toString())
            put("order", conversationParams.order.value)
        }
}
