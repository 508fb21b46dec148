package language.preferences

import k9.b_2

/**
 * Holds the language string as given; empty or unknown codes are not checked.
 */
data class LanguagePreferenceRequestBody(
    @b_2("preferred_language") val language: String
)
