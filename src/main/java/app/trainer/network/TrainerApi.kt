package app.trainer.network

import retrofit2.Response
import retrofit2.http.GET
import app.trainer.response.TrainerResponse

/**
 * Requests path move/v1/trainer; the response arrives wrapped in Response.
 */
interface TrainerApi {
    @GET("move/v1/trainer")
    suspend fun fetchTrainer(): Response<TrainerResponse>
}
