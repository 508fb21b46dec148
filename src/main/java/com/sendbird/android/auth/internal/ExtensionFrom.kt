package com.sendbird.android.auth.internal

/**
 * Sender of an extension user-agent value; [getValue] prefixes the value with the sender's short cut.
 *
 * Currently, supported sender values are:
 * SDK:
 *   core -> value is prefixed with c
 *   sb_uikit -> value is prefixed with u
 * App:
 *   ai_agent -> value is prefixed with a
 *
 * Ex:
 *  c2.0.17.1 (for core)
 *  u2.0.17.1 (for sb_uikit)
 *  a2.0.17.1 (for ai_agent)
 */
@Suppress("EnumEntryName")
internal enum class ExtensionFrom(private val key: String, private val shortCut: String) {
    None("none", ""),
    Core("core", "c"),
    UIKit("sb_uikit", "u"),
    AIAgent("ai_agent", "a");

    fun getValue(value: String): String = "$shortCut$value"

    companion object {
        fun from(key: String): ExtensionFrom {
            // Keys match case-insensitively; an unknown key falls back to None instead of null.
            return values().find { it.key.equals(key, ignoreCase = true) } ?: None
        }
    }
}
