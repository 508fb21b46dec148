package usecases

import app.booking.slot.DateUtils2
import app.ext.toEmptyResult
import app.heartrate2.HeartRateDao
import app.network.request.BaseRequest
import app.testimonial.TestimonialFeedback
import app.testimonial.TestimonialRequest
import app.testimonial.TestimonialRequestBody
import com.talratix.guarda.domain.wearable.DataSource
import heartrate.logic.HeartRateRequestBody

/**
 * An instance holds exactly one dependency, chosen by the constructor used. Each method casts
 * delegate to the type it needs, so calling a method whose dependency was not supplied throws
 * ClassCastException. The status', session submission's, QuaviTix info's and activity analytics'
 * jobs that R8 merged into this class stand in ActivityRepositoryOtherJobs.
 */
class ActivityRepository {

    // Dependency of whichever operation this instance was created for.
    val delegate: Any

    constructor(request: BaseRequest<*>) {
        delegate = request
    }

    constructor(heartRateDao: HeartRateDao) {
        delegate = heartRateDao
    }

    /** The heart-rate readings of every source stored after lastSyncDate ("yyyy-MM-dd HH:mm:ss"), oldest first. */
    suspend fun loadHeartRates(lastSyncDate: String): List<HeartRateRequestBody> {
        val heartRates = (delegate as HeartRateDao)
            .getReadingsAfterForDataSources(lastSyncDate, ArrayList(DataSource.entries.map { it.id }))
        // Each reading keeps its value, source and associated id, and only the timestamp text is
        // rewritten.
        return heartRates.map { hr ->
            HeartRateRequestBody(
                with(DateUtils2) { hr.readAt.reformatWithAmPm("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'") },
                hr.read,
                hr.dataSource,
                hr.associatedId,
            )
        }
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
