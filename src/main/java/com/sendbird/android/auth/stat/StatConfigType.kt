/*
 * Lists the groups a stat type can belong to; from() matches a string case-insensitively and
 * returns null when nothing matches.
 */
package com.sendbird.android.auth.stat

enum class StatConfigType(val value: String) {
    DEFAULT("default"),
    DAILY("daily"),
    NOTIFICATION("realtime"),
    ;

    companion object {
        internal fun from(value: String?): StatConfigType? {
            for (type in values()) {
                if (type.value.equals(value, true)) return type
            }
            return null
        }
    }
}
