package language.preferences

import hO.D_2
import jO.a_2
import jO.p_2

/**
 * Sends the chosen language as the request body to this path.
 */
interface LanguagePreferenceApi {
    @p_2("v1/member-account/language-preferences")
    suspend fun setLanguagePreference(@a_2 languagePreferenceRequestBody: LanguagePreferenceRequestBody): D_2<Unit>
}
