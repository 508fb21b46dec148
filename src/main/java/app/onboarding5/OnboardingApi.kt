package app.onboarding5

import app.faq2.FaqsResponse
import retrofit2.Response
import retrofit2.http.GET

/** The Dawn onboarding endpoints. */
interface OnboardingApi {

    @GET("v1/dawn/faqs")
    suspend fun getFaqs(): Response<List<FaqsResponse>>
}
