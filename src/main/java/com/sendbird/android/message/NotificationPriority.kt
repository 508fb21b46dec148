/*
 * Priority levels for notifications; from matches ignoring case. A null or unknown value falls
 * back to NORMAL, so "HIGH" gives HIGH and "urgent" gives NORMAL.
 */
package com.sendbird.android.message

public enum class NotificationPriority(public val value: String) {
    HIGH("high"),
    NORMAL("normal"),
    LOW("low");

    public companion object {
        internal fun from(value: String?): NotificationPriority {
            return values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            } ?: NORMAL
        }
    }
}
