/*
 * Declares the Retrofit GET of v2/wizard-pages, marked with LanguageParameter, returning the
 * MiriTecResponse wrapped in a Response.
 */
package app.wizard.data

import requestparams.LanguageParameter

import retrofit2.Response
import retrofit2.http.GET

interface WizardPagesApi {
    @GET(value = "v2/wizard-pages")
    @LanguageParameter
    suspend fun fetchWizardPages(): Response<MiriTecResponse>
}
