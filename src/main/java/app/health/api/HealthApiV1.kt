package app.health.api

import app.health.anchors.HealthAnchorsResponse
import health.restingheartrate.UpdateRestingHeartRateRequestBody
import fq.UpdateStepsRequestBody
import heartrate.logic.UpdateHeartRateRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * The health endpoints (body mass, distance, heart rate, steps) that ServiceEndpoint and the health
 * requests hold. Its calls join it with the callers that make them; the tree names no path for them.
 */
interface HealthApiV1 {
    /** The last moment of each kind of health data the backend holds (HealthAnchorsRequestInvoke). */
    @GET("v1/health/anchors")
    suspend fun getAnchors(): Response<HealthAnchorsResponse>

    /** Heart-rate readings (UpdateHeartRateRequestInvoke). */
    @POST("v1/health/heart-rate")
    suspend fun uploadHeartRate(@Body body: UpdateHeartRateRequestBody): Response<Unit>

    /** Resting heart rates (health.restingheartrate.updateRestingHeartRate). */
    @POST("v1/health/resting-heart-rate")
    suspend fun uploadRestingHeartRate(@Body body: UpdateRestingHeartRateRequestBody): Response<Any>

    /** Step counts (fq.UpdateStepsRequestLambda). */
    @POST("v1/health/steps")
    suspend fun uploadSteps(@Body body: UpdateStepsRequestBody): Response<Unit>
}
