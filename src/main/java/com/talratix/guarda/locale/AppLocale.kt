/*
 * Lists the supported locales, each with language, lowercase country, hyphenated tag and display
 * names, plus a lookup from a code string.
 */
package com.talratix.guarda.locale

enum class AppLocale(
    val language: String,
    val country: String,
    val languageWithCountry: String,
    val displayLanguage: String,
    val displayLanguageWithCountry: String,
) {
    EN_US("en", "us", "en-US", "English", "English (US)"),
    EN_GB("en", "gb", "en-GB", "English", "English (UK)"),
    EN_CA("en", "ca", "en-CA", "English", "English (CA)"),
    ES_US("es", "us", "es-US", "Español", "Español (US)"),
    FR_CA("fr", "ca", "fr-CA", "Français", "Français (CA)"),
    PT_PT("pt", "pt", "pt-PT", "Português", "Português (PT)");

    /**
     * True only for the three entries whose language is en.
     */
    val isEnglish: Boolean
        get() = this == EN_US || this == EN_GB || this == EN_CA

    companion object {
        /**
         * Bare language is tried first and is case-sensitive, so "en" gives EN_US and "pt" gives
         * PT_PT. "fr-ca" falls through to the case-insensitive tag match and gives FR_CA. Unknown
         * codes such as "de" give EN_US.
         */
        fun fromCode(code: String): AppLocale {
            return entries.firstOrNull { it.language == code }
                ?: entries.firstOrNull { it.languageWithCountry.equals(code, ignoreCase = true) }
                ?: EN_US
        }
    }
}
