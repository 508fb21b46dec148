/*
 * Wraps the list of channels found under the JSON data key.
 */
package com.talratix.guarda.chat.logic.conversationlist

import kotlinx.serialization.Serializable

@Serializable
internal data class ConversationListChannelsResponse(val data: List<ConversationListChannelResponse>)
