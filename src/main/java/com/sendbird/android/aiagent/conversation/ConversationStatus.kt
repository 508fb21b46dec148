package com.sendbird.android.aiagent.conversation

/**
 * Conversation status.
 */
public enum class ConversationStatus(public val value: String) {

    /** The conversation is open. */
    OPEN("open"),
    /** The conversation is closed. */
    CLOSED("closed"),

    ;

    companion object {
        /**
         * Any value that matches no constant, including an empty string, maps to OPEN instead of
         * throwing.
         */
        @JvmStatic
        internal fun from(value: String): ConversationStatus = ConversationStatus.values().find { it.value == value } ?: OPEN
    }
}
