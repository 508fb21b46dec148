package enrollment.content

import academy.audio.requests.AudioLikeServiceRequest
import app.enrollment.api.EnrollmentApi
import app.model.ActivitiesDays

class SubmitPainAreasCoroutine(
    private val source: AudioLikeServiceRequest,
    private val painAreaIds: String,
    private val notes: String,
    private val request: ActivitiesDays
) {
    /**
     * The cast throws ClassCastException when source.api is not an EnrollmentApi.
     */
    suspend operator fun invoke() =
        (source.api as EnrollmentApi).postPainAreas(painAreaIds, notes, request)
}
