/*
 * Declares the Retrofit endpoints for care-journey data: the milestone list, one milestone by id,
 * the blocking milestones and a phase by type. Each is a suspend call that returns the raw
 * Response, so callers check the status and body themselves.
 */
package app.drararo

import milestone.care.BlockingMilestoneResponse
import requestparams.LanguageParameter
import app.drararo.phase.PhaseDetailsResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface DraraRoApi {

    @GET("v1/care-journey/milestones")
    @LanguageParameter
    suspend fun getMilestones(): Response<DraraRoMilestonesResponse>

    @GET("v1/care-journey/milestones/{id}")
    @LanguageParameter
    suspend fun getMilestone(@Path("id") id: String): Response<BlockingMilestoneResponse>

    @GET("v1/care-journey/blocking-milestones")
    @LanguageParameter
    suspend fun getBlockingMilestones(): Response<BlockingMilestoneResponse>

    @GET("v1/care-journey/phases/{type}")
    @LanguageParameter
    suspend fun getPhase(@Path("type") type: String): Response<PhaseDetailsResponse>
}
