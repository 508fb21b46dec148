/*
 * Lists services, each with a string value and a weight; from matches a value ignoring case and
 * returns null when none match.
 */
package com.sendbird.android.auth.constant

@Suppress("EnumEntryName")
internal enum class Service(val value: String, val weight: Int) {
    Chat("chat", 1000),
    Feed("feed", 900),
    ChatApi("chat_api",900);

    companion object {
        fun from(value: String): Service? {
            return values().find { it.value.equals(value, ignoreCase = true) }
        }

        val all = values().asList()
    }
}
