/*
 * Lists the orderings conversations can be sorted by, each tied to a string value.
 */
package com.sendbird.android.aiagent.conversation

/**
 * @property value Order value.
 */
enum class ConversationOrder private constructor(val value: String) {
    CREATED_AT("created_at"),
    UPDATED_AT("updated_at");

    companion object {
        /**
         * Unknown strings fall back to UPDATED_AT rather than failing.
         */
        @JvmStatic
        internal fun from(value: String) = values().find { it.value == value } ?: UPDATED_AT
    }
}
