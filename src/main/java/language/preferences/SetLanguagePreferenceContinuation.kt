/*
 * Wraps the language in a request body and calls the API; if api is not a LanguagePreferenceApi,
 * the cast throws ClassCastException.
 */
package language.preferences

import retrofit2.Response

suspend fun LanguagePreferenceService.setLanguagePreference(language: String): Response<Unit> {
    return (api as LanguagePreferenceApi).setLanguagePreference(LanguagePreferenceRequestBody(language))
}
