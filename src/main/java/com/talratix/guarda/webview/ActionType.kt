/*
 * Three web-view action kinds, carrying no data beyond their names.
 */
package com.talratix.guarda.webview

enum class ActionType {
    ACADEMY,
    ON_CALL,
    ON_CALL_CHAT
}
