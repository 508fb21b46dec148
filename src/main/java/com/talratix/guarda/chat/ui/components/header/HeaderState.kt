/*
 * The three display states a chat header component can be in.
 */
package com.talratix.guarda.chat.ui.components.header

enum class HeaderState {
    LOADING,
    HEADER,
    CONTEXT_MENU
}
