/*
 * Lists server services with wire names and weights, and from matches a name case-insensitively,
 * returning null when the name is unknown.
 */
package com.sendbird.android.internal.constant

internal enum class Service(val value: String, val weight: Int) {
    Chat("chat", 1000),
    Feed("feed", 900),
    ChatApi("chat_api", 900),
    ;

    companion object {
        internal val all: List<Service> = values().toList()

        fun from(value: String): Service? = values().firstOrNull { it.value.equals(value, true) }
    }
}
