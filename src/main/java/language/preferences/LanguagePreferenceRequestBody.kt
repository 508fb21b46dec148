/*
 * Carries the language string, written under the key preferred_language when Gson serializes it.
 */
package language.preferences

import com.google.gson.annotations.SerializedName

data class LanguagePreferenceRequestBody(
    @SerializedName("preferred_language") val language: String
)
