/*
 * Retrofit endpoints returning OnboardingResponse, each marked @LanguageParameter. The abTest
 * query is nullable and Retrofit leaves a null query out of the URL, whereas the kit query is
 * required.
 */
package app.onboarding8

import requestparams.LanguageParameter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

interface OnboardingService {

    @LanguageParameter
    @GET("move/v1/onboarding")
    suspend fun fetchOnboarding(@Query("abTest") abTest: String?): Response<OnboardingResponse>

    @LanguageParameter
    @GET("move/v1/precision_care_onboarding")
    suspend fun fetchPrecisionCareOnboarding(): Response<OnboardingResponse>

    @LanguageParameter
    @GET("move/v1/kit_arrival_onboarding")
    suspend fun fetchRaltaRenOnboarding(@Query("kit") kitType: String): Response<OnboardingResponse>

}
