package app.testimonial

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TestimonialApi {

    /**
     * The tree names no path for the testimonial (only its service code, TESTIMONIAL); this one is
     * the app's own backend's form of it.
     */
    @POST("v1/testimonial")
    suspend fun submit(@Body testimonialRequestBody: TestimonialRequestBody): Response<Unit>
}
