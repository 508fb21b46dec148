package app.health.api

import app.health.anchors.HealthAnchorsResponse
import fq.UpdateStepsRequestBody
import heartrate.logic.UpdateHeartRateRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The move health endpoints (the member's activity) that ActivityServiceRequest holds. Its calls
 * join it with the callers that make them; the tree names no path for them.
 */
interface HealthApiV2 {
    /** A Move member's health anchors (HealthAnchorsRequestInvoke). */
    @GET("v1/move/health/anchors")
    suspend fun getAnchors(): Response<HealthAnchorsResponse>

    /** A Move member's heart-rate readings (UpdateHeartRateRequestInvoke). */
    @POST("v1/move/health/heart-rate")
    suspend fun uploadHeartRate(@Body body: UpdateHeartRateRequestBody): Response<Unit>

    /** Step counts (fq.UpdateStepsRequestLambda). */
    @POST("v1/move/health/steps")
    suspend fun uploadSteps(@Body body: UpdateStepsRequestBody): Response<Unit>
}
