/*
 * Maps the "key" string of a validator object to its kind. Matching ignores case, so "TEXT" gives
 * TEXT, and a null or unmatched string gives UNKNOWN.
 */
package com.sendbird.android.internal.message

internal enum class ValidatorKey(val value: String) {
    NUMBER("number"),
    ENUM("enum"),
    TEXT("text"),
    REGEX("regex"),
    DECIMAL_PLACE("decimal_place"),

    UNKNOWN("unknown");

    companion object {
        fun from(key: String?): ValidatorKey {
            return values().firstOrNull { it.value.equals(key, true) } ?: UNKNOWN
        }
    }
}
