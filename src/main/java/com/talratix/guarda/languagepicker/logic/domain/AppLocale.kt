/*
 * Lists the locales the picker offers, each with a code, a display name and an optional country;
 * fromCode falls back to EN for any unknown code.
 */
package com.talratix.guarda.languagepicker.logic.domain

enum class AppLocale(
    val code: String,
    val displayLanguage: String,
    val country: String? = null
) {
    EN("en", "English (US)"),
    EN_GB("en-gb", "English (UK)", "GB"),
    ES("es", "Español"),
    FR_CA("fr-ca", "Français (CA)", "CA"),
    PT("pt", "Português"),
    ;

    companion object {
        fun fromCode(code: String): AppLocale = entries.firstOrNull { it.code == code } ?: EN
    }
}
