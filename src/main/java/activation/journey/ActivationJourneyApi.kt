/*
 * Retrofit interface of suspend HTTP calls for the activation journey: one GET that loads the
 * journey, plus PUT and PATCH calls with no response body that record a video or the journey as
 * viewed, or assign the journey from a request body.
 */
package activation.journey

import com.talratix.guarda.activation.journey.logic.assign.AssignActivationJourneyBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.PUT

/**
 * Only getActivationJourney returns data. The other calls return Response<Unit>.
 */
interface ActivationJourneyApi {

    @GET("v1/activation-journey")
    suspend fun getActivationJourney(): Response<ActivationJourneyResponse>

    @PUT("v1/user/info/kit-video-viewed")
    suspend fun markKitVideoViewed(): Response<Unit>

    @PATCH("v1/activation-journey/assign")
    suspend fun assignActivationJourney(
        @Body body: AssignActivationJourneyBody
    ): Response<Unit>

    @PATCH("v1/activation-journey/viewed")
    suspend fun markViewed(): Response<Unit>

    @PATCH("v1/activation-journey/pt-video-watched")
    suspend fun markPtVideoWatched(): Response<Unit>
}
