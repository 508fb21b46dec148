/*
 * Gives each of the two sources the string value it carries.
 */
package com.talratix.guarda.pending.actions.logic

enum class Source(val value: String) {
    PENDING_ACTION("pending_action"),
    PUSH_NOTIFICATION("push_notification")
}
