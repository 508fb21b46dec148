package com.talratix.guarda.chat.logic.domain.message

internal enum class SeparatorType {
    UNREAD,
    DATE,
}
