/*
 * Maps a config type string to its enum constant, ignoring case; "Daily" gives DAILY, and null or
 * unknown strings give null.
 */
package com.sendbird.android.internal.stats

internal enum class StatConfigType(val value: String) {
    DEFAULT("default"),
    DAILY("daily"),
    REALTIME("realtime");

    companion object {
        internal fun from(value: String?): StatConfigType? {
            return values().firstOrNull {
                it.value.equals(value, ignoreCase = true)
            }
        }
    }
}
