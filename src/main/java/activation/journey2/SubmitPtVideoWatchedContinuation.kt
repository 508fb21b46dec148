package activation.journey2

import activation.journey.submitPtVideoWatched
import app.enrollment.schedule.EnrollmentServiceCodeRequest
import app.ext.toEmptyResult
import retrofit2.Response

/** Reports the PT's video as watched (PATCH v1/activation-journey/pt-video-watched). */
class SubmitPtVideoWatchedContinuation(private val useCase: EnrollmentServiceCodeRequest) {
    /**
     * Runs the request's service call and returns its result without a body.
     */
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() = useCase.apiCall { useCase.submitPtVideoWatched() as Response<Any> }.toEmptyResult()
}
