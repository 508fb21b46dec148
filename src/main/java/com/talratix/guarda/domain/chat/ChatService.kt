/*
 * Maps each of two chat services to its lowercase string value.
 */
package com.talratix.guarda.domain.chat

enum class ChatService(val value: String) {
    SENDBIRD(value = "sendbird"),
    SWORD_CHAT(value = "sword_chat")
}
