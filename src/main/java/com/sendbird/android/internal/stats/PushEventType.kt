/*
 * Lists push event types, and from matches case-insensitively, returning null for null or unknown
 * strings.
 */
package com.sendbird.android.internal.stats

internal enum class PushEventType(val value: String) {
    DELIVERED("DELIVERED"), CLICKED("CLICKED");

    companion object {
        internal fun from(value: String?): PushEventType? {
            return PushEventType.values().find { it.value.equals(value, true) }
        }
    }
}
