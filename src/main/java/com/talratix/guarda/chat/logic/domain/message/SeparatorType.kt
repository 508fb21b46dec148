/*
 * Separator kinds, one for unread and one for date.
 */
package com.talratix.guarda.chat.logic.domain.message

enum class SeparatorType {
    UNREAD,
    DATE,
}
