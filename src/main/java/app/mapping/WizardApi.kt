/*
 * Declares the wizard's Retrofit endpoints: one fetches the named sections and carries the
 * language and UTC-offset annotations, and one marks the wizard viewed and returns no body.
 */
package app.mapping

import requestparams.LanguageParameter
import requestparams.UtcOffsetParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Query

interface WizardApi {
    @GET("v2/wizard")
    @LanguageParameter
    @UtcOffsetParameter
    suspend fun getWizard(
        @Query("sections") sections: List<String>
    ): Response<QuaviTixResponse>

    @PUT("v1/user/info/wizard-viewed")
    suspend fun markWizardViewed(): Response<Unit>
}
