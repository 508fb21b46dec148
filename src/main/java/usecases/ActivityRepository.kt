package usecases

import app.ext.toEmptyResult
import app.network.request.BaseRequest
import app.testimonial.TestimonialFeedback
import app.testimonial.TestimonialRequest
import app.testimonial.TestimonialRequestBody

/**
 * An instance holds exactly one dependency, chosen by the constructor used. Each method casts
 * delegate to the type it needs, so calling a method whose dependency was not supplied throws
 * ClassCastException. The status', session submission's, QuaviTix info's, heart rates' and
 * activity analytics' jobs that R8 merged into this class stand in ActivityRepositoryOtherJobs.
 */
class ActivityRepository {

    // Dependency of whichever operation this instance was created for.
    val delegate: Any

    constructor(request: BaseRequest<*>) {
        delegate = request
    }

    /** The testimonial form (POST v1/testimonial): its answers, the feeling, the consent to share it and its origin. */
    suspend fun submitSession(
        testimonialList: List<TestimonialFeedback>,
        sessionFeeling: Int,
        shareWithWsuport: Boolean,
        origin: String,
    ) = (delegate as TestimonialRequest).let { request ->
        request.apiCall {
            request.submit(TestimonialRequestBody(testimonialList, sessionFeeling, shareWithWsuport, origin))
        }.toEmptyResult()
    }
}
