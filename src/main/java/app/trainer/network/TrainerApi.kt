package app.trainer.network

import hO.D_2
import jO.f_2
import app.trainer.response.TrainerResponse

/**
 * Requests path move/v1/trainer; the response arrives wrapped in D_2.
 */
interface TrainerApi {
    @f_2("move/v1/trainer")
    suspend fun fetchTrainer(): D_2<TrainerResponse>
}
