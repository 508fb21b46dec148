/*
 * Retrofit suspend calls for the onboarding's FAQs and routines; each wraps its reply in a
 * Response, so the caller checks the status itself.
 */
package app.onboarding5

import app.faq2.FaqsResponse
import app.routines.RoutinesRequestBody
import app.routines.RoutinesResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/** The Dawn onboarding endpoints. */
interface OnboardingApi {

    @GET("v1/dawn/faqs")
    suspend fun getFaqs(): Response<List<FaqsResponse>>

    @GET("v1/dawn/routines")
    suspend fun getRoutines(): Response<RoutinesResponse>

    /**
     * Sends the routines back; the reply carries no body.
     */
    @POST("v1/dawn/routines")
    suspend fun postRoutines(@Body body: RoutinesRequestBody): Response<Unit>
}
