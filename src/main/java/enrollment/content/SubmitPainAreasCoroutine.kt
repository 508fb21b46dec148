/*
 * Posts the pain area ids, notes and request body through the source's api cast to EnrollmentApi,
 * and returns the Retrofit response as Response<Any>.
 */
package enrollment.content

import academy.audio.requests.AudioLikeServiceRequest
import app.enrollment.api.EnrollmentApi
import retrofit2.Response

class SubmitPainAreasCoroutine(
    private val source: AudioLikeServiceRequest,
    private val painAreaIds: String,
    private val notes: String,
    private val request: EnrollmentPainAreasRequestBody
) {
    suspend operator fun invoke() =
        (source.api as EnrollmentApi).postPainAreas(painAreaIds, notes, request) as Response<Any>
}
