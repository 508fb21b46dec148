/*
 * Retrofit endpoint that sends the preferred language with PUT and returns the raw Response, so
 * callers must check the status themselves.
 */
package language.preferences

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.PUT

interface LanguagePreferenceApi {
    @PUT("v1/member-account/language-preferences")
    suspend fun setLanguagePreference(@Body languagePreferenceRequestBody: LanguagePreferenceRequestBody): Response<Unit>
}
