/*
 * Lists academy content kinds, each with a lowercase type string. Only EPISODE, SHORT and AUDIO
 * carry a one-letter deep-link argument.
 */
package com.talratix.guarda.domain.academy

enum class AcademyContent(val type: String, val deepLinkArg: String? = null) {
    EPISODE("episode", "e"),
    SHORT("short", "s"),
    AUDIO("audio", "a"),
    STORY("story"),
    SERIES("series"),
    UNKNOWN("");

    companion object {

        fun isShort(contentTypeText: String) = contentTypeText.toTypeString() == SHORT.type

        fun typeName(contentTypeText: String) = contentTypeText.toTypeString()

        private fun String.toTypeString(): String {
            // Matches the constant name ignoring case, so "Short" gives "short" and isShort is
            // true. Unknown text gives UNKNOWN's empty type.
            return AcademyContent.entries.firstOrNull { it.name.equals(this, true) }?.type ?: UNKNOWN.type
        }
    }
}
