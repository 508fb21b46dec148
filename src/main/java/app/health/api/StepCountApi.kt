package app.health.api

import fq.UpdateStepCountRequestBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/** The member's daily step counts, sent by the steps sync (UpdateStepCountRequestLambda). */
interface StepCountApi {
    @POST("v1/step-counts")
    suspend fun uploadStepCounts(@Body body: UpdateStepCountRequestBody): Response<Any>
}
