/*
 * Filters and ordering for listing conversations; both filters are optional and null by default,
 * and order defaults to UPDATED_AT.
 */
package com.sendbird.android.params

import com.sendbird.android.aiagent.conversation.ConversationOrder
import com.sendbird.android.aiagent.conversation.ConversationStatus

data class ConversationListQueryParams(
    val aiAgentId: String? = null,
    val status: ConversationStatus? = null,
    val reverse: Boolean = false,
    val order: ConversationOrder = ConversationOrder.UPDATED_AT,
)
