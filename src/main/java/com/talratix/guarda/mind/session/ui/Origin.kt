/*
 * Lists two origins, BOTTOM_SHEET and PLAYER, as a closed set of values.
 */
package com.talratix.guarda.mind.session.ui

enum class Origin {
    BOTTOM_SHEET,
    PLAYER
}
