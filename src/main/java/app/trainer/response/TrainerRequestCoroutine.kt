/*
 * Wraps one trainer fetch as a coroutine request.
 */
package app.trainer.response

import app.enrollment.ServiceCodeSource
import app.trainer.network.TrainerApi

class TrainerRequestCoroutine(request: ServiceCodeSource) : CoroutineRequest<TrainerCluster?>(request, null) {

    override suspend fun call(): TrainerCluster? {
        // The cast throws ClassCastException when source is not a TrainerApi.
        val api = request.source as TrainerApi
        return api.fetchTrainer()
    }
}
