/*
 * Maps status strings to enum values ignoring case, so "read" gives READ. Any unknown string falls
 * back to SENT, not NONE.
 */
package com.sendbird.android.message

public enum class NotificationMessageStatus(public val value: String) {
    NONE("NONE"),
    SENT("SENT"),
    READ("READ");

    public companion object {
        internal fun from(value: String): NotificationMessageStatus {
            return values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            } ?: SENT
        }
    }
}
