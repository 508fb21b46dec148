package app.testimonial

import app.network.request.BaseRequest
import com.talratix.guarda.network.events.ServiceCode
import retrofit2.Response

/** The testimonial form's request (POST v1/testimonial), as ActivityRepository.submitSession sends it. */
class TestimonialRequest(private val api: TestimonialApi) : BaseRequest<Unit>() {
    override val serviceCode: ServiceCode get() = ServiceCode.TESTIMONIAL

    suspend fun submit(body: TestimonialRequestBody): Response<Unit> = api.submit(body)
}
