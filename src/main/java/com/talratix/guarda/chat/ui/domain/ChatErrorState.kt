/*
 * Tells which chat area an error belongs to: the conversation list or the history.
 */
package com.talratix.guarda.chat.ui.domain

enum class ChatErrorState {
    CONVERSATION_LIST,
    HISTORY
}
