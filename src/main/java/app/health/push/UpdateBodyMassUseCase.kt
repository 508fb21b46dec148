/*
 * Uploads body-mass records for a sync date from BodyMassRepository in one update request, and
 * returns Success with no network call when the repository returns nothing.
 */
package app.health.push

import app.bodymass.BodyMassRepository
import app.bodymass.ServiceEndpoint
import app.bodymass.UpdateBodyMassRequestBody
import app.ext.toResult
import app.network.request.apiCall
import app.result.Result2
import app.result.Result2.Success

class UpdateBodyMassUseCase(private val repository: BodyMassRepository, private val apiService: ServiceEndpoint) {

    suspend fun invoke(lastSyncDate: String): Result2<Unit> {
        val bodyMassList = repository.getAllBodyMass(lastSyncDate)
        if (bodyMassList.isEmpty()) return Success(Unit)
        val updateBodyMassRequestBody = UpdateBodyMassRequestBody(bodyMassList)
        // The update inside the lambda sends the body, and toResult maps the response to the
        // Result2 returned.
        val bodyMassResponse = apiService.apiCall { update(updateBodyMassRequestBody) }
        return bodyMassResponse.toResult()
    }
}
