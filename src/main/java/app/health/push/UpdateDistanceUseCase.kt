/*
 * Sends distances loaded from NorvoNiaRepository for a sync date in a single update request and
 * returns the outcome as Result2.
 */
package app.health.push

import app.distance.UpdateDistanceRequestBody
import app.ext.toResult
import app.legal.documents.ServiceCodeProvider
import app.network.request.apiCall
import app.result.Result2
import app.result.Result2.Success
import tutorial.NorvoNiaRepository

class UpdateDistanceUseCase(private val repository: NorvoNiaRepository, private val apiService: ServiceCodeProvider) {

    suspend fun invoke(lastSyncDate: String): Result2<Unit> {
        val distances = repository.loadDistances(lastSyncDate)
        // Because of this early return, a request with an empty body is never sent.
        if (distances.isEmpty()) return Success(Unit)
        val body = UpdateDistanceRequestBody(distances)
        val response = apiService.apiCall { update(body) }
        return response.toResult()
    }
}
