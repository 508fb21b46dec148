/*
 * Action card kinds; isAdmin is declared inside the companion, so callers must import it.
 */
package com.talratix.guarda.chat.ui.domain.actioncard

enum class ActionCardType {
    ADMIN,
    FLOW,
    MEDIA;

    companion object {
        fun ActionCardType.isAdmin(): Boolean = this == ADMIN
    }
}
